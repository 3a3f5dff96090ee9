/*
 * Pages VlogFragment instances in a ViewPager. getCount fixes the count at ten, and getItem
 * returns a new, unconfigured VlogFragment whatever the position or the vlogs list. saveState
 * returns null and restoreState does nothing, so pages are always rebuilt from scratch and no page
 * state carries over.
 */
package central.express.cu.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import central.express.cu.fragments.VlogFragment;
import central.express.cu.model.Vlog;

import java.util.ArrayList;

public class VlogPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Vlog> vlogs;
    int bannerType;

    public VlogPagerAdapter(FragmentManager mng, ArrayList<Vlog> vlogs) {
        super(mng);
        this.vlogs = vlogs;
        this.bannerType = bannerType;
    }

    @Override
    public Fragment getItem(int position) {
        VlogFragment fragment = new VlogFragment();

        return fragment;
    }
    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {}

    @Override
    public Parcelable saveState() {
        return null;
    }}
