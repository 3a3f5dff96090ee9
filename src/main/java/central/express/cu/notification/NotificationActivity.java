/*
 * Shows two notification pages in a swipeable ViewPager linked to a TabLayout, with PointFragment
 * on the first page and OtherFragment on the second. Each tab gets a custom cell_tab view whose
 * label, text color and highlight background are set by hand. A selection listener then keeps the
 * color and highlight in step as the user switches tabs.
 */
package central.express.cu.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.notification.fragments.OtherFragment;
import central.express.cu.notification.fragments.PointFragment;

import com.google.android.material.tabs.TabLayout;

public class NotificationActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout viewPagerTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setToolbar("Мэдэгдэл");

        viewPagerTab = findViewById(R.id.viewPagerTab);
        viewPager = findViewById(R.id.viewPager);

        // SectionsPagerAdapter fixes the page count at two, and the tab loop below relies on that.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setScrollbarFadingEnabled(true);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below only
        // work after this line.
        viewPagerTab.setupWithViewPager(viewPager);

        // The bound of 2 must match getCount. With fewer pages getTabAt would return null, and
        // with more pages the extra tabs would keep their default look.
        for (int i = 0; i < 2; i++) {
            viewPagerTab.getTabAt(i).setCustomView(R.layout.cell_tab);
            TextView name = viewPagerTab.getTabAt(i).getCustomView().findViewById(R.id.name);
            FrameLayout selectedBackground = viewPagerTab.getTabAt(i).getCustomView().findViewById(R.id.selectedBackground);
            // Tab 0 starts highlighted to match the pager opening on page 0. The listener only
            // reacts to later changes, so the starting look must be set here.
            if (i == 0) {
                selectedBackground.setVisibility(View.VISIBLE);
                name.setTextColor(getResources().getColor(R.color.colorPrimary));
                name.setText("Оноо");
                viewPager.setCurrentItem(0);
            } else {
                selectedBackground.setVisibility(View.GONE);
                name.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                name.setText("Бусад");
            }
        }

        // A selected tab gets the primary color and a visible background; an unselected one goes
        // back to the placeholder color with the background hidden.
        viewPagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView cellName = tab.getCustomView().findViewById(R.id.name);
                FrameLayout selectedBackground = tab.getCustomView().findViewById(R.id.selectedBackground);
                cellName.setTextColor(getResources().getColor(R.color.colorPrimary));
                selectedBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView cellName = tab.getCustomView().findViewById(R.id.name);
                FrameLayout selectedBackground = tab.getCustomView().findViewById(R.id.selectedBackground);
                cellName.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                selectedBackground.setVisibility(View.GONE);
            }

            // Reselecting changes nothing, because the tab is already styled as selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps page 0 to PointFragment and every other position to OtherFragment; as an inner class it
     * holds a reference to the activity.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives OtherFragment; with a count of 2, that is only
            // position 1.
            if (position == 0) {
                return new PointFragment();
            } else {
                return new OtherFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Titles are empty because the visible tab labels are set on the custom views in onCreate.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
