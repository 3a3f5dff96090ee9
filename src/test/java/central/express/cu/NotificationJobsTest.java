/*
 * Robolectric tests that drive the notification list, the feedback form, the FAQ screen and the
 * push messaging service, and check what the screens show against the records that backend.store()
 * holds. Most tests enter through fromHome or fromMenu. These sign in u1, open home, wait until
 * the home feed has children, run one control and open the activity that control started. The
 * notifications helper compares a tab's row count with u1's stored notifications of one type. The
 * push test starts the splash activity first, so that the service writes the token into an
 * existing Config row.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Store;

import central.express.cu.dialogs.CustomDialog;
import central.express.cu.faq.FAQActivity;
import central.express.cu.fcm.MyFirebaseMessagingService;
import central.express.cu.feedback.FeedbackActivity;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.Config;
import central.express.cu.notification.NotificationActivity;
import central.express.cu.notification.dialogs.CustomNotificationDetailDialog;
import central.express.cu.notification.fragments.OtherFragment;
import central.express.cu.notification.fragments.PointFragment;

import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Notifications, feedback, FAQ and push. */
public class NotificationJobsTest extends AppTest {

    /**
     * Assigned by fromHome before the control runs, so the lambdas that tests pass in can read it.
     * A lambda run before fromHome sets it would see null or a previous test's activity.
     */
    HomeActivity home;

    /** Signs u1 in, opens home and the screen a home control starts. */
    Activity fromHome(Runnable control) {
        signIn("u1");
        home = openHome();
        ViewGroup feed = home.findViewById(R.id.container);
        // The control runs only after the feed container has children, so the next screen is
        // started from a home screen that has finished loading.
        waitUntil(() -> feed.getChildCount() > 0);
        control.run();
        // Reads, from the Robolectric shadow, the intent that home started in answer to the
        // control, and hands it to open.
        return open(shadowOf(home).getNextStartedActivity());
    }

    Activity fromMenu(int itemId) {
        // performIdentifierAction with flags 0 runs the item's action as if it had been picked,
        // without opening the overflow menu.
        return fromHome(() -> ((Toolbar) home.findViewById(R.id.toolbar_home)).getMenu().performIdentifierAction(itemId, 0));
    }

