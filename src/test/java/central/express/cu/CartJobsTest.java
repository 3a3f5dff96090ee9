/*
 * Runs a signed-in member through the cart screen: line edits and the bag, the three checkout
 * steps, online payment and the deep link back, then the orders tab with detail sheets, reordering
 * and reviews. Tests reach CartActivity from home by openCart or from an ActivityController when
 * they must recreate it, and read the screen through the small helpers below. Each check on the
 * screen is paired with a look into the backend store through cartOf, lastOrder or Store lists, so
 * both the display and what was sent are verified. Flows that leave the app, the browser payment
 * and its redirect, are played by plain HTTP calls and by resolving the link's intent through the
 * package manager.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Store;

import central.express.cu.address.FindAddressActivity;
import central.express.cu.cart.CartActivity;
import central.express.cu.cart.dialogs.ConfirmDeliveryTimeFragment;
import central.express.cu.cart.dialogs.OrderDetailFragment;
import central.express.cu.cart.fragments.CartFragment;
import central.express.cu.cart.fragments.OrderFragment;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomPickupDialogFragment;
import central.express.cu.dialogs.CustomReviewProductNPSDialog;
import central.express.cu.dialogs.CustomReviewStoreServiceDialog;
import central.express.cu.home.HomeActivity;
import central.express.cu.home.HomeFragment;
import central.express.cu.model.MyCardSelected;
import central.express.cu.model.User;
import central.express.cu.mycu.MyCuFragment;

import com.suke.widget.SwitchButton;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The cart and its three checkout steps, the online payment and its return, the
 * orders tab with an order's detail, reordering and reviews, each reached from home as a member does.
 */
public class CartJobsTest extends AppTest {

    /** Home's toolbar cart button, or My CU's orders button when toOrders. */
    CartActivity openCart(boolean toOrders) {
        // Home is opened for whoever the test signed in; both paths end in one CartActivity launch
        // from home.
        HomeActivity home = openHome();
        if (toOrders) {
            // the home feed first: HomeFragment still fills it when it arrives after the tab is left
            View feed = find(home, HomeFragment.class).requireView().findViewById(R.id.container);
            // Waits on the feed's children so HomeFragment's answer has landed before home is
            // left.
            waitUntil(() -> ((ViewGroup) feed).getChildCount() > 0);
            click(home, R.id.myCuTab);
            // The My CU tab's fragment holds the orders button, so it is clicked inside that
            // fragment's view.
            MyCuFragment myCu = find(home, MyCuFragment.class);
            click(myCu.requireView(), R.id.myOrderButton);
        } else {
            click(home, R.id.cartButton);
        }
        // The launch is taken off home's queue and opened as the screen under test.
        return (CartActivity) open(shadowOf(home).getNextStartedActivity());
    }

