/*
 * Drives the My cards screen from a signed-in home screen through to the backend's stored cards,
 * checking linking, selection, deletion and recent transactions. Each test opens the screen with
 * openMyCards and keeps the activity in myCards, which page, startLinking and returnResult then
 * read. Linking needs a fixed order: startLinking records the for-result launch in linking,
 * submitOnBankPage plays the bank page and its redirect, and returnResult hands the result back
 * using that same record. Card rows and selection are checked in three places: the RecyclerView
 * rows, the MyCardSelected rows in Realm, and the backend store's "cards" list.
 */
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
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import central.express.cu.dialogs.CustomDialog;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.MyCardSelected;
import central.express.cu.mycards.AddCardActivity;
import central.express.cu.mycards.MyCardActivity;
import central.express.cu.mycards.dialog.CardMenuDotFragment;
import central.express.cu.mycards.fragments.ConnectedCardsFragment;
import central.express.cu.mycards.fragments.LastTransactionFragment;
import central.express.cu.util.Constants;

import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Linked bank cards, linking a card through the bank's page, deleting one, transactions. */
public class CardJobsTest extends AppTest {

    /**
     * The card screen of the current test; set by openMyCards or from a controller, and read by
     * page, startLinking and returnResult.
     */
    MyCardActivity myCards;
    /**
     * The for-result launch of the bank page, kept so returnResult can answer with the intent that
     * opened it.
     */
    ShadowActivity.IntentForResult linking;

    /** Signs in, opens My CU from the bottom navigation and taps its card tile. */
    void openMyCards(String userId) {
        signIn(userId);
        HomeActivity home = openHome();
        ViewGroup feed = home.findViewById(R.id.container);
        // Waits for the home feed to be filled before leaving it, so its answer does not land
        // after the tab switch.
        waitUntil(() -> feed.getChildCount() > 0);
        home.findViewById(R.id.myCuTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.myCardButton).performClick();
        // The card tile's launch is taken off home's started-activity queue and opened as the
        // screen under test.
        myCards = (MyCardActivity) open(shadowOf(home).getNextStartedActivity());
        // Also pops home's next for-result record, so home's queues keep no leftover start from
        // this open.
        shadowOf(home).getNextStartedActivityForResult();
    }

    /** The fragment of one of My cards' tabs. */
    <T extends Fragment> T page(Class<T> tab) {
        // Waits until a fragment of the asked class is attached, because the pager adds its tabs'
        // fragments after the activity starts.
        waitUntil(() -> myCards.getSupportFragmentManager().getFragments().stream().anyMatch(tab::isInstance));
        // Returns the first match; if the manager held two of the class, only the first is used.
        return tab.cast(myCards.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get());
    }