    /** The list of a notification tab once loaded: rows newest first, as the stand-in holds them for that type. */
    RecyclerView notifications(Fragment tab, int type) {
        // Both the fragment view and the list adapter must exist before any counting. getView is
        // null until the tab is created, so the requireView call is reached only after that check
        // passes.
        waitUntil(() -> tab.getView() != null && ((RecyclerView) tab.requireView().findViewById(R.id.notificationRecyclerView)).getAdapter() != null);
        RecyclerView list = tab.requireView().findViewById(R.id.notificationRecyclerView);
        // Counts u1's stored notifications whose notificationType matches. Type 0 feeds the point
        // tab and type 1 the other tab. The value is cast to Number and compared by intValue, so
        // any boxed integer type matches.
        long held = Store.list(backend.store().user("u1"), "notifications").stream().filter(n -> ((Number) n.get("notificationType")).intValue() == type).count();
        assertEquals(held, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void notificationsFromTheBellListPointsAndOthersAndOpenOne() {
        NotificationActivity screen = (NotificationActivity) fromHome(() -> home.findViewById(R.id.notificationButton).performClick());
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        // get() throws if no PointFragment is attached, which fails the test before any row is
        // read.
        PointFragment points = (PointFragment) tabs.stream().filter(f -> f instanceof PointFragment).findFirst().get();

        View newest = row(notifications(points, 0), 0);
        assertEquals("Points", text(newest, R.id.titleText));
        assertEquals("You earned 129 points", text(newest, R.id.bodyText));
        assertEquals("2025-03-05", text(newest, R.id.date));
        // Tapping the row's select button opens a detail dialog that repeats the row's title and
        // body.
        newest.findViewById(R.id.selectButton).performClick();
        DialogFragment detail = find(points.requireActivity(), CustomNotificationDetailDialog.class);
        assertEquals("Points", text(detail, R.id.title));
        assertEquals("You earned 129 points", text(detail, R.id.desc));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling the main looper lets the ViewPager attach the second page's fragment before the
        // fragment list is searched again below.
        shadowOf(Looper.getMainLooper()).idle();
        OtherFragment others = (OtherFragment) screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OtherFragment).findFirst().get();
        RecyclerView list = notifications(others, 1);
        assertEquals("Event", text(row(list, 0), R.id.titleText));
        assertEquals("Coupon", text(row(list, 1), R.id.titleText));
    }

    @Test
    public void aNotificationWithNoTypeShowsNoTitle() {
        // Blanks the Type field of stored notification n2 before the screen loads. The list
        // therefore hides n2's title, while the other point row keeps its title visible.
        Store.find(Store.list(backend.store().user("u1"), "notifications"), "n2").put("Type", "");
        NotificationActivity screen = (NotificationActivity) fromHome(() -> home.findViewById(R.id.notificationButton).performClick());
        // Takes the first attached fragment as the point tab.
        PointFragment points = (PointFragment) screen.getSupportFragmentManager().getFragments().get(0);

        RecyclerView list = notifications(points, 0);
        // The asserts expect n2 to be the newest point row, at position 0.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.titleText).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.titleText).getVisibility());
    }

    @Test
    public void feedbackFromTheHomeMenuIsStoredAndClosesTheForm() {
        FeedbackActivity form = (FeedbackActivity) fromMenu(R.id.feedbackMenu);
        ((EditText) form.findViewById(R.id.titleEditText)).setText("Delivery");
        ((EditText) form.findViewById(R.id.commentEditText)).setText("Came in 20 minutes");
        form.findViewById(R.id.sendButton).performClick();

        // Sending shows a CustomDialog, and its OK button closes the form.
        find(form, CustomDialog.class).okButton.performClick();
        assertTrue(form.isFinishing());
        // The store is read while holding its monitor, the same lock that quantity in the promo
        // tests takes around its reads.
        synchronized (backend.store()) {
            // get(0) reads the first stored feedback; an empty list would throw and fail the test.
            Map<String, Object> sent = backend.store().list("feedbacks").get(0);
            assertEquals("u1", sent.get("user"));
            assertEquals("Delivery", sent.get("title"));
            assertEquals("Came in 20 minutes", sent.get("comment"));
        }
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheFormAsksForBothTexts() {
        FeedbackActivity form = (FeedbackActivity) fromMenu(R.id.feedbackMenu);
        EditText title = form.findViewById(R.id.titleEditText);
        EditText comment = form.findViewById(R.id.commentEditText);
        View send = form.findViewById(R.id.sendButton);

        // Before any typing the button keeps the layout's state; the server refuses the empty text.
        send.performClick();
        DialogFragment refused = find(form, CustomDialog.class);
        assertEquals("Write your feedback first", text(refused, R.id.desc));
        assertFalse(form.isFinishing());
        assertTrue(backend.store().list("feedbacks").isEmpty());

        title.setText("Delivery");
        // With a title typed but no comment, the button stays disabled. One character of comment
        // enables it ("x"), and clearing the comment again disables it.
        assertFalse(send.isEnabled());
        comment.setText("x");
        assertTrue(send.isEnabled());
        comment.setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void theFaqFromTheHomeMenuListsTheQuestionsAndAnswers() {
        FAQActivity faq = (FAQActivity) fromMenu(R.id.faqMenu);
        RecyclerView list = faq.findViewById(R.id.faqRecyclerView);
        // The count is made only once the list has an adapter.
        waitUntil(() -> list.getAdapter() != null);

        List<Map<String, Object>> held = backend.store().list("faqs");
        assertEquals(held.size(), list.getAdapter().getItemCount());
        // Row 1 is compared with stored FAQ 1, so the list is expected to keep the store's order.
        assertEquals(held.get(1).get("question"), text(row(list, 1), R.id.questionText));
        assertEquals(held.get(1).get("answer"), text(row(list, 1), R.id.answerText));
    }

    @Test
    public void aPushIsPostedAndOpensTheAppAndANewTokenIsKept() throws Exception {
        // The splash screen creates the Config row the token goes into.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // create() runs the service's onCreate without binding to it, and get() returns the
        // instance whose callbacks are called directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onNewToken("fcm-1");
        // The token field is read through reflection; setAccessible lifts the access check so the
        // field can be read whatever its modifier.
        Field token = Config.class.getDeclaredField("fcmToken");
        token.setAccessible(true);
        // Opens Realm with the app's own configuration and reads the first Config row, the one the
        // splash screen created.
        assertEquals("fcm-1", token.get(Realm.getInstance(MyApplication.realmConfig).where(Config.class).findFirst()));

        // The message carries only a data payload with title and message keys, which the service
        // turns into a posted notification.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Sale").addData("message", "Half price today").build());
        // The shadow NotificationManager lists every notification that has been posted; exactly
        // one is expected.
        List<android.app.Notification> posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Sale", posted.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", posted.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent whose saved intent targets SplashActivity, so tapping
        // the push starts the app at the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
