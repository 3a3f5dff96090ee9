/*
 * Robolectric tests that drive the Delivery tab, search, the address bar, product detail,
 * favourites and the cart through the real screens, then check what is shown against the backend
 * store and the Realm cache. tab() signs in u1, opens home, waits for the home feed and switches
 * the bottom tab; it also sets the home field, which detail(), next(home) and the cart tests use
 * afterwards. grid(), names() and cell() lay the product list out on a large area so every item
 * becomes a child view before it is read. chip() taps a quick-category chip. line() and
 * isFavourite() read u1's cart and favourites straight from the backend, so each test can compare
 * the screen with the server's data.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Store;

import central.express.cu.address.AddressActivity;
import central.express.cu.delivery.ProductDetailActivity;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.SelectedAddress;
import central.express.cu.model.User;
import central.express.cu.myfavourite.MyFavouriteActivity;
import central.express.cu.search.SearchActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaygoo.widget.RangeSeekBar;
import com.suke.widget.SwitchButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The Delivery tab, search, the address bar, product detail, favourites,
 * adding to the cart and the favourites list, each reached the way the app reaches it.
 */
public class CatalogueJobsTest extends AppTest {

    /**
     * Product names exactly as the cards' nameText shows them; the expected lists below give them
     * in grid order.
     */
    static final String WATER = "Mineral water 0.5 l", JUICE = "Orange juice 1 l", MILK = "Fresh milk 1 l", YOGURT = "Yogurt 400 g",
            CHIPS = "Potato chips 150 g", CHOCOLATE = "Chocolate bar", RICE = "Chicken rice bowl", SANDWICH = "Ham sandwich";

    /**
     * Set by tab(), so tab() or a helper that calls it must run before anything that reads home.
     */
    HomeActivity home;

    /** Opens home for u1 and, once its feed is in, selects a bottom tab; returns the tab's view. */
    View tab(int id) {
        signIn("u1");
        home = openHome();
        // The home fragment's feed; its first rows must load before the tab changes, so its
        // answers cannot land on a later screen.
        ViewGroup feed = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView().findViewById(R.id.container);
        waitUntil(() -> feed.getChildCount() > 0);
        // Home is already the shown tab, so only other tabs need selecting.
        if (id != R.id.homeTab) ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
        // Selecting a tab swaps the fragment in homeContainer, and its view may not exist yet, so
        // this waits again and then looks the fragment up afresh.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).getView() != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView();
    }

    /** The product grid of a screen once its loading spinner is gone. */
    static RecyclerView grid(View screen) {
        RecyclerView grid = screen.findViewById(R.id.productsRecyclerView);
        // The grid is shown only once loading ends, so waiting for VISIBLE means the list is in.
        waitUntil(() -> grid.getVisibility() == View.VISIBLE);
        // A RecyclerView only creates children for rows that fit, so measuring and laying it out
        // 20000 pixels tall makes every product a child that the loops can read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        return grid;
    }

