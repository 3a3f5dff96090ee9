/*
 * Drives the IPO screens end to end under Robolectric, with a local backend whose store the tests
 * read and change directly. Each test signs a member in, opens the IPO screen through the home
 * screen's My CU tab, and then acts on views, bottom sheets and dialogs the way a user would.
 * Every wait goes through await, which moves the main looper's clock forward so the app's delayed
 * work runs between checks. The static controller set by openIpo is the one later pause, resume
 * and destroy calls act on, so it always refers to the IPO screen opened last. Helpers such as
 * orders, account and ipo read and edit the backend store so that tests can set a state before the
 * screen asks for it and check what it sent.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import central.express.cu.home.HomeActivity;
import backend.Store;

import central.express.cu.dialogs.CustomDialog;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.ipo.main.bottomsheet.PageBankInfo;
import central.express.cu.ipo.main.bottomsheet.PageBuy;
import central.express.cu.ipo.main.bottomsheet.PagePayment;
import central.express.cu.ipo.main.page_account.AdapterAccount;
import central.express.cu.ipo.main.page_account.PageAccount;
import central.express.cu.ipo.register.AdapterRegisterPager;
import central.express.cu.ipo.register.RegisterIpoUser;
import central.express.cu.ipo.register.pages.page2.InputFieldsRecyclerAdapter;
import central.express.cu.model.User;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The IPO screens, reached from My CU's IPO tile, against the backend stand-in. */
public class IpoJobsTest extends AppTest {

    /** The IPO screen's controller, to pause and resume it as Android does around the screens it opens. */
    private static ActivityController<ActivityMyIpo> controller;

