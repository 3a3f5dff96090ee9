/*
 * Each test drives the app from a cold start through start(), which builds and sets up the splash
 * activity with Robolectric, keeps the intent it launched in next, checks that the splash is
 * finishing and opens the screen that intent names. The test then checks that screen against the
 * backend's store. When a test needs a member already stored, it calls signIn before start,
 * because the splash decides which screen to open from what is stored at launch.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import backend.Store;

import central.express.cu.home.HomeActivity;
import central.express.cu.home.HomeFragment;
import central.express.cu.login.LoginActivity;
import central.express.cu.model.Token;
import central.express.cu.model.User;
import central.express.cu.mycu.MyCuFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The launcher opens the splash screen, which opens login with no stored member and home for
 * a signed-in one. Prints the screens it passes through (the README's start command runs it).
 */
public class StartTest extends AppTest {

    /**
     * Set by each start() call to the intent the splash screen launched, and null until start()
     * has run.
     */
    Intent next;

    /** Starts the app from its launcher and returns the screen the splash screen opens. */
    Activity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + splash.getClass().getSimpleName());
        next = started(splash);
        // A splash screen that hands over but stays open fails here.
        assertTrue(splash.isFinishing());
        Activity screen = open(next);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        return screen;
    }

    @Test
    public void withNoStoredMemberTheLoginScreenOpens() {
        Activity screen = start();

        assertEquals(LoginActivity.class, screen.getClass());
        // findFirst gives null when no token was stored, so a missing token fails with a
        // NullPointerException on the next line, not an assertion. A stored token must name a
        // session that the backend's store holds.
        Token token = Realm.getInstance(MyApplication.realmConfig).where(Token.class).findFirst();
        assertNotNull(backend.store().session(token.getToken()));
    }

    @Test
    public void aSignedInMemberGetsHomeWithItsTabsAndTheFeed() {
        User user = signIn("u1");

        HomeActivity home = (HomeActivity) start();

        // The bottom navigation must offer exactly four tabs.
        assertEquals(4, ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getMenu().size());
        waitForMember();
        // getOrderCount holds a String, so the store's list size is turned into text before
        // comparing.
        assertEquals(Store.list(backend.store().user("u1"), "orders").size() + "", user.getOrderCount());
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        assertTrue(tab instanceof HomeFragment);
        ViewGroup feed = tab.requireView().findViewById(R.id.container);
        waitUntil(() -> feed.getChildCount() > 0);
    }

    @Test
    public void leavingHomeBeforeTheFeedArrivesDropsTheFeed() {
        signIn("u1");
        HomeActivity home = (HomeActivity) start();
        HomeFragment feedTab = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);

        // The tab switch happens before the feed has loaded. The test waits until the feed
        // fragment is detached and the new tab has a view. It then runs fifty more waitUntil
        // passes on a condition that already holds, so a late feed reply has time to arrive. The
        // test passes only if nothing throws and the container still shows MyCuFragment.
        home.findViewById(R.id.myCuTab).performClick();
        waitUntil(() -> feedTab.getActivity() == null);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).getView() != null);
        for (int i = 0; i < 50; i++) {
            waitUntil(() -> true);
        }

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof MyCuFragment);
    }
}