    static List<String> names(View screen) {
        RecyclerView grid = grid(screen);
        List<String> names = new ArrayList<>();
        // Child order equals adapter order here because the tall layout places every row.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(text(grid.getChildAt(i), R.id.nameText));
        }
        return names;
    }

    static View cell(View screen, String name) {
        RecyclerView grid = grid(screen);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.nameText).equals(name)) return grid.getChildAt(i);
        }
        // Failing with the product's name makes a missing card easy to tell from a wrong order.
        throw new AssertionError(name + " not listed");
    }

    /** Taps a chip of the quick-category strip by its title. */
    static void chip(View screen, String title) {
        RecyclerView chips = screen.findViewById(R.id.productTypeRecyclerView);
        // The strip scrolls sideways, so it is laid out very wide to bind every chip before the
        // titles are matched.
        chips.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 20000, 300);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (text(chips.getChildAt(i), R.id.categoryText).equals(title)) {
                chips.getChildAt(i).findViewById(R.id.selectButton).performClick();
                return;
            }
        }
        throw new AssertionError(title + " not a chip");
    }

    static int chipColor(View screen, int position) {
        // Reads the chip at a child index; call it only after chip() has laid the strip out, since
        // before that the index may not match a chip.
        return ((TextView) ((RecyclerView) screen.findViewById(R.id.productTypeRecyclerView)).getChildAt(position).findViewById(R.id.categoryText)).getCurrentTextColor();
    }

    static int image(ImageView view) {
        // Robolectric's drawable shadow reports the resource id the drawable was loaded from, so a
        // heart can be compared with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static Map<String, Object> line(String user, String product) {
        // Returns the first of u1's server cart lines for that product id, or null if the cart has
        // none.
        return Store.list(backend.store().user(user), "cart").stream().filter(l -> product.equals(l.get("product"))).findFirst().orElse(null);
    }

    static boolean isFavourite(String user, String product) {
        // Reads the list while holding the store's monitor, as the other store reads in these
        // tests do, so it does not see a list that code locking the same monitor is halfway
        // through changing.
        synchronized (backend.store()) {
            return Store.list(backend.store().user(user), "favourites").stream().anyMatch(f -> product.equals(f.get("product")));
        }
    }

    /** Opens search from the home feed's "Water" tag. */
    SearchActivity searchFromTag() {
        View feed = tab(R.id.homeTab).findViewById(R.id.container);
        waitUntil(() -> feed.findViewById(R.id.tagsRecyclerView) != null);
        RecyclerView tags = feed.findViewById(R.id.tagsRecyclerView);
        tags.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 2000, 300);
        // The first home tag must be the one titled Water; tapping it opens search with the text
        // "water", which the search test checks.
        assertEquals("Water", ((TextView) tags.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
        tags.getChildAt(0).findViewById(R.id.selectButton).performClick();
        return (SearchActivity) next(home);
    }

    @Test
    public void deliveryTabListsProductsByQuickCategoryAndRefreshes() throws Exception {
        View tab = tab(R.id.deliveryTab);
        // With no chip tapped, the grid holds the tab's default list.
        assertEquals(List.of(WATER, MILK, CHIPS, RICE), names(tab));

        // Tapping this chip highlights the chip at index 3 in the primary colour and puts index 0
        // back to the label colour, as the next asserts check.
        chip(tab, "Хүргэлт 30 минут");
        assertEquals(List.of(WATER, JUICE, MILK, RICE, SANDWICH), names(tab));
        assertEquals(home.getResources().getColor(R.color.colorPrimary), chipColor(tab, 3));
        assertEquals(home.getResources().getColor(R.color.colorLabel), chipColor(tab, 0));

        // SwipeRefreshLayout keeps its listener in a private field, so reflection fetches it and
        // calls onRefresh as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.findViewById(R.id.swipeRefresh))).onRefresh();
        // A refresh brings back the default list and moves the highlight back to chip 0.
        assertEquals(List.of(WATER, MILK, CHIPS, RICE), names(tab));
        assertEquals(home.getResources().getColor(R.color.colorPrimary), chipColor(tab, 0));
    }

    @Test
    public void theQuickCategoriesFilterBySaleAndPopular() {
        View tab = tab(R.id.deliveryTab);
        // Waits for the tab's first list, so that late answer cannot overwrite the list the chip
        // asks for.
        names(tab);
        chip(tab, "Хямдарсан");
        assertEquals(List.of(JUICE, YOGURT, CHOCOLATE, SANDWICH), names(tab));
        chip(tab, "Эрэлттэй");
        // Each chip replaces the previous chip's list, so the sale products give way to the
        // popular ones.
        assertEquals(List.of(WATER, JUICE, CHIPS, CHOCOLATE, SANDWICH), names(tab));
    }

    @Test
    public void searchByTagTextCategoryAndFilter() {
        SearchActivity search = searchFromTag();
        View screen = search.getWindow().getDecorView();
        EditText text = search.findViewById(R.id.searchEditText);
        assertEquals("water", text.getText().toString());
        assertEquals(List.of(WATER), names(screen));

        text.setText("milk");
        // Sends the keyboard's search action, which runs the search on the current text.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of(MILK, CHOCOLATE), names(screen));

        // the store's grocery categories follow the six quick ones
        waitUntil(() -> ((RecyclerView) search.findViewById(R.id.productTypeRecyclerView)).getAdapter().getItemCount() == 9);
        // The Dairy chip is one of the store's categories, placed after the quick ones in the same
        // strip.
        chip(screen, "Dairy");
        assertEquals(List.of(MILK, YOGURT), names(screen));
        chip(screen, "Хүргэлт 24 цаг");
        assertEquals(List.of(YOGURT, CHIPS), names(screen));

        // the filter's text replaces the search text; left empty, only the switches and prices apply
        search.findViewById(R.id.filterButton).performClick();
        // Runs the main looper so the filter dialog's fragment transaction is committed before it
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("");
        ((SwitchButton) filter.requireDialog().findViewById(R.id.saleButton)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((RangeSeekBar) filter.requireDialog().findViewById(R.id.rangePriceSeekbar)).setProgress(2000, 4000);
        filter.requireDialog().findViewById(R.id.filterButton).performClick();
        assertEquals(List.of(JUICE, YOGURT), names(screen));
        // The not-found image stays hidden while results exist.
        assertEquals(View.GONE, search.findViewById(R.id.notfoundImage).getVisibility());
    }

    @Test
    public void aSearchThatFindsNothingShowsTheNotFoundImage() {
        SearchActivity search = searchFromTag();
        View screen = search.getWindow().getDecorView();
        names(screen);
        EditText text = search.findViewById(R.id.searchEditText);
        text.setText("caviar");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty result clears the grid and shows the not-found image.
        assertEquals(List.of(), names(screen));
        assertEquals(View.VISIBLE, search.findViewById(R.id.notfoundImage).getVisibility());

        text.setText("Crunch");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A later search that finds products hides the image again.
        assertEquals(List.of(CHIPS, CHOCOLATE), names(screen));
        assertEquals(View.GONE, search.findViewById(R.id.notfoundImage).getVisibility());
    }

    @Test
    public void theAddressBarShowsTheSelectedAddressAndOpensAddresses() {
        View tab = tab(R.id.deliveryTab);
        TextView address = tab.findViewById(R.id.addressText);
        waitUntil(() -> address.getText().toString().equals("Home"));
        // the answer stores the address after it has posted the text
        waitUntil(() -> Realm.getInstance(MyApplication.realmConfig).where(SelectedAddress.class).findFirst() != null);
        SelectedAddress stored = Realm.getInstance(MyApplication.realmConfig).where(SelectedAddress.class).findFirst();
        assertEquals("Home", stored.getName());
        // Checks that the cache holds one address row, so storing the selection does not add
        // duplicates.
        assertEquals(1, Realm.getInstance(MyApplication.realmConfig).where(SelectedAddress.class).findAll().size());

        tab.findViewById(R.id.addAddressButton).performClick();
        // Tapping the bar starts AddressActivity; Robolectric records the intent instead of
        // showing the screen.
        assertEquals(AddressActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoSelectedAddressOnTheServerTheBarAsksForOneAndTheCacheIsCleared() {
        // Seeds a stale cached address and clears isDefault on all of u1's server addresses, so
        // the server reports no selected address.
        changeStored(realm -> realm.createObject(SelectedAddress.class).setName("Old"));
        for (Map<String, Object> a : Store.list(backend.store().user("u1"), "addresses")) a.put("isDefault", 0);

        View tab = tab(R.id.deliveryTab);
        TextView address = tab.findViewById(R.id.addressText);
        waitUntil(() -> address.getText().toString().equals("Хүргүүлэх хаяг сонгох"));
        // The stale cached row must also be removed, not just hidden from the bar.
        waitUntil(() -> Realm.getInstance(MyApplication.realmConfig).where(SelectedAddress.class).findFirst() == null);
    }

    @Test
    public void theSearchAddressBarFollowsTheStoredAddress() {
        SearchActivity search = searchFromTag();
        TextView address = search.findViewById(R.id.addressText);
        // Search starts with its own prompt while nothing is cached.
        assertEquals("Хаяг сонгох", address.getText().toString());
        // Storing an address in Realm updates the open search bar without reopening the screen.
        changeStored(realm -> realm.createObject(SelectedAddress.class).setName("Work"));
        waitUntil(() -> address.getText().toString().equals("Work"));

        search.findViewById(R.id.addAddressButton).performClick();
        assertEquals(AddressActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the detail screen from a Delivery tab card. */
    ProductDetailActivity detail(String name) {
        View tab = tab(R.id.deliveryTab);
        names(tab); // the first list is in, so it cannot replace the chip's
        chip(tab, "Хүргэлт 30 минут");
        // The card's select button opens the detail screen for that product.
        cell(tab, name).findViewById(R.id.selectButton).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) next(home);
        // The content container becomes visible once the product is loaded, so the fields below
        // are filled by then.
        waitUntil(() -> detail.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void productDetailShowsTheServersProduct() {
        ProductDetailActivity detail = detail(JUICE);
        assertEquals(JUICE, text(detail, R.id.productNameText));
        assertEquals("Juice", text(detail, R.id.categoryNameText));
        assertEquals("Эрэлттэй!", text(detail, R.id.productTagText));
        // The price is shown with a thousands separator.
        assertEquals("4,500", text(detail, R.id.priceText));
        assertEquals("30 minutes", text(detail, R.id.deliveryInfoText));
        assertEquals(View.GONE, detail.findViewById(R.id.progressLoading).getVisibility());
    }

    @Test
    public void favouriteIsAddedAndRemovedFromTheDetail() {
        ProductDetailActivity detail = detail(WATER);
        ImageView heart = detail.findViewById(R.id.favImage);
        // The water product starts as a non-favourite, shown by the outline heart.
        assertEquals(R.mipmap.ic_fav, image(heart));

        // Each tap switches p1, the water product's id on the server, between favourite and not,
        // and flips the heart image to match.
        detail.findViewById(R.id.favButton).performClick();
        waitUntil(() -> heart.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.ic_fav_fill, image(heart));
        assertTrue(isFavourite("u1", "p1"));

        detail.findViewById(R.id.favButton).performClick();
        waitUntil(() -> heart.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.ic_fav, image(heart));
        assertTrue(!isFavourite("u1", "p1"));
    }

    @Test
    public void oneUnitGoesToTheCartFromACardAndFromTheDetail() {
        ProductDetailActivity detail = detail(WATER);
        // Detail opened over home, so the Delivery tab and its cards are still alive underneath.
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView();
        TextView homeBadge = home.findViewById(R.id.cartCountText);

        View card = cell(tab, WATER);
        card.findViewById(R.id.cartButton).performClick();
        waitUntil(() -> homeBadge.getText().toString().equals("4"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cartButton).getVisibility());
        // Worked count: before the tap p1's line holds 2 and the badge shows 3; one tap makes 3
        // and 4, and the detail's add button then makes 4 and 5.
        assertEquals(3L, line("u1", "p1").get("quantity"));

        detail.findViewById(R.id.addCartButton).performClick();
        TextView badge = detail.findViewById(R.id.cartCountText);
        waitUntil(() -> badge.getText().toString().equals("5"));
        assertEquals(4L, line("u1", "p1").get("quantity"));
        // The cached User's cart count follows the server's total, stored as a string.
        assertEquals("5", Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst().getCartItemCount());
    }

    @Test
    public void aCartErrorFromACardShowsTheServersMessageAndLeavesTheBadge() {
        View tab = tab(R.id.deliveryTab);
        View card = cell(tab, WATER);
        // Removing p1 from the server's products after its card is shown makes the next
        // add-to-cart fail with the server's error.
        backend.store().list("products").removeIf(p -> p.get("id").equals("p1"));

        card.findViewById(R.id.cartButton).performClick();
        androidx.fragment.app.FragmentManager dialogs = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).getChildFragmentManager();
        waitUntil(() -> dialogs.findFragmentByTag("") != null);
        // The dialog shows the server's message text.
        assertEquals("Product not found", ((TextView) ((DialogFragment) dialogs.findFragmentByTag("")).requireDialog().findViewById(R.id.desc)).getText().toString());
        assertEquals("3", text(home, R.id.cartCountText));
        // A failed add leaves both the badge and p1's cart line as they were.
        assertEquals(2L, line("u1", "p1").get("quantity"));
    }

    @Test
    public void myFavouritesListsTheMembersFavourites() {
        View tab = tab(R.id.myCuTab);
        tab.findViewById(R.id.myFavButton).performClick();
        MyFavouriteActivity favourites = (MyFavouriteActivity) next(home);
        View screen = favourites.getWindow().getDecorView();
        // The list is read only once its adapter is set, so the grid is not read before favourites
        // load.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.productsRecyclerView)).getAdapter() != null);
        // u1's favourites are listed in this order.
        assertEquals(List.of(CHIPS, MILK), names(screen));
    }

    @Test
    public void aProductWithoutAnImageShowsNoOtherProductsImage() {
        SearchActivity search = searchFromTag();
        View screen = search.getWindow().getDecorView();
        ImageView water = cell(screen, WATER).findViewById(R.id.productImage);
        // Waits until the water cell's image is loaded, so the next search has a filled cell it
        // may reuse.
        waitUntil(() -> water.getDrawable() != null);
        // Clears p3's image on the server, so the milk cell, which may reuse the water cell's
        // view, must show no drawable.
        backend.store().find("products", "p3").put("image", "");

        EditText text = search.findViewById(R.id.searchEditText);
        text.setText("milk");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of(MILK, CHOCOLATE), names(screen));
        // A product with no image must not keep the drawable left by an earlier product.
        assertNull(((ImageView) cell(screen, MILK).findViewById(R.id.productImage)).getDrawable());
    }

    @Test
    public void leavingTheDeliveryTabBeforeItsAnswersArriveDoesNotCrash() {
        tab(R.id.homeTab);
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigation);
        // the tab is shown and asks for its address and products, then is left before the backend answers
        synchronized (backend.store()) {
            tabs.setSelectedItemId(R.id.deliveryTab);
            // Idling runs the fragment switch now, while the lock is still held.
            shadowOf(Looper.getMainLooper()).idle();
            tabs.setSelectedItemId(R.id.homeTab);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
