/*
 * Supplies the IPO page at position 0 and the account page at position 1, holding one instance of
 * each. instantiateItem replaces each held reference with the fragment the pager actually
 * attached. After a restore that is the fragment the manager brought back, not the one built here.
 */
package central.express.cu.ipo.main;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import central.express.cu.ipo.main.page_account.PageAccount;
import central.express.cu.ipo.main.page_ipo.PageIpo;

/**
 * The two IPO tabs. getItem hands back the same pages each time, since the activity calls into
 * the account page through it.
 */
public class AdapterMyIpo extends FragmentPagerAdapter {

    private PageIpo pageIpo = PageIpo.newInstance();
    private PageAccount pageAccount = PageAccount.newInstance();

    public AdapterMyIpo(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 is answered with the account page.
        return position == 0 ? pageIpo : pageAccount;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            pageIpo = (PageIpo) item;
        } else {
            pageAccount = (PageAccount) item;
        }
        return item;
    }
}
