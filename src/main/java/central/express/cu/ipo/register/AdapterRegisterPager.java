package central.express.cu.ipo.register;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import central.express.cu.ipo.register.pages.page1.IpoRegisterPage1;
import central.express.cu.ipo.register.pages.page2.IpoRegisterPage2;
import central.express.cu.ipo.register.pages.page3.IpoRegisterPage3;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are built once here and handed out by createFragment, so the activity can cast
 * registerPages entries and call methods on the very fragments being shown.
 */
public class AdapterRegisterPager extends FragmentStateAdapter {

    public List<Fragment> registerPages;

    public AdapterRegisterPager(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        registerPages = new ArrayList<>();

        // List order is page order. RegisterIpoUser casts index 1 and index 2 by position.
        registerPages.add(IpoRegisterPage1.newInstance());
        registerPages.add(IpoRegisterPage2.newInstance());
        registerPages.add(IpoRegisterPage3.newInstance());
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