    /**
     * Returns a fragment's list once its adapter reports exactly rows items; rows of 0 is how the
     * empty-list test waits for an empty answer.
     */
    static RecyclerView listOf(Fragment fragment, int id, int rows) {
        RecyclerView list = fragment.requireView().findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Idles the main looper so the items counted by the adapter are laid out before rows are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The row at a position, scrolled into view. */
    static View scrolledRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // scroll and idle above must come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Touches a view down and up at its centre, as a finger would. */
    static void tap(View view) {
        // The centre, e.g. a 200 by 80 view gives 100, 40; the down and up share it so the view
        // sees a tap, not a drag.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Raw touch events, unlike performClick, reach views that react to the touch sequence
        // itself, such as the row's switch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, a short press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String selectedCard() {
        // Reads the first MyCardSelected row from Realm; the tests expect at most one to exist.
        MyCardSelected selected = Realm.getInstance(MyApplication.realmConfig).where(MyCardSelected.class).findFirst();
        // null means no card is chosen, which a member without a choice starts with.
        return selected == null ? null : selected.getId();
    }

    static List<Map<String, Object>> storedCards(String userId) {
        // Holds the store's lock while copying so the list is not read while other code holding
        // that lock changes it.
        synchronized (backend.store()) {
            // A copy, so later changes to the backend's list do not show in a list a test already
            // holds.
            return List.copyOf(Store.list(backend.store().user(userId), "cards"));
        }
    }

    /** The text of a view in the message dialog the fragment shows, once it shows one. */
    static String dialogText(Fragment host, int id) {
        // Looks the dialog up in the host's activity, since the fragment's dialog is attached
        // there, and reads the view with the given id.
        return text(find(host.requireActivity(), CustomDialog.class), id);
    }

    @Test
    public void listsTheLinkedCardsAndTheSwitchChoosesTheDefault() {
        // Member u1 has two linked cards and none selected.
        openMyCards("u1");
        RecyclerView list = listOf(page(ConnectedCardsFragment.class), R.id.cardRecyclerView, 2);

        // Both rows are fetched before tapping; the second is scrolled into view after the first.
        View first = scrolledRow(list, 0), second = scrolledRow(list, 1);
        assertEquals("Khan Bank", text(first, R.id.bankNameText));
        // The row masks the middle digits and groups the number in fours.
        assertEquals("4000 12** **** 1111", text(first, R.id.cartNumberText));
        assertEquals("BAT DORJ", text(first, R.id.holderText));
        assertEquals("Golomt Bank", text(second, R.id.bankNameText));

        // Choosing the second card stores card2 as the selection and hides that row's own switch.
        tap(second.findViewById(R.id.switchButton));
        assertEquals("card2", selectedCard());
        // Rows are fetched again after the tap because the list is rebound and old row views may
        // be reused.
        assertEquals(View.GONE, scrolledRow(list, 1).findViewById(R.id.switchButton).getVisibility());
        assertEquals(View.VISIBLE, scrolledRow(list, 0).findViewById(R.id.switchButton).getVisibility());

        // Switching back to the first card must move the selection, not add a second one.
        tap(scrolledRow(list, 0).findViewById(R.id.switchButton));
        assertEquals("card1", selectedCard());
        // Two choices in a row still leave exactly one MyCardSelected row, so each choice replaces
        // the last.
        assertEquals(1, Realm.getInstance(MyApplication.realmConfig).where(MyCardSelected.class).findAll().size());
        assertEquals(View.VISIBLE, scrolledRow(list, 1).findViewById(R.id.switchButton).getVisibility());
    }

    /** Taps "continue" on the card list and opens the bank's page the app starts for a result. */
    AddCardActivity startLinking(ConnectedCardsFragment cards) {
        // The continue button on the card list starts linking; its launch is checked below to be
        // the bank page.
        cards.requireView().findViewById(R.id.continueButton).performClick();
        // The launch may come after the click returns, so the test waits until MyCardActivity has
        // recorded it.
        waitUntil(() -> shadowOf(myCards).peekNextStartedActivityForResult() != null);
        // Taken rather than peeked so the record is off the queue, and kept in the field for
        // returnResult.
        linking = shadowOf(myCards).getNextStartedActivityForResult();
        assertEquals(AddCardActivity.class.getName(), linking.intent.getComponent().getClassName());
        return (AddCardActivity) open(linking.intent);
    }

    /** Submits the card number on the page the WebView loaded and follows the page's redirect through the WebView client. */
    static void submitOnBankPage(AddCardActivity page, String cardNumber) throws Exception {
        WebView webView = page.findViewById(R.id.webView);
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        // The WebView must have loaded a page served by the test backend under /bank/.
        assertTrue(pageUrl.startsWith(backend.url() + "/bank/"));
        HttpURLConnection form = (HttpURLConnection) new URL(pageUrl).openConnection();
        // Fetches the same page over HTTP to check that it carries the card number field a member
        // would fill.
        assertTrue(new String(form.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("name=\"cardNumber\""));
        // The client is asked about the bank page's own URL first; it must let that load go on, so
        // the activity is not finishing.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, pageUrl);
        assertFalse(page.isFinishing());

        // Submits the form as the browser would, appending cardNumber to the page URL's query.
        HttpURLConnection submit = (HttpURLConnection) new URL(pageUrl + "&cardNumber=" + cardNumber).openConnection();
        // Redirects are not followed so the 302 and its Location header can be read and handed to
        // the WebView client by hand.
        submit.setInstanceFollowRedirects(false);
        assertEquals(302, submit.getResponseCode());
        String redirect = submit.getHeaderField("Location");
        // The bank sends the browser to the app's add-card redirect URL with the result in its
        // query.
        assertTrue(redirect.startsWith(Constants.ADD_CARD_REDIRECT + "?"));
        // Fed to the client in the order a WebView would: page start, then the load request.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, redirect, null);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        // Seeing the redirect URL makes the page set its result and finish.
        assertTrue(page.isFinishing());
        // Once submitted, the bank page's URL answers 404, so a link serves only one submission.
        assertEquals(404, ((HttpURLConnection) new URL(pageUrl).openConnection()).getResponseCode());
    }

    /** Hands the bank page's result back to the card list, as Android does when it closes. */
    void returnResult(AddCardActivity page) {
        // The result code and intent the bank page set are delivered against the launch recorded
        // in linking; calling this before startLinking would fail on the null field.
        shadowOf(myCards).receiveResult(linking.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Idles the main looper so the fragment's handling of the result, and the backend call it
        // makes, can run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linksANewCardThroughTheBanksPageAndSelectsIt() throws Exception {
        openMyCards("u1");
        ConnectedCardsFragment cards = page(ConnectedCardsFragment.class);
        listOf(cards, R.id.cardRecyclerView, 2);

        // The list is loaded with both existing cards before linking, so the new card shows as a
        // third row.
        AddCardActivity page = startLinking(cards);
        submitOnBankPage(page, "4111222233334444");
        // A valid number yields RESULT_OK from the bank page.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        returnResult(page);

        assertEquals("Амжилттай", dialogText(cards, R.id.title));
        assertEquals("Card linked", dialogText(cards, R.id.desc));
        List<Map<String, Object>> stored = storedCards("u1");
        // The new card is appended after u1's two existing cards.
        assertEquals(3, stored.size());
        Map<String, Object> card = stored.get(2);
        // Stored masked: the first six and last four digits kept, the eight between replaced,
        // 4111222233334444 becoming 411122******4444.
        assertEquals("411122******4444", card.get("cardNumber"));
        // A freshly linked card becomes the selected one.
        assertEquals(card.get("cardId"), selectedCard());
        View row = scrolledRow(listOf(cards, R.id.cardRecyclerView, 3), 2);
        // Shown with the same masking as stored, regrouped into fours.
        assertEquals("4111 22** **** 4444", text(row, R.id.cartNumberText));
        assertEquals("Visa", text(row, R.id.bankNameText));
        // Its switch is hidden because it is the selected card.
        assertEquals(View.GONE, row.findViewById(R.id.switchButton).getVisibility());
    }

    @Test
    public void aFailedLinkingIsReportedAndLinksNothing() throws Exception {
        openMyCards("u1");
        ConnectedCardsFragment cards = page(ConnectedCardsFragment.class);
        listOf(cards, R.id.cardRecyclerView, 2);

        AddCardActivity page = startLinking(cards);
        submitOnBankPage(page, "1234");
        // An invalid number makes the bank page finish with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        returnResult(page);

        assertEquals("Цуцлагдлаа", dialogText(cards, R.id.title));
        assertEquals("Invalid card number", dialogText(cards, R.id.desc));
        // Nothing is added to the backend and no card becomes selected.
        assertEquals(2, storedCards("u1").size());
        assertEquals(null, selectedCard());
    }

    /** Opens the card menu of a row and taps delete, as a member would. */
    void deleteFromMenu(ConnectedCardsFragment cards, View row) {
        // The row's more button opens CardMenuDotFragment in the card list's child fragment
        // manager.
        row.findViewById(R.id.moreButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken from the child manager, where the list fragment adds its menu.
        CardMenuDotFragment menu = (CardMenuDotFragment) cards.getChildFragmentManager().getFragments().stream()
                .filter(CardMenuDotFragment.class::isInstance).findFirst().get();
        menu.requireView().findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Delete closes the menu whatever the backend then answers.
        assertFalse(menu.isAdded());
    }

    @Test
    public void deletesACardFromItsMenu() {
        openMyCards("u1");
        ConnectedCardsFragment cards = page(ConnectedCardsFragment.class);

        // Deletes the first card, the Khan Bank one.
        deleteFromMenu(cards, scrolledRow(listOf(cards, R.id.cardRecyclerView, 2), 0));
        // The list reloads to a single row once the backend confirms.
        RecyclerView list = listOf(cards, R.id.cardRecyclerView, 1);

        assertEquals("Карт устгагдлаа", dialogText(cards, R.id.desc));
        assertEquals("Golomt Bank", text(scrolledRow(list, 0), R.id.bankNameText));
        assertEquals(List.of("card2"), storedCards("u1").stream().map(c -> c.get("cardId")).toList());
    }

    @Test
    public void deletingACardTheServerNoLongerHasShowsItsErrorAndKeepsTheList() {
        openMyCards("u1");
        ConnectedCardsFragment cards = page(ConnectedCardsFragment.class);
        RecyclerView list = listOf(cards, R.id.cardRecyclerView, 2);
        // Removes the first card from the backend under the store's lock, after the list has shown
        // it, so the app deletes a card the server no longer has.
        synchronized (backend.store()) {
            Store.list(backend.store().user("u1"), "cards").remove(0);
        }

        deleteFromMenu(cards, scrolledRow(list, 0));
        assertEquals("Амжилтгүй", dialogText(cards, R.id.title));
        assertEquals("Card not found", dialogText(cards, R.id.desc));
        // On the error the list keeps both rows rather than dropping the one it tried to delete.
        assertEquals(2, list.getAdapter().getItemCount());
        // Only the card removed above is gone from the store.
        assertEquals(1, storedCards("u1").size());
    }

    @Test
    public void listsRecentTransactionsNewestFirst() {
        openMyCards("u1");
        ((TabLayout) myCards.findViewById(R.id.viewPagerTab)).getTabAt(1).view.performClick();
        // Tab index 1 holds the recent transactions; u1 has three.
        RecyclerView list = listOf(page(LastTransactionFragment.class), R.id.transactionsRecyclerView, 3);

        // Newest first: the first row is dated later than the third.
        View newest = scrolledRow(list, 0);
        assertEquals("Central store", text(newest, R.id.titleText));
        assertEquals("12,900", text(newest, R.id.amountText));
        assertEquals("2025.03.05", text(newest, R.id.bodyText));
        assertEquals("2025.02.14", text(scrolledRow(list, 2), R.id.bodyText));
        // Every stored transaction of u1 is listed, none filtered out.
        assertEquals(Store.list(backend.store().user("u1"), "transactions").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutCardsOrPurchasesGetsEmptyLists() {
        openMyCards("u2");
        // u2 has no cards and no transactions, so both adapters report zero items.
        RecyclerView cards = listOf(page(ConnectedCardsFragment.class), R.id.cardRecyclerView, 0);
        RecyclerView transactions = listOf(page(LastTransactionFragment.class), R.id.transactionsRecyclerView, 0);

        assertEquals(View.VISIBLE, cards.getVisibility());
        // Both lists stay visible and both progress bars are gone, so an empty answer still ends
        // loading.
        assertEquals(View.GONE, page(ConnectedCardsFragment.class).requireView().findViewById(R.id.progressLoading).getVisibility());
        assertEquals(View.VISIBLE, transactions.getVisibility());
        assertEquals(View.GONE, page(LastTransactionFragment.class).requireView().findViewById(R.id.loadingProgress).getVisibility());
    }

    @Test
    public void leavingMyCardsBeforeTheCardsArriveDoesNotCrash() {
        signIn("u1");
        // the card tab is laid out and asks for the cards, then the screen is left before the backend answers
        synchronized (backend.store()) {
            // Built with setup so the card tab is created and asks for its cards while the store's
            // lock is held.
            ActivityController<MyCardActivity> controller = Robolectric.buildActivity(MyCardActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Destroyed before the lock is released; the test passes when nothing throws, having
            // no asserts.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aCardMenuRebuiltAfterARotationOnlyCloses() {
        signIn("u1");
        // Built through a controller so the test can recreate the activity as a rotation does.
        ActivityController<MyCardActivity> controller = Robolectric.buildActivity(MyCardActivity.class).setup();
        myCards = controller.get();
        RecyclerView list = listOf(page(ConnectedCardsFragment.class), R.id.cardRecyclerView, 2);
        scrolledRow(list, 0).findViewById(R.id.moreButton).performClick();
        find(myCards, CardMenuDotFragment.class);

        // The menu fragment is restored by the fragment manager with the new activity.
        controller.recreate();
        myCards = controller.get();
        CardMenuDotFragment menu = find(myCards, CardMenuDotFragment.class);
        // The restored menu's delete is tapped.
        menu.requireView().findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isAdded());
        // The restored menu only closes: both cards stay in the backend.
        assertEquals(2, storedCards("u1").size());
    }
}
