package central.express.cu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import central.express.cu.home.HomeActivity;
import central.express.cu.model.Config;
import central.express.cu.model.MyCardSelected;
import central.express.cu.model.SelectedAddress;
import central.express.cu.model.Token;
import central.express.cu.model.User;

import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free loopback
 * port before the app reads its server setting, and reset to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    /** What ended a thread of the app, a network callback's say, which on Android ends the app. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("cu.server", backend.url());
        }
    }

    @Before
    public void clearState() {
        // Android starts the manifest's content providers with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        backend.reset();
        changeStored(realm -> {
            for (Class<? extends io.realm.RealmObject> c : new Class[] {User.class, Token.class, Config.class, SelectedAddress.class, MyCardSelected.class}) {
                realm.where(c).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Lets the answers a test leaves on their way reach its screens before it ends: posted to the main
     * looper after it, they would run at the next test's start, before there is an app, and fail that test.
     * A request sent just before the end gets 200 ms to reach the backend.
     */
    @After
    public void letAnswersArrive() {
        long ended = System.nanoTime();
        waitUntil(() -> System.nanoTime() - ended > 200_000_000 && backend.quietFor(200) && shadowOf(Looper.getMainLooper()).isIdle());
        if (!crashes.isEmpty()) throw new AssertionError("a thread of the app crashed", crashes.get(0));
    }

    /** Stores the signed-in member the way the sign-in screens do. */
    protected static User signIn(String userId) {
        Map<String, Object> member = backend.store().user(userId);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        realm.beginTransaction();
        User user = realm.createObject(User.class);
        user.setToken(backend.store().issueToken(userId));
        user.setId(userId);
        user.setFirstName((String) member.get("FirstName"));
        user.setLastName((String) member.get("LastName"));
        user.setMobilePhone((String) member.get("MobilePhone"));
        user.setCartItemCount("0");
        realm.commitTransaction();
        return user;
    }

    /** Changes what the app has stored in one write transaction, as the app's own writes do. */
    protected static void changeStored(Realm.Transaction change) {
        try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
            realm.beginTransaction();
            change.execute(realm);
            realm.commitTransaction();
        }
    }

    /** Waits until home has read the signed-in member from the server (signIn leaves the counts unset). */
    protected static void waitForMember() {
        waitUntil(() -> Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst().getOrderCount() != null);
    }

    /** Opens home for the signed-in member, once home has read the member from the server. */
    protected static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForMember();
        return home;
    }

    /** Opens the screen that an intent the app started names, as Android would. */
    protected static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at a position of a list, laid out (with all its rows in view) as on a screen. */
    static View row(RecyclerView list, int position) {
        int size = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 20000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of a view in the dialog the fragment shows. */
    protected static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.requireDialog().findViewById(id)).getText().toString();
    }

    /** The screen that activity has started, once it has. */
    protected static Activity next(Activity activity) {
        return open(started(activity));
    }

    /** The intent of the screen that activity has started, once it has. */
    protected static Intent started(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The last added fragment of the type, searching the activity's fragments and their children, once it is
     *  there (a dialog fragment once its dialog exists). */
    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    protected static Fragment find(List<Fragment> fragments, Class<?> type) {
        Fragment found = null;
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()
                    && (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() != null)) found = f;
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) found = child;
        }
        return found;
    }

    /** Waits until the screen's last-location lookup has answered (here always with its fallback), as the map does. */
    protected static void waitForLocation(Activity screen) {
        waitUntil(() -> {
            try {
                java.lang.reflect.Field location = screen.getClass().getDeclaredField("currentLocation");
                location.setAccessible(true);
                return location.get(screen) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Lets the main looper and the network calls run until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
