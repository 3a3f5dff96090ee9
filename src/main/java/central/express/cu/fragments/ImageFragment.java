/*
 * Shows one remote image as a pager page. The URL given at construction is loaded by Picasso into
 * the layout's image view once the view is created.
 */
package central.express.cu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import central.express.cu.R;

import com.squareup.picasso.Picasso;

/**
 * One page of the big banner pager: the banner's image.
 */
public class ImageFragment extends Fragment {

    String imageUrl;

    public ImageFragment() {
    }

    public ImageFragment(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        // With a null or empty URL no request is made, and the image view keeps whatever the
        // layout gives it.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).into((ImageView) view.findViewById(R.id.image));
        }
        return view;
    }
}
