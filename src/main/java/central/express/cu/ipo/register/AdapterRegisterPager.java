package central.express.cu.ipo.register;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import central.express.cu.ipo.register.pages.page1.IpoRegisterPage1;
import central.express.cu.ipo.register.pages.page2.IpoRegisterPage2;
import central.express.cu.ipo.register.pages.page3.IpoRegisterPage3;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are built once here, or taken from the fragment manager after recreation, and handed out by createFragment, so the activity can cast
 * registerPages entries and call methods on the very fragments being shown.
 */
public class AdapterRegisterPager extends FragmentStateAdapter {

    public List<Fragment> registerPages;

    public AdapterRegisterPager(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        registerPages = new ArrayList<>();

        // List order is page order. RegisterIpoUser casts index 1 and index 2 by position.
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        registerPages.add(restoredOr(fm, 0, IpoRegisterPage1.newInstance()));
        registerPages.add(restoredOr(fm, 1, IpoRegisterPage2.newInstance()));
        registerPages.add(restoredOr(fm, 2, IpoRegisterPage3.newInstance()));
    }

    private static Fragment restoredOr(FragmentManager fm, int position, Fragment fresh) {
        Fragment restored = fm.findFragmentByTag("f" + position);
        return restored != null ? restored : fresh;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return registerPages.get(position);
    }

    @Override
    public int getItemCount() {
        return registerPages.size();
    }
}