    /** The cart page once its lines have loaded. */
    static View cartPage(CartActivity cart, int lineCount) {
        View page = find(cart, CartFragment.class).requireView();
        // rows counts laid-out children, so the wait ends when the cart list shows lineCount rows;
        // 0 suits an empty cart.
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == lineCount);
        // the bag's answer, which the steps read, has arrived once its price shows
        waitUntil(() -> !text(page, R.id.packPriceText).isEmpty());
        return page;
    }

    /** Clicks a view the screen shows. */
    static void click(Object root, int id) {
        // Requires the view to be shown, so a click on a hidden step's button fails here instead
        // of doing nothing.
        assertTrue(view(root, id).isShown());
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(view(root, id).performClick());
    }

    static View view(Object root, int id) {
        // Takes either an activity or a view as the root; any other object fails the cast.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    /** Rows shown so far; a list that the answer has not added yet has none. */
    static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Counts laid-out children, not adapter items, so only rows on screen are seen; a list not
        // yet in the layout counts as 0.
        return list == null ? 0 : list.getChildCount();
    }

    static View row(View root, int listId, int position) {
        // Waits until the row at position exists, then returns the child at that index, which
        // matches the adapter position while the list is unscrolled.
        waitUntil(() -> rows(root, listId) > position);
        return ((RecyclerView) root.findViewById(listId)).getChildAt(position);
    }

    /** The text of the dialog now shown. */
    static String dialogText(FragmentActivity activity) {
        // Reads the message line of the dialog, leaving out its title.
        return text(find(activity, CustomDialog.class), R.id.desc);
    }

    static Map<Object, Long> cartOf(String user) {
        // Insertion order is kept, so the nth key is the backend's nth cart line.
        Map<Object, Long> lines = new LinkedHashMap<>();
        for (Map<String, Object> line : Store.list(backend.store().user(user), "cart")) {
            // Maps product id to quantity; two lines of one product would keep the later quantity.
            lines.put(line.get("product"), ((Number) line.get("quantity")).longValue());
        }
        return lines;
    }

    static Map<String, Object> lastOrder(String user) {
        // The backend appends orders, so the last one is the newest; an empty list throws.
        List<Map<String, Object>> orders = Store.list(backend.store().user(user), "orders");
        return orders.get(orders.size() - 1);
    }

    static String day(int daysAhead) {
        // Today plus daysAhead in the device's zone, formatted as the app shows delivery dates,
        // e.g. day(2) is two days from now.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysAhead);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Step 1 to the confirmation sheet, and its order button. */
    static void confirm(CartActivity cart, View page) {
        click(page, R.id.continueButton);
        // Opens the confirmation sheet with continue and places the order with its button.
        click(find(cart, ConfirmDeliveryTimeFragment.class).requireView(), R.id.orderButton);
    }

    /** Taps the toolbar's up arrow. */
    static void upArrow(CartActivity cart) {
        ViewGroup toolbar = (ViewGroup) view(cart, R.id.toolbar_main);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation arrow is its ImageButton child; every ImageButton child is
            // clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** Home's toolbar cart button for u1, with the cart built so that a test can rotate it. */
    static ActivityController<CartActivity> cartToRotate() {
        signIn("u1");
        HomeActivity home = openHome();
        click(home, R.id.cartButton);
        // Built from home's real launch intent so the recreated activity gets the same extras a
        // member's would.
        return Robolectric.buildActivity(CartActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Opens the screen whose intent filter takes the link a browser hands to Android. */
    static CartActivity openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Asks the package manager which activity takes the link, so the manifest's intent filter
        // is what routes it; a link nothing takes fails here.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setComponent(new ComponentName(target.packageName, target.name));
        return (CartActivity) open(intent);
    }

    @Test
    public void plusAndMinusRebuildTheLinesTotalsAndBadge() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        // p1 2 × 1200 + p2 4500 (3900 after 600 off), under 30000 so the fee is 3000
        assertEquals("6,900", text(page, R.id.totalPriceText));
        // 9,300 is 6900 less 600 off plus the 3000 fee.
        assertEquals("9,300", text(page, R.id.totalAmountText));

        // Plus on p1: three at 1200 give 3600, so the total becomes 3600 plus 4500, less 600, plus
        // 3000, which is 10,500.
        click(row(page, R.id.cartProductsRecyclerView, 0), R.id.plusButton);
        waitUntil(() -> "3".equals(text(row(page, R.id.cartProductsRecyclerView, 0), R.id.quantityText)));
        assertEquals("10,500", text(page, R.id.totalAmountText));
        // The badge sums quantities: 3 of p1 and 1 of p2.
        assertEquals("4", text(cart, R.id.cartCountText));

        // Minus on p2's single unit removes the line, leaving 3600 plus the 3000 fee, 6,600.
        click(row(page, R.id.cartProductsRecyclerView, 1), R.id.minusButton);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 1);
        assertEquals("6,600", text(page, R.id.totalAmountText));
        assertEquals("3", text(cart, R.id.cartCountText));
        assertEquals(Map.of("p1", 3L), cartOf("u1"));
    }

    @Test
    public void theBagSwitchAddsAndRemovesTheBag() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        // The bag's price must show before the switch is used, since the step reads the bag from
        // that answer.
        waitUntil(() -> "200".equals(text(page, R.id.packPriceText)));
        SwitchButton bag = (SwitchButton) view(page, R.id.isPackButton);

        // toggle(false) flips the switch without animation; the bag is added as product p9.
        bag.toggle(false);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 3);
        assertEquals(1L, (long) cartOf("u1").get("p9"));
        // The bag adds its 200 to 9,300, giving 9,500, and one unit to the badge.
        assertEquals("9,500", text(page, R.id.totalAmountText));
        assertEquals("4", text(cart, R.id.cartCountText));
        // The bag's row hides the select button that product rows show.
        assertEquals(View.GONE, view(row(page, R.id.cartProductsRecyclerView, 2), R.id.selectButton).getVisibility());

        // Toggling again removes p9 from the backend's cart.
        bag.toggle(false);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 2);
        assertFalse(cartOf("u1").containsKey("p9"));
        assertEquals("3", text(cart, R.id.cartCountText));
    }

    @Test
    public void checkoutPlacesTheOrderEmptiesTheCartAndOpensTheOrders() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);

        click(page, R.id.continueButton);
        // Continue moves to step 2 with today as the default delivery date.
        assertEquals(View.VISIBLE, view(page, R.id.step2Container).getVisibility());
        assertEquals(day(0), text(page, R.id.deliveryTimeText));
        // The default address is named Home; ordering before it loads would send no address.
        waitUntil(() -> "Home".equals(text(page, R.id.selectedAddressText)));
        confirm(cart, page);

        // The placed-order dialog appears once the backend answers.
        waitUntil(() -> find(cart.getSupportFragmentManager().getFragments(), CustomDialog.class) != null);
        Map<String, Object> order = lastOrder("u1");
        assertEquals("Order #" + order.get("number") + " has been placed", dialogText(cart));
        // The new order carries state 2, the default address pl1 and payer type 1.
        assertEquals(2, ((Number) order.get("state")).intValue());
        assertEquals("pl1", order.get("address"));
        assertEquals("1", order.get("payerType"));
        assertEquals(2, Store.list(order, "lines").size());
        // Placing the order empties the cart in the backend and the badge reads 0.
        assertTrue(cartOf("u1").isEmpty());
        assertEquals("0", text(cart, R.id.cartCountText));

        // OK finishes this cart and starts exactly one new CartActivity.
        assertTrue(find(cart, CustomDialog.class).okButton.performClick());
        assertTrue(cart.isFinishing());
        CartActivity orders = (CartActivity) open(shadowOf(cart).getNextStartedActivity());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // The new cart opens on pager item 1, the orders tab.
        assertEquals(1, ((ViewPager) view(orders, R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void checkoutSendsTheCompanyRegisterAndTheBagButNoCardIdOrReceiverName() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        waitUntil(() -> "200".equals(text(page, R.id.packPriceText)));
        ((SwitchButton) view(page, R.id.isPackButton)).toggle(false);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 3);

        click(page, R.id.continueButton);
        // Choosing company payer makes the register field required.
        click(page, R.id.companyButton);
        // Continue with an empty register shows the error dialog instead of ordering.
        click(page, R.id.continueButton);
        assertEquals("Уучлаарай компаний регистр оруулаагүй байна.", dialogText(cart));

        ((EditText) view(page, R.id.registerEditText)).setText("5123456");
        confirm(cart, page);
        waitUntil(() -> cartOf("u1").isEmpty());
        Map<String, Object> order = lastOrder("u1");
        // A company order has payer type 3 and the typed register; hasBag is true because the bag
        // was switched on.
        assertEquals("3", order.get("payerType"));
        assertEquals("5123456", order.get("register"));
        assertEquals(true, order.get("hasBag"));
        // paymentType and note stay unset in what the backend stored.
        assertNull(order.get("paymentType"));
        assertNull(order.get("note"));
    }

    @Test
    public void theEarliestDateAndTheConfirmationFollowTheDeliveryTimesAndTheUpArrowStepsBack() {
        signIn("u1");
        // Adds product p6 to u1's cart in the backend, making three lines.
        Store.list(backend.store().user("u1"), "cart").add(new LinkedHashMap<>(Map.of("id", "l9", "product", "p6", "quantity", 1L)));
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 3);
        // the bag on and off again: the lines are rebuilt from the answer
        waitUntil(() -> "200".equals(text(page, R.id.packPriceText)));
        ((SwitchButton) view(page, R.id.isPackButton)).toggle(false);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 4);
        ((SwitchButton) view(page, R.id.isPackButton)).toggle(false);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 3);

        click(page, R.id.continueButton);
        // With p6 in the cart the earliest date moves to two days ahead instead of today.
        assertEquals(day(2), text(page, R.id.deliveryTimeText));
        click(page, R.id.continueButton);
        ConfirmDeliveryTimeFragment sheet = find(cart, ConfirmDeliveryTimeFragment.class);
        ViewGroup groups = (ViewGroup) view(sheet.requireView(), R.id.container);
        // The confirmation sheet groups lines by delivery time: two groups, the 48-hour one first.
        assertEquals(2, groups.getChildCount());
        assertEquals("Хүргэлт 48 цаг", text(groups.getChildAt(0), R.id.titleText));
        assertEquals("Хүргэлт 30 мин", text(groups.getChildAt(1), R.id.titleText));
        // The sheet is closed so the up arrow acts on the cart page.
        sheet.dismiss();

        upArrow(cart);
        // From step 2 the up arrow goes back to step 1 rather than closing the screen.
        assertEquals(View.VISIBLE, view(page, R.id.step1Container).getVisibility());
        assertFalse(cart.isFinishing());
    }

    @Test
    public void anEmptyCartCannotBeCheckedOut() {
        signIn("u2");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 0);
        // With no lines the test also waits for the loading bar to go, so the empty state is
        // final.
        waitUntil(() -> view(page, R.id.cartProductLoading).getVisibility() == View.GONE);

        // Continue on an empty cart shows the error and stays on step 1.
        click(page, R.id.continueButton);
        assertEquals("Уучлаарай картанд бүтээгдэхүүн байхгүй байна.", dialogText(cart));
        assertEquals(View.VISIBLE, view(page, R.id.step1Container).getVisibility());
    }

    @Test
    public void aCheckoutTheBackendRefusesShowsItsError() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        click(page, R.id.continueButton);
        waitUntil(() -> "Home".equals(text(page, R.id.selectedAddressText)));
        // The chosen address pl1 is removed from the backend after step 2 has shown it, so placing
        // the order fails.
        Store.list(backend.store().user("u1"), "addresses").removeIf(a -> a.get("id").equals("pl1"));

        confirm(cart, page);
        waitUntil(() -> find(cart.getSupportFragmentManager().getFragments(), CustomDialog.class) != null);
        // The backend's error text is shown as is.
        assertEquals("Address not found", dialogText(cart));
        // No order is added to u1's two and the cart keeps both lines.
        assertEquals(2, Store.list(backend.store().user("u1"), "orders").size());
        assertEquals(2, cartOf("u1").size());
    }

    @Test
    public void relatedProductsAreAddedFromTheCart() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        // The first related product and its name are taken before it is added.
        View first = row(page, R.id.productsRecyclerView, 0);
        assertEquals("ОЙРОЛЦОО БҮТЭЭГДЭХҮҮН", text(page, R.id.titleText));
        String name = text(first, R.id.nameText);

        click(first, R.id.cartButton);
        waitUntil(() -> rows(page, R.id.cartProductsRecyclerView) == 3);
        // The added product becomes the third line.
        Object added = cartOf("u1").keySet().toArray()[2];
        assertEquals(name, backend.store().find("products", added).get("name"));
        // It is none of the cart's own products or the bag.
        assertFalse(List.of("p1", "p2", "p9").contains(added));
        // The badge goes from 3 to 4.
        assertEquals("4", text(cart, R.id.cartCountText));
    }

    @Test
    public void theSavedCardsPaymentPageDeclinesAndReturnsThroughTheDeepLinkToTheOrders() throws Exception {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        click(page, R.id.continueButton);
        // Pickup and pay-after are chosen before confirming, which leads to step 3.
        click(page, R.id.pickupButton);
        click(page, R.id.postPayButton);
        confirm(cart, page);
        waitUntil(() -> view(page, R.id.step3Container).getVisibility() == View.VISIBLE);
        // The order is already stored, marked as pickup today, before any payment.
        Map<String, Object> order = lastOrder("u1");
        assertEquals(true, order.get("isPickup"));
        assertEquals(day(0), order.get("scheduleAt"));
        assertEquals(2, rows(page, R.id.webPaymentsRecyclerView));

        // The saved cards list opens and the first card is chosen.
        click(page, R.id.cardArrowButton);
        click(row(page, R.id.cardsRecyclerView, 0), R.id.selectButton);
        waitUntil(() -> text(page, R.id.selectedCardText).endsWith("1111 - Khan Bank"));
        // The choice is also saved in Realm as the selected card.
        assertEquals("card1", Realm.getInstance(MyApplication.realmConfig).where(MyCardSelected.class).findFirst().getId());

        click(page, R.id.continueButton);
        // Continue hands the payment to the browser and finishes the cart.
        assertTrue(cart.isFinishing());
        Intent browser = shadowOf(cart).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A copy of the order before paying, compared once the declined return is handled.
        Map<String, Object> unpaid = new HashMap<>(order);

        // the browser's part: load the payment page, submit its form and hand its redirect to Android
        assertTrue(new String(new URL(browser.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("name=\"pay\""));
        // Submits the payment form with an empty pay field.
        HttpURLConnection submit = (HttpURLConnection) new URL(browser.getDataString() + "&pay=").openConnection();
        // Redirects are not followed so the app link in Location can be read rather than
        // requested.
        submit.setInstanceFollowRedirects(false);
        assertEquals(302, submit.getResponseCode());
        String back = submit.getHeaderField("Location");
        // The declined result comes back with the order id, the chosen card and the status text.
        assertEquals("app://cu/orderlist?orderId=" + order.get("id") + "&cardId=card1&status=FAILED&statusText=Payment+declined", back);
        // The link resolves to CartActivity, which opens on the orders tab with the declined
        // dialog.
        CartActivity orders = openLink(back);
        assertEquals("Payment declined", dialogText(orders));
        assertEquals("Амжилтгүй", text(find(orders, CustomDialog.class), R.id.title));
        assertEquals(1, ((ViewPager) view(orders, R.id.viewPager)).getCurrentItem());
        // The stored order equals its copy, so a declined return changes nothing on the order.
        assertEquals(unpaid, order);

        // the SUCCESS dialog: a paid return, which only test code hands the app
        CartActivity paid = openLink(back.replace("FAILED", "SUCCESS"));
        // The same link with SUCCESS shows the success title.
        assertEquals("Амжилттай", text(find(paid, CustomDialog.class), R.id.title));
    }

    @Test
    public void stepTwoListsTheOtherAddressesAndSendsTheChosenOne() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        click(page, R.id.continueButton);
        waitUntil(() -> "Home".equals(text(page, R.id.selectedAddressText)));

        click(page, R.id.addressArrowButton);
        // The list shows only the other address, Work.
        View work = row(page, R.id.addressRecyclerView, 0);
        assertEquals(1, rows(page, R.id.addressRecyclerView));
        click(work, R.id.selectButton);
        waitUntil(() -> "Work".equals(text(page, R.id.selectedAddressText)));
        // Choosing Work makes pl2 the default in the backend.
        assertEquals(1, ((Number) Store.find(Store.list(backend.store().user("u1"), "addresses"), "pl2").get("isDefault")).intValue());
        click(page, R.id.addAddressButton);
        // The add-address button starts FindAddressActivity.
        assertEquals(FindAddressActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

        confirm(cart, page);
        waitUntil(() -> cartOf("u1").isEmpty());
        // The order goes to the chosen address pl2.
        assertEquals("pl2", lastOrder("u1").get("address"));
    }

    @Test
    public void stepThreeNeedsAMethodAndOpensTheChosenWebPayment() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        click(page, R.id.continueButton);
        click(page, R.id.postPayButton);
        confirm(cart, page);
        waitUntil(() -> view(page, R.id.step3Container).getVisibility() == View.VISIBLE);

        // Continue with no payment method chosen shows an error and keeps the screen open.
        click(page, R.id.continueButton);
        assertEquals("Тѳлбѳрийн хэрэгсэл сонгоогүй байна", dialogText(cart));
        assertFalse(cart.isFinishing());

        // The first web payment, wp1, is chosen.
        click(row(page, R.id.webPaymentsRecyclerView, 0), R.id.selectButton);
        click(page, R.id.continueButton);
        assertTrue(cart.isFinishing());
        // The browser intent's link parameter names a payLinks record in the backend.
        Uri opened = shadowOf(cart).getNextStartedActivity().getData();
        // That record returns to the orders list with the order id and the chosen method.
        assertEquals("app://cu/orderlist?orderId=" + lastOrder("u1").get("id") + "&method=wp1",
                backend.store().find("payLinks", opened.getQueryParameter("link")).get("redirectUrl"));
    }

    @Test
    public void theOrdersTabSplitsActiveFromHistoryAndOpensAnOrder() {
        signIn("u1");
        CartActivity cart = openCart(true);
        // Opened from My CU, the cart starts on the orders tab.
        assertEquals(1, ((ViewPager) view(cart, R.id.viewPager)).getCurrentItem());
        View orders = find(cart, OrderFragment.class).requireView();
        View active = row(orders, R.id.activeOrdersRecyclerView, 0);
        View done = row(orders, R.id.ordersRecyclerView, 0);
        // One order is active and one is history.
        assertEquals(1, rows(orders, R.id.activeOrdersRecyclerView));
        assertEquals(1, rows(orders, R.id.ordersRecyclerView));
        assertEquals("Захиалга #1002", text(active, R.id.orderNumberText));
        assertEquals("Бэлтгэгдэж байна", text(active, R.id.currentStatusText));
        assertEquals("Захиалга #1001", text(done, R.id.orderNumberText));
        assertEquals("Хүргэгдсэн", text(done, R.id.currentStatusText));

        // The active order's detail shows its status and hides reordering.
        click(active, R.id.selectButton);
        View sheet = find(cart, OrderDetailFragment.class).requireView();
        assertEquals(View.VISIBLE, view(sheet, R.id.statusContainer).getVisibility());
        assertEquals(View.GONE, view(sheet, R.id.reOrderButton).getVisibility());
        assertEquals("32,000", text(sheet, R.id.totalPriceText));
        assertEquals("Chicken rice bowl", text(row(sheet, R.id.orderedItemsRecyclerView, 0), R.id.nameText));
    }

    @Test
    public void reorderingADeliveredOrderFillsTheCartAndTheBadge() {
        signIn("u1");
        CartActivity cart = openCart(true);
        View orders = find(cart, OrderFragment.class).requireView();
        click(row(orders, R.id.ordersRecyclerView, 0), R.id.selectButton);
        View sheet = find(cart, OrderDetailFragment.class).requireView();
        // A delivered order's detail hides the status and offers reorder.
        assertEquals(View.GONE, view(sheet, R.id.statusContainer).getVisibility());

        click(sheet, R.id.reOrderButton);
        waitUntil(() -> find(cart.getSupportFragmentManager().getFragments(), CustomDialog.class) != null);
        assertEquals("Сагсанд амжилттай нэмлээ.", dialogText(cart));
        // Reordering adds the delivered order's lines to the cart already holding p1 and p2.
        assertEquals(Map.of("p1", 8L, "p2", 1L, "p4", 2L), cartOf("u1"));

        assertTrue(find(cart, CustomDialog.class).okButton.performClick());
        assertTrue(cart.isFinishing());
        CartActivity again = (CartActivity) open(shadowOf(cart).getNextStartedActivity());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // The reopened cart's badge is 11, the sum 8 + 1 + 2.
        assertEquals("11", text(again, R.id.cartCountText));
    }

    @Test
    public void aDeliveredOrderRatesTheStoreServiceAndItsProducts() {
        signIn("u1");
        CartActivity cart = openCart(true);
        View orders = find(cart, OrderFragment.class).requireView();
        View delivered = row(orders, R.id.ordersRecyclerView, 0);

        // Tapping a delivered order's status opens the store service review.
        click(delivered, R.id.currentStatusText);
        View store = find(cart, CustomReviewStoreServiceDialog.class).getDialog().getWindow().getDecorView();
        assertEquals("Захиалга #1001", text(store, R.id.desc));
        ((EditText) view(store, R.id.commentEditText)).setText("Fast delivery");
        // a tap at the bar's right end gives the highest score, 10
        View score = view(store, R.id.ratePriceSeekbar);
        // Down and up at the same point one pixel inside the right end.
        score.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, score.getWidth() - 1, 1, 0));
        score.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, score.getWidth() - 1, 1, 0));
        click(store, R.id.reviewButton);
        // The review reaches the backend before the thank-you dialog is checked.
        waitUntil(() -> backend.store().list("reviews").size() == 1);
        waitUntil(() -> find(cart.getSupportFragmentManager().getFragments(), CustomDialog.class) != null);
        assertEquals("Thank you for your review", dialogText(cart));
        Map<String, Object> review = backend.store().list("reviews").get(0);
        // Stored as a STORE review of 10 with the comment and the member.
        assertEquals(List.of("STORE", 10, "Fast delivery", "u1"), List.of(review.get("rateType"), review.get("rate"), review.get("comment"), review.get("user")));

        click(delivered, R.id.selectButton);
        View sheet = find(cart, OrderDetailFragment.class).requireView();
        // The second ordered item opens the product review.
        assertTrue(row(sheet, R.id.orderedItemsRecyclerView, 1).performClick());
        View product = find(cart, CustomReviewProductNPSDialog.class).getDialog().getWindow().getDecorView();
        assertEquals("Yogurt 400 g", text(product, R.id.title));
        ((RatingBar) view(product, R.id.ratingBar)).setRating(4);
        click(product, R.id.reviewButton);
        waitUntil(() -> backend.store().list("reviews").size() == 2);
        review = backend.store().list("reviews").get(1);
        // Stored as a PRODUCT review of 4 for p4.
        assertEquals(List.of("PRODUCT", 4, "p4"), List.of(review.get("rateType"), review.get("rate"), review.get("eatsId")));
    }

    @Test
    public void thePickersShownDayBeforeTheEarliestOneGetsTheFortyEightHourWarning() {
        signIn("u1");
        // p6 puts a 48-hour product in the cart, so the earliest date is two days ahead.
        Store.list(backend.store().user("u1"), "cart").add(new LinkedHashMap<>(Map.of("id", "l9", "product", "p6", "quantity", 1L)));
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 3);
        click(page, R.id.continueButton);
        assertEquals(day(2), text(page, R.id.deliveryTimeText));

        // continue on the calendar as it opens, on today
        click(page, R.id.deliveryTimeButton);
        click(find(cart, CustomPickupDialogFragment.class).requireView(), R.id.continueButton);
        // Today is before the earliest date, so the warning is shown.
        assertEquals("Таны хүргэлтэнд 48 цагын бүтээгдэхүүн байгаа учраас маргаашаас хойш ѳдѳр сонгоно уу.", dialogText(cart));
        // The chosen date stays two days ahead.
        assertEquals(day(2), text(page, R.id.deliveryTimeText));
    }

    @Test
    public void stepTwoWithAnExpiredSignInOffersToAddAnAddress() {
        signIn("u1");
        CartActivity cart = openCart(false);
        View page = cartPage(cart, 2);
        // Changes the stored sign-in token to one the backend does not accept.
        changeStored(realm -> realm.where(User.class).findFirst().setToken("expired"));

        click(page, R.id.continueButton);
        waitUntil(() -> view(page, R.id.addressLoading).getVisibility() == View.GONE);
        // Loading the addresses fails, so step 2 offers the add-address button and hides the
        // selected address.
        assertEquals(View.VISIBLE, view(page, R.id.addAddressButton).getVisibility());
        assertEquals(View.GONE, view(page, R.id.selectedAddressContainer).getVisibility());
    }

    @Test
    public void afterTheCartIsRecreatedTheUpArrowStillStepsBack() {
        ActivityController<CartActivity> controller = cartToRotate();
        // The first cart page is loaded before recreating.
        cartPage(controller.get(), 2);

        // a rotation: the pager restores the cart page it had
        controller.recreate();
        CartActivity cart = controller.get();
        // The recreated activity's cart page is loaded again.
        View page = cartPage(cart, 2);
        click(page, R.id.continueButton);
        assertEquals(View.VISIBLE, view(page, R.id.step2Container).getVisibility());

        // The up arrow still steps back from step 2 after recreation.
        upArrow(cart);
        assertEquals(View.VISIBLE, view(page, R.id.step1Container).getVisibility());
        assertFalse(cart.isFinishing());
    }

    @Test
    public void stepTwosSheetsRebuiltAfterARotationCloseAndTheCartOffersThemAgain() {
        ActivityController<CartActivity> controller = cartToRotate();
        View page = cartPage(controller.get(), 2);
        click(page, R.id.continueButton);
        click(page, R.id.pickupButton);
        // The pickup calendar is open at the time of recreation.
        find(controller.get(), CustomPickupDialogFragment.class);
        controller.recreate();
        page = cartPage(controller.get(), 2);
        // The recreated cart shows no pickup calendar.
        assertNull(find(controller.get().getSupportFragmentManager().getFragments(), CustomPickupDialogFragment.class));

        click(page, R.id.continueButton);
        // Two continues on the recreated page reach the confirmation sheet.
        click(page, R.id.continueButton);
        find(controller.get(), ConfirmDeliveryTimeFragment.class);
        controller.recreate();
        CartActivity cart = controller.get();
        View again = cartPage(cart, 2);
        // That sheet does not survive recreation either.
        assertNull(find(cart.getSupportFragmentManager().getFragments(), ConfirmDeliveryTimeFragment.class));
        click(again, R.id.continueButton);
        // The order can still be placed from the recreated cart.
        confirm(cart, again);
        waitUntil(() -> find(cart.getSupportFragmentManager().getFragments(), CustomDialog.class) != null);
        // Placing it empties the backend's cart.
        assertTrue(cartOf("u1").isEmpty());
    }

    @Test
    public void anOrdersDetailSheetShowsTheSameOrderAfterARotation() {
        signIn("u1");
        // The extra opens the cart directly on the orders tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class).putExtra("INTENT_TO_ORDER", "ORDER");
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, intent).setup();
        View orders = find(controller.get(), OrderFragment.class).requireView();
        click(row(orders, R.id.activeOrdersRecyclerView, 0), R.id.selectButton);
        // The active order's detail sheet is open before recreation.
        find(controller.get(), OrderDetailFragment.class);

        controller.recreate();
        View sheet = find(controller.get(), OrderDetailFragment.class).requireView();
        // After recreation the sheet shows the same order's total and first item.
        assertEquals("32,000", text(sheet, R.id.totalPriceText));
        assertEquals("Chicken rice bowl", text(row(sheet, R.id.orderedItemsRecyclerView, 0), R.id.nameText));
    }
}
