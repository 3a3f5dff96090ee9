/*
 * Robolectric tests of the home screen: the feed sections, banner auto-switching, pull to refresh,
 * the toolbar badges and buttons, the member QR code, the My CU tab, and screens acting after
 * sign-out. home() signs in, starts the app from SplashActivity, follows it to HomeActivity and
 * waits for the member and the feed. follow() and openRow() tap a view and open the activity it
 * started, so a test can walk from home into other screens. Expected values come from the backend
 * store (page() picks a homePages entry by viewType) or from the cached Realm User, which
 * changeStored() edits to check that screens follow the cache.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import backend.Store;

import central.express.cu.adapters.VlogPagerAdapter;
import central.express.cu.address.AddressActivity;
import central.express.cu.cart.CartActivity;
import central.express.cu.delivery.ProductDetailActivity;
import central.express.cu.home.HomeActivity;
import central.express.cu.home.HomeFragment;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.missions.MissionActivity;
import central.express.cu.model.User;
import central.express.cu.mycards.MyCardActivity;
import central.express.cu.myfavourite.MyFavouriteActivity;
import central.express.cu.notification.NotificationActivity;
import central.express.cu.profile.ProfileActivity;
import central.express.cu.promo.DiscountActivity;
import central.express.cu.promo.EventActivity;
import central.express.cu.promo.FbpActivity;
import central.express.cu.promo.OfferActivity;
import central.express.cu.promo.OtherActivity;
import central.express.cu.reward.AwardActivity;
import central.express.cu.search.SearchActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home feed, the toolbar badges and jumps, the QR code, the vlog carousel, My CU. */
public class HomeJobsTest extends AppTest {

    /** Starts the app from its launcher as a signed-in member and returns home once its feed is shown. */
    private HomeActivity home(String userId) {
        signIn(userId);
        // Starts from the launcher screen, so home is reached the way the app reaches it rather
        // than built directly.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = (HomeActivity) next(splash);
        waitForMember();
        waitUntil(() -> feed(home).getChildCount() > 0);
        return home;
    }

