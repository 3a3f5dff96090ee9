/*
 * Shows one Banner as a pager page. The fragment keeps the Banner it was given and, when the view
 * is built, loads that banner's image URL with Picasso into the shared image layout.
 */
package central.express.cu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import central.express.cu.R;
import central.express.cu.model.Banner;

import com.squareup.picasso.Picasso;

/**
 * One page of the small banner pager: the banner's image.
 */
public class SmallBannerFragment extends Fragment {

    Banner banner;

    public SmallBannerFragment() {
    }

    public SmallBannerFragment(Banner banner) {
        this.banner = banner;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        // The checks run in order, so a missing banner, a null URL or an empty URL all skip the
        // load and leave the layout's default image.
        if (banner != null && banner.getImageUrl() != null && !banner.getImageUrl().isEmpty()) {
            Picasso.get().load(banner.getImageUrl()).into((ImageView) view.findViewById(R.id.image));
        }
        return view;
    }
}
