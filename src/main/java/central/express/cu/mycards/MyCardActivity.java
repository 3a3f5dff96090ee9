/*
 * Shows two pages in a ViewPager joined to a TabLayout: connected cards first, last transactions
 * second. The adapter supplies the fragments, and setupWithViewPager builds one tab per page. Each
 * tab is then given the cell_tab custom view, whose title color and selection background are
 * styled by hand. A tab-selection listener keeps that styling in step as the user switches pages.
 */
package central.express.cu.mycards;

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
import central.express.cu.mycards.fragments.ConnectedCardsFragment;
import central.express.cu.mycards.fragments.LastTransactionFragment;

import com.google.android.material.tabs.TabLayout;

public class MyCardActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout viewPagerTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        setToolbar("Миний картууд");

        viewPagerTab = findViewById(R.id.viewPagerTab);

        viewPager = findViewById(R.id.viewPager);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setScrollbarFadingEnabled(true);
        viewPagerTab.setupWithViewPager(viewPager);
        // The bound of 2 must match getCount; getTabAt returns null past the last tab, and the
        // chained calls would then throw.
        for (int i = 0; i < 2; i++) {
            viewPagerTab.getTabAt(i).setCustomView(R.layout.cell_tab);
            TextView tabTitle = viewPagerTab.getTabAt(i).getCustomView().findViewById(R.id.name);
            FrameLayout selectedBackground = viewPagerTab.getTabAt(i).getCustomView().findViewById(R.id.selectedBackground);

            // The listener is attached only after this loop, so the starting look is set here
            // directly: tab 0 selected, tab 1 unselected.
            if (i == 0) {
                selectedBackground.setVisibility(View.VISIBLE);
                tabTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabTitle.setText("Холбосон картууд");

                viewPager.setCurrentItem(0);
            } else {
                selectedBackground.setVisibility(View.GONE);
                tabTitle.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                tabTitle.setText("Сүүлийн гүйлгээнүүд");
            }
        }
        // Selecting a tab recolors its title to the primary color and shows its background;
        // unselecting reverses both, and reselecting changes nothing.
        viewPagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTitle = tab.getCustomView().findViewById(R.id.name);
                FrameLayout selectedBackground = tab.getCustomView().findViewById(R.id.selectedBackground);

                tabTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                selectedBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTitle = tab.getCustomView().findViewById(R.id.name);
                FrameLayout selectedBackground = tab.getCustomView().findViewById(R.id.selectedBackground);

                tabTitle.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                selectedBackground.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
     * that page's fragment.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page

            Fragment fragment;
            // Position 0 is the connected-cards page; any other position, which with a count of 2
            // can only be 1, is the transactions page.
            if (position == 0) {
                fragment = new ConnectedCardsFragment();
            } else {
                fragment = new LastTransactionFragment();
            }


            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles stay empty because each tab's custom view carries its own text.
            return "";
        }
    }
}