    private static ViewGroup feed(Activity home) {
        return home.findViewById(R.id.container);
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first, pre-order search: the root counts too, and the first match in child order
        // wins; returns null if nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view and opens the screen the app starts from it. */
    private static Activity follow(Activity from, View button) {
        // performClick returns true only when a click listener is attached, so this fails on a
        // dead button.
        assertTrue(button.performClick());
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return open(next);
    }

    /** Taps the first card of a feed row and opens the screen it starts. */
    private static Activity openRow(Activity home, int row) {
        // Row is an index into the feed; the first RecyclerView in that row must already have laid
        // out its first card.
        return follow(home, first(feed(home).getChildAt(row), RecyclerView.class).getChildAt(0).findViewById(R.id.selectButton));
    }

    private static boolean shows(Activity screen, String text) {
        return contains(screen.getWindow().getDecorView(), text);
    }

    private static boolean contains(View root, String text) {
        // Substring match on any TextView, including buttons and edit fields.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (contains(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static Map<String, Object> page(String viewType) {
        // Throws NoSuchElementException when the store has no page of that viewType.
        return backend.store().list("homePages").stream().filter(p -> viewType.equals(p.get("viewType"))).findFirst().get();
    }

    @Test
    public void homeFeedShowsTheServersSectionsInOrderAndEachRowOpensItsScreen() {
        HomeActivity home = home("u1");
        ViewGroup feed = feed(home);

        // Eleven sections the app draws (CATEGORY, BUNDLE_PRODUCT, MISSION draw none), then the vlog carousel.
        assertEquals(12, feed.getChildCount());
        View bigBanner = feed.getChildAt(0);
        ViewPager banners = bigBanner.findViewById(R.id.bannerViewPager);
        // The big banner's total counter shows how many bannerBig entries the page has.
        assertEquals(Store.list(page("BANNER_BIG"), "bannerBig").size() + "", text(bigBanner, R.id.totalBannerText));
        // The pages switch by themselves; a swipe moves the counter.
        waitUntil(() -> banners.getCurrentItem() == 1);
        // The counter is 1-based: page 0 shows "1" and page 1 shows "2".
        banners.setCurrentItem(0, false);
        assertEquals("1", text(bigBanner, R.id.currentBannerText));
        banners.setCurrentItem(1, false);
        assertEquals("2", text(bigBanner, R.id.currentBannerText));
        // Row 4 is the medium banner pager and row 8 the small one; both rows are the ViewPager
        // itself.
        assertEquals(Store.list(page("BANNER_MEDIUM"), "bannerMedium").size(), ((ViewPager) feed.getChildAt(4)).getAdapter().getCount());
        assertEquals(Store.list(page("BANNER_SMALL"), "bannerSmall").size(), ((ViewPager) feed.getChildAt(8)).getAdapter().getCount());
        assertEquals(((Map<?, ?>) page("WEATHER").get("weather")).get("title"), text(feed.getChildAt(2), R.id.titleText));
        assertEquals("New products", text(feed.getChildAt(3), R.id.titleText));
        // Rows 5 to 7 follow the server's order: discounts, offers, then the buy-more offer.
        String[] titles = {"Discounts", "Offers", "Buy more, get free"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(feed.getChildAt(5 + i), R.id.titleText));
        }
        assertEquals("Events", text(feed.getChildAt(9), R.id.titleText));
        assertEquals("Stories", text(feed.getChildAt(10), R.id.titleText));
        ViewPager vlogs = (ViewPager) feed.getChildAt(11);
        assertEquals(10, ((VlogPagerAdapter) vlogs.getAdapter()).getCount());
        waitUntil(() -> vlogs.findViewById(R.id.moreButton) != null);
        // The new-products row shows one card per product on the PRODUCT page.
        assertEquals(Store.list(page("PRODUCT"), "products").size(), first(feed.getChildAt(3), RecyclerView.class).getAdapter().getItemCount());

        SearchActivity tag = (SearchActivity) openRow(home, 1);
        assertEquals("water", tag.getIntent().getStringExtra("INTENT_SEARCH_VALUE"));
        // The weather card searches for the weather entry's keyword.
        SearchActivity weather = (SearchActivity) follow(home, feed.getChildAt(2).findViewById(R.id.selectButton));
        assertEquals(((Map<?, ?>) page("WEATHER").get("weather")).get("keyword"), weather.getIntent().getStringExtra("INTENT_SEARCH_VALUE"));
        Activity product = openRow(home, 3);
        assertEquals(ProductDetailActivity.class, product.getClass());
        waitUntil(() -> shows(product, "Mineral water 0.5 l"));
        // Indexed by row - 5; row 8 is the small banner, which opens no list screen, so its slots
        // are null and the loop skips it.
        Class<?>[] screens = {DiscountActivity.class, OfferActivity.class, FbpActivity.class, null, EventActivity.class, OtherActivity.class};
        String[] shown = {"Juice week", "Snack offer", "Water 5 + 1", null, "Tasting day", "Our story"};
        for (int row = 5; row <= 10; row++) {
            if (row == 8) continue;
            Activity screen = openRow(home, row);
            assertEquals(screens[row - 5], screen.getClass());
            assertTrue(shows(screen, shown[row - 5]));
        }
    }

    @Test
    public void bigBannersStopSwitchingWhileTouchedAndRestartAfterRelease() throws Exception {
        HomeActivity home = home("u1");
        ViewPager banners = feed(home).getChildAt(0).findViewById(R.id.bannerViewPager);
        waitUntil(() -> banners.getCurrentItem() == 1);

        // A held finger must stop the automatic switch.
        banners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Real time passes beyond one switch period, and idling then runs anything posted to the
        // main looper; the page must still be the second one.
        Thread.sleep(HomeFragment.BANNER_SWITCH_PERIOD + 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banners.getCurrentItem());

        banners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // After release, the next switch moves from the second page back to the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeFragment.BANNER_SWITCH_PERIOD));
        waitUntil(() -> banners.getCurrentItem() == 0);
    }