    /** Opens the IPO screen from the home screen's My CU tab and waits for its bottom button. */
    private static ActivityMyIpo openIpo() {
        HomeActivity home = openHome();
        // the home feed is let in first: its answer arriving after the tab changed would fail in HomeFragment
        ViewGroup feed = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView().findViewById(R.id.container);
        // Polls until the home fragment's feed container has at least one child view, which shows
        // the feed answer has been handled.
        waitUntil(() -> feed.getChildCount() > 0);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.myCuTab);
        // Runs the main looper's pending tasks so the tab switch and its fragment transaction
        // finish before the My CU view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView().findViewById(R.id.myIpo).performClick();
        // The tile click only records an intent; the IPO screen is built from that intent and
        // taken through create, start and resume here, and its controller is kept for the tests
        // that pause or destroy it later.
        controller = Robolectric.buildActivity(ActivityMyIpo.class, shadowOf(home).getNextStartedActivity()).setup();
        ActivityMyIpo ipo = controller.get();
        // The bottom button's ready state is taken as the sign that the screen's first answers
        // have arrived, so callers can read its views straight away.
        await(() -> ipo.findViewById(R.id.bottom_button_state_ready).getVisibility() == View.VISIBLE);
        return ipo;
    }

    /** waitUntil, letting the app's timers run too. */
    private static void await(BooleanSupplier condition) {
        // A plain waitUntil would not move Robolectric's paused main looper, so posted and delayed
        // tasks would never run.
        waitUntil(() -> {
            // Each poll moves the looper clock on by 100 ms, so a countdown ticking once a second
            // advances one step every ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }


    /** The account tab's list, laid out, once it holds count rows and the orders' answer has replaced the placeholder row. */
    private static RecyclerView accountRows(ActivityMyIpo screen, int count) {
        ((ViewPager) screen.findViewById(R.id.viewPager_ipo)).setCurrentItem(1);
        // The list is looked up on the fragment returned by page, so it must be the page the pager
        // shows; requireView throws if that fragment has no view yet.
        RecyclerView rows = page(screen).requireView().findViewById(R.id.my_account_recyclerview);
        // Counting rows alone is not enough, because the placeholder row can fill the count before
        // the orders answer arrives; the second check makes the wait last until every row is real.
        await(() -> rows.getAdapter().getItemCount() == count
                && IntStream.range(0, count).noneMatch(i -> rows.getAdapter().getItemViewType(i) == AdapterAccount.TYPE_EMPTY));
        return laidOut(rows);
    }

    /** The account tab's list, laid out, once the answer of an empty orders list left the placeholder row under the section. */
    private static RecyclerView noOrderRows(ActivityMyIpo screen) {
        ((ViewPager) screen.findViewById(R.id.viewPager_ipo)).setCurrentItem(1);
        RecyclerView rows = page(screen).requireView().findViewById(R.id.my_account_recyclerview);
        // Three rows with the placeholder in the last slot is the state after an empty orders
        // answer; backend.quietFor also makes the wait last until the backend has had no traffic
        // for the given span, so no late answer changes the list afterwards.
        await(() -> rows.getAdapter().getItemCount() == 3 && rows.getAdapter().getItemViewType(2) == AdapterAccount.TYPE_EMPTY
                && backend.quietFor(200));
        return laidOut(rows);
    }

    /**
     * Forces a measure and layout at a fixed 1000 by 4000 size, because a RecyclerView only
     * creates and binds child views for rows during layout; callers then find rows by position.
     */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    private static PageAccount page(ActivityMyIpo screen) {
        // Page index 1 is the account tab; the cast fails if the pager adapter's item at that
        // index is not a PageAccount.
        return (PageAccount) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager_ipo)).getAdapter()).getItem(1);
    }

    /**
     * Returns the orders of the first account in the store whose user equals userId, or null when
     * no account matches; the scan holds the store's lock.
     */
    private static List<Map<String, Object>> orders(String userId) {
        synchronized (backend.store()) {
            for (Map<String, Object> account : backend.store().list("ipoAccounts")) {
                // An account with no user entry would throw a NullPointerException here, since
                // equals is called on the stored value.
                if (account.get("user").equals(userId)) return Store.list(account, "orders");
            }
        }
        return null;
    }

    /**
     * Same scan as orders but returns the account itself and takes no lock; tests use it to read
     * or set fields such as status, isPaid and userBank.
     */
    private static Map<String, Object> account(String userId) {
        for (Map<String, Object> account : backend.store().list("ipoAccounts")) {
            if (account.get("user").equals(userId)) return account;
        }
        return null;
    }

    /**
     * The IPO record with key cu; the tests set its estimated opening time and its final count
     * before opening the screen.
     */
    private static Map<String, Object> ipo() {
        return backend.store().find("ipos", "cu");
    }

    private static void openNow() {
        synchronized (backend.store()) {
            // Sets the opening time to one day before now in the backend's date format, so the
            // screen treats the IPO as already open; without this call the stored date stays in
            // the future and the tests see the countdown state.
            ipo().put("estimated", LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        }
    }

    @Test
    public void whileOpenTheProgressAndUnitPriceShow() {
        signIn("u1");
        openNow();
        // Sets the final count shown by the progress views; with 400 the screen is expected to
        // show the matching 25% figure.
        ipo().put("final", 400L);

        ActivityMyIpo screen = openIpo();

        // The percentage comes with a later answer than the ready button, so it is awaited rather
        // than read at once.
        await(() -> text(screen, R.id.ipo_percent).equals("25%"));
        assertEquals("400ш хувьцаа", text(screen, R.id.ipo_total));
        assertEquals("280₮", text(screen, R.id.ipo_price));
        assertEquals("2030-03-16 18:00:00-д хаагдана", text(screen, R.id.ipoCloseDate));
        assertEquals("Нэгжийн үнэ:280", text(screen, R.id.bottom_button_label));
        assertEquals("Захиалга өгөх", text(screen, R.id.bottom_button_title));
        // While open, the screen shows container_type_2 with progress and hides the countdown
        // container; the test before opening checks the reverse.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_type_2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_type_1).getVisibility());
    }

    @Test
    public void beforeOpeningACountdownRunsAndOrderingWaits() {
        signIn("u1");

        ActivityMyIpo screen = openIpo();

        // The countdown fields fill only once the countdown answer arrives and a timer tick has
        // run, which await's clock steps allow.
        await(() -> !text(screen, R.id.countdown_days).isEmpty());
        // the start date, shares and price come with the progress answer, asked for after the countdown's
        await(() -> !text(screen, R.id.info_start_date).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_type_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_type_2).getVisibility());
        assertEquals("2030-03-02 10:00:00", text(screen, R.id.info_start_date));
        assertEquals("1000000", text(screen, R.id.info_total_shares));
        assertEquals("280₮", text(screen, R.id.info_price));
        // Before opening, the order button does not open the buy sheet and only shows a toast.
        screen.findViewById(R.id.bottom_button).performClick();
        assertEquals("Та IPO нээгдсэний дараа захиалга өгөх боломжтой", ShadowToast.getTextOfLatestToast());

        // the stored answers are used from then on: the server is not asked again
        ipo().put("estimated", "2030-04-01T10:00:00");
        // Opening a second screen also replaces the static controller with the new screen's one.
        ActivityMyIpo again = openIpo();
        await(() -> !text(again, R.id.info_start_date).isEmpty());
        assertEquals("2030-03-02 10:00:00", text(again, R.id.info_start_date));
    }

    @Test
    public void theProspectusAndEsgReportDownloadAndOpen() throws Exception {
        signIn("u1");
        ActivityMyIpo screen = openIpo();

        screen.findViewById(R.id.btn_download_prospectus).performClick();
        screen.findViewById(R.id.btn_download_esg).performClick();
        await(() -> text(screen, R.id.btn_text_pro).equals("Нээх") && text(screen, R.id.btn_text_esg).equals("Нээх"));

        // Downloads are saved under the app's external Download directory in fetch/cu_ipo, and
        // both files share that folder.
        File pro = new File(screen.getExternalFilesDir("Download"), "fetch/cu_ipo/investment_overview.pdf");
        // The bytes are decoded as ISO-8859-1 so every byte maps to exactly one character and the
        // PDF header can be compared as text.
        assertTrue(new String(Files.readAllBytes(pro.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertTrue(new File(pro.getParentFile(), "esg_report.pdf").exists());
        PDFView pdf = screen.findViewById(R.id.pdfView);
        // Once the file exists, the same button opens it in the in-app viewer instead of
        // downloading it again.
        screen.findViewById(R.id.btn_download_prospectus).performClick();
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(View.GONE, screen.appBarLayout.getVisibility());
        // the view opened the file and handed it to its renderer, whose native library exists only on Android
        await(() -> !ShadowLog.getLogsForTag("PDFView").isEmpty());
        // The first PDFView log entry holds the loading error, which shows the file reached the
        // renderer.
        assertTrue(ShadowLog.getLogsForTag("PDFView").get(0).throwable instanceof UnsatisfiedLinkError);
        // A back press while the viewer is shown hides it and brings the app bar back instead of
        // closing the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, pdf.getVisibility());
        assertEquals(View.VISIBLE, screen.appBarLayout.getVisibility());
    }

    @Test
    public void myAccountAndPendingOrdersShow() {
        signIn("u1");
        ActivityMyIpo screen = openIpo();

        // Three rows for u1: the account row at 0 and the pending order at 2; the row between them
        // is not checked.
        RecyclerView rows = accountRows(screen, 3);

        assertEquals("Golomt Capital", text(row(rows, 0), R.id.broker_name));
        assertEquals("28280 ₮", text(row(rows, 0), R.id.account_balance));
        assertEquals("100ш хувьцаа", text(row(rows, 2), R.id.quantity));
        assertEquals("28280₮", text(row(rows, 2), R.id.price));
        assertEquals("2030-03-03T09:00:00", text(row(rows, 2), R.id.requested_date));
        // The page keeps the loaded account, and its id is what later order calls use; it becomes
        // -1 once the order is cancelled.
        assertEquals(1, page(screen).accountModel.id);
    }

    @Test
    public void depositInstructionsAreCopied() {
        signIn("u1");
        ActivityMyIpo screen = openIpo();
        RecyclerView rows = accountRows(screen, 3);

        // On an active account row, btn_deposit opens the payment instructions sheet rather than a
        // payment page.
        row(rows, 0).findViewById(R.id.btn_deposit).performClick();
        PagePayment sheet = find(screen, PagePayment.class);
        View view = sheet.requireView();
        assertEquals("Golomt Capital", text(view, R.id.line1_receiver));
        assertEquals("Golomt Bank", text(view, R.id.line2_bank_name));
        assertEquals("УП90051212", text(view, R.id.line4_description));
        // Only the button that was tapped changes its label to the copied text; the receiver's
        // button keeps its default label, as the next check shows.
        view.findViewById(R.id.btn3_bank_number).performClick();

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1105006007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Хуулсан", text(view, R.id.btn3_text_bank_number));
        assertEquals("Хуулах", text(view, R.id.btn1_text_receiver));
        view.findViewById(R.id.confirm_button).performClick();
        // Confirm closes the sheet, and getDialog becomes null once the dismissal has been
        // processed.
        await(() -> sheet.getDialog() == null);
    }

    @Test
    public void aPendingOrderIsCancelled() {
        signIn("u1");
        ActivityMyIpo screen = openIpo();
        RecyclerView rows = accountRows(screen, 3);

        row(rows, 2).findViewById(R.id.btn_cancel_order).performClick();
        CustomDialog confirm = find(screen, CustomDialog.class);
        // The cancel only runs after the confirmation dialog's OK, not on the first tap.
        confirm.getDialog().findViewById(R.id.okButton).performClick();

        // After the cancel, the list returns to three rows with the placeholder in the order slot.
        await(() -> rows.getAdapter().getItemCount() == 3 && rows.getAdapter().getItemViewType(2) == AdapterAccount.TYPE_EMPTY);
        assertEquals("Order cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(orders("u1").isEmpty());
        // The account model's id is reset to -1 along with the order.
        assertEquals(-1, page(screen).accountModel.id);
    }

    @Test
    public void sharesAreSubscribed() {
        signIn("u1");
        openNow();
        // Starts u1 with no orders so the bottom button offers a new order instead of asking to
        // cancel the existing one.
        orders("u1").clear();
        ActivityMyIpo screen = openIpo();
        noOrderRows(screen);
        ((ViewPager) screen.findViewById(R.id.viewPager_ipo)).setCurrentItem(0);
        await(() -> text(screen, R.id.bottom_button_label).equals("Нэгжийн үнэ:280"));

        // The bottom button reads the page's account state, so noOrderRows must have loaded it
        // first.
        screen.findViewById(R.id.bottom_button).performClick();
        PageBuy sheet = find(screen, PageBuy.class);
        // a price that the amount rule itself gives, for 3 units
        sheet.price.requestFocus();
        // The sheet converts in the direction of the field that has focus. The shown pairs fit a
        // cost of 282.8 per unit: 848 / 282.8 ≈ 2.9986, which the sheet shows as 3 units.
        sheet.price.setText("848");
        assertEquals("3", sheet.amount.getText().toString());
        sheet.amount.requestFocus();
        // With focus on the amount, 100 units give 100 × 282.8 = 28,280, shown with thousands
        // separators.
        sheet.amount.setText("100");
        assertEquals("28,280", sheet.price.getText().toString());
        sheet.requireView().findViewById(R.id.confirm_button).performClick();

        // After a successful order the screen moves to the account tab by itself, as the next
        // check on the pager shows.
        RecyclerView rows = accountRows(screen, 3);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager_ipo)).getCurrentItem());
        assertEquals("100ш хувьцаа", text(row(rows, 2), R.id.quantity));
        assertEquals(1, orders("u1").size());
        assertEquals(100L, orders("u1").get(0).get("quantity"));
        // The order is stored with a whole quantity and the price as a double, matching the amount
        // shown in the sheet.
        assertEquals(28280.0, orders("u1").get(0).get("price"));
    }

    @Test
    public void aSubscriptionTheServerRefusesShowsItsMessage() {
        signIn("u1");
        openNow();
        orders("u1").clear();
        // A final count of 50 leaves too few shares for 100, so the backend refuses the order.
        ipo().put("final", 50L);
        ActivityMyIpo screen = openIpo();
        noOrderRows(screen);
        await(() -> text(screen, R.id.bottom_button_label).equals("Нэгжийн үнэ:280"));

        screen.findViewById(R.id.bottom_button).performClick();
        PageBuy sheet = find(screen, PageBuy.class);
        sheet.price.requestFocus();
        sheet.price.setText("28280");
        assertEquals("100", sheet.amount.getText().toString());
        sheet.requireView().findViewById(R.id.confirm_button).performClick();

        // The server's own refusal message is shown as the toast, and nothing is stored.
        await(() -> "Not enough shares left".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders("u1").isEmpty());
    }

    @Test
    public void anExistingOrderIsCancelledBeforeANewOneAndAnInactiveAccountCannotOrder() {
        signIn("u1");
        openNow();
        ActivityMyIpo screen = openIpo();
        accountRows(screen, 3);

        // With an order already pending, the bottom button opens a confirmation to cancel it
        // instead of the buy sheet.
        screen.findViewById(R.id.bottom_button).performClick();
        CustomDialog confirm = find(screen, CustomDialog.class);
        confirm.getDialog().findViewById(R.id.okButton).performClick();
        // the app's answer to the cancel (its toast), not only the stand-in's state
        await(() -> orders("u1").isEmpty() && "Order cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // The account is made pending in the store and then fetched again, so the page holds the
        // new status before the button is tried.
        account("u1").put("status", "pending");
        page(screen).getMyAccountRequest();
        await(() -> "pending".equals(page(screen).accountModel.getStatus()));
        // An account that is not yet open gets a toast instead of a sheet or a confirmation.
        screen.findViewById(R.id.bottom_button).performClick();
        assertEquals("Таны данс хараахан нээгдээгүй байна.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFeePageRefusesAndTheAccountStaysUnpaid() throws Exception {
        // u3's account is unpaid, so its only row offers the fee payment.
        signIn("u3");
        ActivityMyIpo screen = openIpo();
        RecyclerView rows = accountRows(screen, 1);
        assertEquals("Төлбөр төлөх", text(row(rows, 0), R.id.btn_text));

        row(rows, 0).findViewById(R.id.btn_deposit).performClick();
        // The fee button starts a separate payment screen whose WebView loads the backend's pay
        // page for account 2.
        Activity payment = open(shadowOf(screen).getNextStartedActivity());
        WebView web = payment.findViewById(R.id.payment_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.url() + "/ipo/pay/2", url);
        // the WebView's part: load the page, follow its link and let the app see the link's URL
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The greedy leading .* makes the pattern capture the last href in the page; that path is
        // joined to the backend URL.
        String link = backend.url() + page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        String refusal = new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Hands the link to the app's WebViewClient as a main-frame GET, so the app's handling of
        // the URL runs as on a device.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link));

        // the billing stand-in never takes the fee: the app stays on its refusal
        assertTrue(refusal.contains("The payment was declined"));
        // The client loads the link in the WebView and does not close the screen or show a toast
        // for this URL.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertFalse(payment.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(false, account("u3").get("isPaid"));
        assertEquals("pending", account("u3").get("status"));
    }

    /**
     * A minimal WebResourceRequest for a main-frame GET with a user gesture, no redirect and no
     * request headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void theDividendBankAccountIsRegistered() {
        signIn("u3");
        // Marks the account paid and active before the screen opens, so its row offers bank
        // registration.
        account("u3").put("isPaid", true);
        account("u3").put("status", "success");
        ActivityMyIpo screen = openIpo();
        RecyclerView rows = accountRows(screen, 1);
        assertEquals("Бүртгүүлэх", text(row(rows, 0), R.id.btn_text));

        row(rows, 0).findViewById(R.id.btn_deposit).performClick();
        PageBankInfo sheet = find(screen, PageBankInfo.class);
        View view = sheet.requireView();
        // Opens the bank chooser, then picks the list's entry at index 1.
        view.findViewById(R.id.choose_bank).performClick();
        ((Spinner) view.findViewById(R.id.bank_list)).setSelection(1);
        // Spinner selection callbacks are posted to the main looper, so they must run before the
        // sheet reads the chosen bank.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without an account number shows a toast and keeps the sheet open.
        view.findViewById(R.id.confirm_button).performClick();
        assertEquals("Дансны дугаараа оруулна уу", ShadowToast.getTextOfLatestToast());
        sheet.accountNumber.setText("1100223344");
        sheet.user.setText("Saraa B.");
        view.findViewById(R.id.confirm_button).performClick();

        // The sheet closes and the account is loaded again, now with three rows.
        await(() -> sheet.getDialog() == null && rows.getAdapter().getItemCount() == 3);
        assertEquals(Map.of("user_bank_name", "Голомт банк", "user_bank_number", "1100223344", "user_bank_account_name", "Saraa B."), account("u3").get("userBank"));
        // The list's row count changed after the earlier layout, so a new layout pass binds the
        // rows again before row 0 is read.
        rows.layout(0, 0, 1000, 4000);
        assertEquals("Apex Capital", text(row(rows, 0), R.id.broker_name));
    }

    @Test
    public void aSecuritiesAccountIsLinkedIn3Pages() throws Exception {
        signIn("u2");
        ActivityMyIpo screen = openIpo();
        assertEquals("Данс холбох", text(screen, R.id.bottom_button_title));
        screen.findViewById(R.id.bottom_button).performClick();
        // u2 has no securities account, so the bottom button starts the registration screen
        // instead of an order.
        RegisterIpoUser register = (RegisterIpoUser) open(shadowOf(screen).getNextStartedActivity());
        ViewPager2 pager = register.findViewById(R.id.viewpager_ipo_register);
        List<Fragment> pages = ((AdapterRegisterPager) pager.getAdapter()).registerPages;
        View next = register.findViewById(R.id.bottom_button);

        pick(register, R.id.btn_img_upload_gallery);
        // The front photo's reading is stored under response_from_page1 once the server answers.
        await(() -> !prefs(register).getString("response_from_page1", "").isEmpty());
        // With only the front given, the button stays on the first page.
        next.performClick();
        assertEquals(0, pager.getCurrentItem());
        pick(register, R.id.btn_back_img_upload_gallery);
        next.performClick();

        // page 2: the card's details, with the e-mail this member never gave; the button waits for it
        RecyclerView fields = pages.get(1).requireView().findViewById(R.id.input_fields);
        // Page two shows seven fields built from the card's reading; index 2 holds the register
        // number, 3 the e-mail and 5 the address.
        await(() -> fields.getAdapter().getItemCount() == 7);
        laidOut(fields);
        // The e-mail field is kept from the first layout and filled later; the next tap with it
        // empty stays on page two.
        EditText email = fields.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.input_field);
        assertEquals("УП95110312", ((EditText) fields.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.input_field)).getText().toString());
        assertEquals("Campus Road 4, dormitory 2", text(fields.findViewHolderForAdapterPosition(5).itemView, R.id.addressText));
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        email.setText("saraa@example.com");
        next.performClick();

        // page 3: not a client of either broker, so both are offered
        RecyclerView brokers = pages.get(2).requireView().findViewById(R.id.brokers);
        // The third page lists three items, with the broker to pick at position 2.
        await(() -> brokers.getAdapter().getItemCount() == 3);
        laidOut(brokers);
        assertEquals("'Голомт Капитал ҮЦК' ХХК", text(brokers.findViewHolderForAdapterPosition(2).itemView, R.id.broker_name));
        // Taps the broker row's container to choose that broker before going on.
        brokers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container).performClick();
        next.performClick();

        // The thank-you dialog is shown in the activity that hosts page three; its OK finishes
        // registration and records accountCreated in the preferences.
        CustomDialog thanks = find(pages.get(2).requireActivity(), CustomDialog.class);
        thanks.getDialog().findViewById(R.id.okButton).performClick();
        assertTrue(register.isFinishing());
        assertTrue(prefs(register).getBoolean("accountCreated", false));
        Map<String, Object> account = account("u2");
        assertEquals("golomtcapital", account.get("broker"));
        assertEquals("УП95110312", account.get("registerNumber"));
        assertEquals("saraa@example.com", account.get("email"));
        assertEquals("4", account.get("addressId"));

        // back on the IPO screen the new account shows once, and the button no longer registers
        controller.pause().resume();
        // Resuming makes the screen ask for the account again; the title changes once it arrives,
        // and the quiet wait keeps a duplicate answer from going unseen.
        await(() -> text(screen, R.id.bottom_button_title).equals("Захиалга өгөх") && backend.quietFor(200));
        screen.findViewById(R.id.bottom_button).performClick();
        assertEquals("Та IPO нээгдсэний дараа захиалга өгөх боломжтой", ShadowToast.getTextOfLatestToast());
        // One adapter item shows the new account appears once and is not duplicated by the
        // refresh.
        assertEquals(1, page(screen).accountAdapter.getItemCount());
    }

    /**
     * The app's preference file, named by its string resource and opened in private mode.
     */
    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /** Picks an ID-card photo from the gallery through the image picker. */
    private static void pick(Activity register, int button) throws Exception {
        // One file per button id, so the front and rear photos are separate files.
        File photo = new File(register.getCacheDir(), "card" + button + ".jpg");
        // A 640 by 400 RGB image with a filled rectangle, written as JPEG, gives the upload real
        // image bytes.
        BufferedImage card = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        card.getGraphics().fillRect(40, 40, 200, 120);
        ImageIO.write(card, "jpg", photo);
        register.findViewById(button).performClick();
        // The button starts the picker for a result; its intent is kept so the result can be
        // returned against it.
        Intent pickerIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        Activity picker = open(pickerIntent);
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker's own gallery request is answered with the photo's file URI, as a gallery app
        // would.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(picker::isFinishing);
        // Returns the picker's result code and data to the registration screen with the original
        // intent.
        shadowOf(register).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theRegistrationGoesOnAfterItsScreenIsRecreated() throws Exception {
        signIn("u2");
        ActivityMyIpo screen = openIpo();
        screen.findViewById(R.id.bottom_button).performClick();
        // as on a rotation: Android builds the screen anew and restores the pages it showed
        RegisterIpoUser register = Robolectric.buildActivity(RegisterIpoUser.class, shadowOf(screen).getNextStartedActivity()).setup().recreate().get();
        ViewPager2 pager = register.findViewById(R.id.viewpager_ipo_register);

        pick(register, R.id.btn_img_upload_gallery);
        await(() -> !prefs(register).getString("response_from_page1", "").isEmpty());
        pick(register, R.id.btn_back_img_upload_gallery);
        register.findViewById(R.id.bottom_button).performClick();

        // After recreation the pager keeps working: both photos move it on to page two.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView fields = ((AdapterRegisterPager) pager.getAdapter()).registerPages.get(1).requireView().findViewById(R.id.input_fields);
        await(() -> fields.getAdapter().getItemCount() == 7);
    }

    @Test
    public void aCardReadingWithoutAnEmailKeepsEachFieldUnderItsOwnKey() throws Exception {
        signIn("u2");
        ActivityMyIpo screen = openIpo();
        screen.findViewById(R.id.bottom_button).performClick();
        RegisterIpoUser register = (RegisterIpoUser) open(shadowOf(screen).getNextStartedActivity());
        ViewPager2 pager = register.findViewById(R.id.viewpager_ipo_register);

        pick(register, R.id.btn_img_upload_gallery);
        await(() -> !prefs(register).getString("response_from_page1", "").isEmpty());
        // the card's reading carries no e-mail at all
        JSONObject card = new JSONObject(prefs(register).getString("response_from_page1", ""));
        card.remove("email");
        prefs(register).edit().putString("response_from_page1", card.toString()).commit();
        pick(register, R.id.btn_back_img_upload_gallery);
        register.findViewById(R.id.bottom_button).performClick();

        RecyclerView fields = ((AdapterRegisterPager) pager.getAdapter()).registerPages.get(1).requireView().findViewById(R.id.input_fields);
        // Waits until the second-to-last field is the address, rather than for a fixed count,
        // because the e-mail-less reading may give a different count.
        await(() -> fields.getAdapter().getItemCount() > 2
                && fields.getAdapter().getItemViewType(fields.getAdapter().getItemCount() - 2) == InputFieldsRecyclerAdapter.TYPE_ADDRESS);
        laidOut(fields);
        // The phone number keeps its own key and the e-mail key stays empty when the reading has
        // no e-mail.
        assertEquals(card.getString("phone_number"), prefs(register).getString("phone_number", ""));
        assertEquals("", prefs(register).getString("email", ""));
    }

    @Test
    public void aHugeAmountIsPricedWholeAndNotOrdered() {
        signIn("u1");
        openNow();
        orders("u1").clear();
        ActivityMyIpo screen = openIpo();
        noOrderRows(screen);
        await(() -> text(screen, R.id.bottom_button_label).equals("Нэгжийн үнэ:280"));

        screen.findViewById(R.id.bottom_button).performClick();
        PageBuy sheet = find(screen, PageBuy.class);
        sheet.amount.requestFocus();
        // Ten billion is above the largest int (2,147,483,647), so the amount must be parsed as a
        // wider type.
        sheet.amount.setText("10000000000");
        // 10,000,000,000 × 282.8 = 2,828,000,000,000, shown in full with separators.
        assertEquals("2,828,000,000,000", sheet.price.getText().toString());
        sheet.requireView().findViewById(R.id.confirm_button).performClick();

        // Such an order is not stored: the app shows its general error toast.
        assertEquals("Алдаа гарлаа дахин оролдоно уу.", ShadowToast.getTextOfLatestToast());
        assertTrue(orders("u1").isEmpty());
    }

    @Test
    public void aCancelAnsweredAfterLeavingTheScreenDoesNotCrash() {
        signIn("u1");
        ActivityMyIpo screen = openIpo();
        RecyclerView rows = accountRows(screen, 3);

        row(rows, 2).findViewById(R.id.btn_cancel_order).performClick();
        find(screen, CustomDialog.class).getDialog().findViewById(R.id.okButton).performClick();
        // Finishes and destroys the screen before the cancel's answer comes, so the answer arrives
        // with no screen left.
        screen.finish();
        controller.pause().stop().destroy();

        // The test passes if the answer is handled after destruction without an exception.
        await(() -> orders("u1").isEmpty() && backend.quietFor(200));
    }

    @Test
    public void anIdCardThatIsNotReadCountsForNothingAndIsRemovedAlone() throws Exception {
        // The original token is kept so it can be put back after the expired one.
        String token = signIn("u2").getToken();
        ActivityMyIpo screen = openIpo();
        screen.findViewById(R.id.bottom_button).performClick();
        RegisterIpoUser register = (RegisterIpoUser) open(shadowOf(screen).getNextStartedActivity());
        ViewPager2 pager = register.findViewById(R.id.viewpager_ipo_register);

        // the rear first, then a front sent with an expired sign-in, which the server refuses
        pick(register, R.id.btn_back_img_upload_gallery);
        // Replaces the stored token so the server refuses the front photo's reading.
        changeStored(realm -> realm.where(User.class).findFirst().setToken("expired"));
        pick(register, R.id.btn_img_upload_gallery);
        await(() -> "Алдаа гарлаа, та зургын чанараа шалгаад дахин оролдоно уу".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs(register).getString("response_from_page1", ""));
        // Without a read front the button stays on the first page, even though the rear is
        // present.
        register.findViewById(R.id.bottom_button).performClick();
        assertEquals(0, pager.getCurrentItem());

        // removing that front keeps the rear, so a front read next completes the page
        register.findViewById(R.id.btn_remove_img).performClick();
        changeStored(realm -> realm.where(User.class).findFirst().setToken(token));
        // With the token back, a new front reading plus the kept rear completes the page.
        pick(register, R.id.btn_img_upload_gallery);
        await(() -> !prefs(register).getString("response_from_page1", "").isEmpty());
        register.findViewById(R.id.bottom_button).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void anIdCardReadingAnsweredAfterLeavingTheScreenDoesNotCrash() throws Exception {
        signIn("u2");
        ActivityMyIpo screen = openIpo();
        screen.findViewById(R.id.bottom_button).performClick();
        // The controller is kept so the registration screen can be destroyed right after a photo
        // is sent.
        ActivityController<RegisterIpoUser> register = Robolectric.buildActivity(RegisterIpoUser.class, shadowOf(screen).getNextStartedActivity()).setup();
        pick(register.get(), R.id.btn_img_upload_gallery);
        // Nothing is awaited after destruction, so the test passes as long as the pick and the
        // teardown throw nothing.
        register.pause().stop().destroy();
    }
}
