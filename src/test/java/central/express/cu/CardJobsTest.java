package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import central.express.cu.home.HomeActivity;
import central.express.cu.model.MyCardSelected;
import central.express.cu.mycards.AddCardActivity;
import central.express.cu.mycards.MyCardActivity;
import central.express.cu.mycards.dialog.CardMenuDotFragment;
import central.express.cu.mycards.fragments.ConnectedCardsFragment;
import central.express.cu.mycards.fragments.LastTransactionFragment;

import com.suke.widget.SwitchButton;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 38–41: linked bank cards, linking a card through the bank's page, deleting one, transactions. */
public class CardJobsTest extends AppTest {

    MyCardActivity myCards;

    /** Signs in, opens My CU from the bottom navigation, taps its card tile and returns the given tab's fragment. */
    <T extends Fragment> T openMyCards(String userId, Class<T> tab) {
        signIn(userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.myCuTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.myCardButton).performClick();
        myCards = (MyCardActivity) open(shadowOf(home).getNextStartedActivity());
        waitUntil(() -> myCards.getSupportFragmentManager().getFragments().stream().anyMatch(tab::isInstance));
        return tab.cast(myCards.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get());
    }

    static RecyclerView listOf(Fragment fragment, int id, int rows) {
        RecyclerView list = fragment.requireView().findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Touches a view down and up at its centre, as a finger would. */
    static void tap(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String selectedCard() {
        MyCardSelected selected = Realm.getInstance(MyApplication.realmConfig).where(MyCardSelected.class).findFirst();
        return selected == null ? null : selected.getId();
    }

    static List<Map<String, Object>> storedCards(String userId) {
        synchronized (backend.store()) {
            return List.copyOf(Store.list(backend.store().user(userId), "cards"));
        }
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void job38ListsTheLinkedCardsAndTheSwitchChoosesTheDefault() {
        RecyclerView list = listOf(openMyCards("u1", ConnectedCardsFragment.class), R.id.cardRecyclerView, 2);

        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Khan Bank", text(first, R.id.bankNameText));
        assertEquals("4000 12** **** 1111", text(first, R.id.cartNumberText));
        assertEquals("BAT DORJ", text(first, R.id.holderText));
        assertEquals("Golomt Bank", text(second, R.id.bankNameText));

        tap(second.findViewById(R.id.switchButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("card2", selectedCard());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.switchButton).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.switchButton).getVisibility());

        tap(list.getChildAt(0).findViewById(R.id.switchButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("card1", selectedCard());
        assertEquals(1, Realm.getInstance(MyApplication.realmConfig).where(MyCardSelected.class).findAll().size());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.switchButton).getVisibility());
    }
}
