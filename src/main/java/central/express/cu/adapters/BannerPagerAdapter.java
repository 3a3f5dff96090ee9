/*
 * Supplies a ViewPager with one SmallBannerFragment per Banner in the given list, so the page
 * count follows that list's size. No page state is saved or restored, and every page title is
 * empty.
 */
package central.express.cu.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import central.express.cu.fragments.SmallBannerFragment;
import central.express.cu.model.Banner;

import java.util.ArrayList;

public class BannerPagerAdapter extends FragmentStatePagerAdapter{
    /**
     * Held by reference, so changes made to the caller's list show up in getCount and getItem.
     */
    ArrayList<Banner> banners;
    int bannerType;
    public static final int BANNER_TYPE_SMALL = 0;
    public static final int BANNER_TYPE_MEDIUM = 1;
    public static final int BANNER_TYPE_LARGE = 2;
    public BannerPagerAdapter(FragmentManager fm, ArrayList<Banner> banners, int bannerType){
        super(fm);
        this.banners = banners;
        this.bannerType = bannerType;
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        // Returns no state, so nothing about the pages is kept when the host saves its state.
        return null;
    }
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call; position must be within the list's range.
        Banner banner = banners.get(position);
        return new SmallBannerFragment(banner);
    }
    @Override
    public int getCount() {
        return banners.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