    @Test
    public void pullToRefreshRebuildsTheFeedSkippingPagesWithoutTypeAndEventsWithoutStore() throws Exception {
        HomeActivity home = home("u1");
        ViewGroup feed = feed(home);
        View loading = home.findViewById(R.id.loadingProgress);
        // Edits the pages under the store's monitor so code locking the same monitor does not see
        // them half changed.
        synchronized (backend.store()) {
            List<Map<String, Object>> pages = backend.store().list("homePages");
            pages.removeIf(p -> p.get("viewType").equals("WEATHER") || p.get("viewType").equals("OTHER"));
            // A mutable page with a title and no viewType, put first; the refreshed feed must skip
            // it.
            pages.add(0, new java.util.HashMap<>(Map.of("viewTitle", "No type")));
            // Removes e1's store, so the events row must drop that event.
            backend.store().find("events", "e1").put("store", null);
        }

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh shows the spinner and empties the feed at once, before the answer arrives.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(0, feed.getChildCount());
        waitUntil(() -> feed.getChildCount() > 0);

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(9, feed.getChildCount());
        assertEquals(View.VISIBLE, feed.getVisibility());
        // With the weather page gone, New products moves from row 3 to 2 and Events from 9 to 8.
        assertEquals("New products", text(feed.getChildAt(2), R.id.titleText));
        View events = feed.getChildAt(8);
        assertEquals("Events", text(events, R.id.titleText));
        assertEquals(1, first(events, RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void toolbarBadgeFollowsTheCartAndTheButtonsOpenCartAndNotifications() {
        HomeActivity home = home("u1");
        Map<String, Object> member = backend.store().user("u1");
        TextView badge = home.findViewById(R.id.cartCountText);
        // The badge shows the sum of the cart lines' quantities, not the number of lines.
        int inCart = Store.list(member, "cart").stream().mapToInt(l -> ((Number) l.get("quantity")).intValue()).sum();
        assertEquals(inCart + "", badge.getText().toString());
        assertEquals(Store.list(member, "notifications").size() + "", text(home, R.id.notificationCountText));

        RecyclerView products = first(feed(home).getChildAt(3), RecyclerView.class);
        products.getChildAt(0).findViewById(R.id.cartButton).performClick();
        // Tapping the first new-product card adds one unit, so the badge and the cached count both
        // go up by one.
        waitUntil(() -> badge.getText().toString().equals(inCart + 1 + ""));
        User user = Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst();
        assertEquals(inCart + 1 + "", user.getCartItemCount());
        synchronized (backend.store()) {
            // Read as a double because the stored number's type may vary; line l1 reaches 3 after
            // the tap.
            assertEquals(3.0, ((Number) Store.find(Store.list(member, "cart"), "l1").get("quantity")).doubleValue(), 0);
        }

        assertEquals(CartActivity.class, follow(home, home.findViewById(R.id.cartButton)).getClass());
        assertEquals(NotificationActivity.class, follow(home, home.findViewById(R.id.notificationButton)).getClass());
        // Another screen's toolbar shows the same count, follows the stored one and jumps the same way.
        Activity detail = openRow(home, 3);
        TextView detailBadge = detail.findViewById(R.id.cartCountText);
        assertEquals(inCart + 1 + "", detailBadge.getText().toString());
        // Setting the cached count to "0" must update the badge on home and on detail.
        changeStored(realm -> user.setCartItemCount("0"));
        waitUntil(() -> detailBadge.getText().toString().equals("0") && badge.getText().toString().equals("0"));
        assertEquals(CartActivity.class, follow(detail, detail.findViewById(R.id.cartButton)).getClass());
        assertEquals(NotificationActivity.class, follow(detail, detail.findViewById(R.id.notificationButton)).getClass());
        // the Delivery tab's own cart button, its last view (its product cards have cart buttons too)
        home.findViewById(R.id.deliveryTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup delivery = (ViewGroup) home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView();
        // The Delivery tab's last child view is its own cart button.
        assertEquals(CartActivity.class, follow(home, delivery.getChildAt(delivery.getChildCount() - 1)).getClass());
    }

    @Test
    public void qrButtonShowsTheMembersCodeOnHome() throws Exception {
        HomeActivity home = home("u1");
        View overlay = home.findViewById(R.id.qrContainer);
        // The QR overlay starts hidden.
        assertEquals(View.GONE, overlay.getVisibility());
        Activity detail = openRow(home, 3);

        detail.findViewById(R.id.qrButton).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The detail's QR button restarts home in a fresh task, clearing the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        Activity qrHome = open(next);

        View qr = qrHome.findViewById(R.id.qrContainer);
        assertEquals(View.VISIBLE, qr.getVisibility());
        Bitmap code = ((BitmapDrawable) ((ImageView) qrHome.findViewById(R.id.qrImage)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Reads the shown bitmap's pixels and decodes them with ZXing, proving the code carries
        // the member's id.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("u1", read);
        // Tapping the overlay hides it; the original home's QR button shows its own.
        qr.performClick();
        assertEquals(View.GONE, qr.getVisibility());
        home.findViewById(R.id.qrButton).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void myCuTabShowsTheStoredCountersAndEachTileOpensItsScreen() {
        HomeActivity home = home("u1");
        Map<String, Object> member = backend.store().user("u1");
        home.findViewById(R.id.myCuTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        View view = tab.requireView();

        assertEquals(Store.list(member, "addresses").size() + "", text(view, R.id.myAddressCountText));
        assertEquals(Store.list(member, "favourites").size() + "", text(view, R.id.myFavText));
        assertEquals(Store.list(member, "cards").size() + "", text(view, R.id.myCardText));
        assertEquals(Store.list(member, "coupons").size() + "", text(view, R.id.myAwardCountText));
        assertEquals(Store.list(member, "orders").size() + "", text(view, R.id.myOrdersCountText));
        // The mission counter comes from the cached User rather than a backend list.
        assertEquals(Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst().getMissionCount(), text(view, R.id.myMissionCountText));

        // Parallel arrays: tile i must start screens[i]; the order tile opens the cart screen.
        int[] tiles = {R.id.myCardButton, R.id.myMissionButton, R.id.myBadgesButton, R.id.myFavButton, R.id.myIpo,
                R.id.myProfileButton, R.id.myAddressButton, R.id.myOrderButton};
        Class<?>[] screens = {MyCardActivity.class, MissionActivity.class, AwardActivity.class, MyFavouriteActivity.class,
                ActivityMyIpo.class, ProfileActivity.class, AddressActivity.class, CartActivity.class};
        Intent next = null;
        for (int i = 0; i < tiles.length; i++) {
            view.findViewById(tiles[i]).performClick();
            next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Opening each screen keeps the next getNextStartedActivity read tied to the next
            // tile's tap.
            open(next);
        }
        // Checked on the last intent only, the order tile's, which asks the cart to show orders.
        assertEquals("ORDER", next.getStringExtra("INTENT_TO_ORDER"));

        // The tab follows the cached favourite count, not just its first load.
        changeStored(realm -> realm.where(User.class).findFirst().setFavouriteCount("7"));
        waitUntil(() -> text(view, R.id.myFavText).equals("7"));
    }

    /** Signs the member out the way the profile screen does: every stored User row goes. */
    private static void signOut() {
        changeStored(realm -> realm.where(User.class).findAll().deleteAllFromRealm());
    }

    @Test
    public void aCartAnswerAfterSignOutLeavesTheNextSignInStored() {
        // The detail stays open while the member signs out under it.
        BaseActivity detail = (BaseActivity) openRow(home("u1"), 3);
        signOut();

        // addCartUI runs with no stored User; the next sign-in must still store and return u1's
        // row.
        detail.addCartUI();
        assertEquals("u1", signIn("u1").getId());
    }

    @Test
    public void clearingTheCartAfterSignOutShowsZero() {
        BaseActivity detail = (BaseActivity) openRow(home("u1"), 3);
        signOut();

        // Clearing the cart with no stored User shows zero on the badge.
        detail.clearCardUI();
        assertEquals("0", text(detail, R.id.cartCountText));
    }

    @Test
    public void theNotificationBadgeShowsZeroWhileTheStoredCountIsUnset() {
        // A stored session the server no longer knows: home cannot read the member's counters.
        User user = signIn("u1");
        changeStored(realm -> user.setToken("expired"));
        // Built directly, skipping the splash, so only the cached session is used.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("0", text(home, R.id.notificationCountText));

        // The cart badge follows the cache while the unset notification count stays at "0".
        changeStored(realm -> user.setCartItemCount("2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(home, R.id.cartCountText));
        assertEquals("0", text(home, R.id.notificationCountText));
    }

    @Test
    public void bigBannersReleasedJustBeforeHomePausesStayUntilItResumes() throws Exception {
        signIn("u1");
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> feed(screen.get()).getChildCount() > 0);
        ViewPager banners = feed(screen.get()).getChildAt(0).findViewById(R.id.bannerViewPager);
        waitUntil(() -> banners.getCurrentItem() == 1);

        // Touch and release come just before pause, so the restart must wait until the screen
        // resumes.
        banners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        screen.pause();
        // Both the looper clock and real time pass beyond one switch period while paused, and the
        // page stays on the second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeFragment.BANNER_SWITCH_PERIOD));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banners.getCurrentItem());

        screen.resume();
        // After resume the switching starts again and moves back to the first page.
        waitUntil(() -> banners.getCurrentItem() == 0);
    }
}
