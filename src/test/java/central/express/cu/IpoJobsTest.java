package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import central.express.cu.home.HomeActivity;
import central.express.cu.ipo.main.ActivityMyIpo;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 54-62: the IPO screens, reached from My CU's IPO tile, against the backend stand-in. */
public class IpoJobsTest extends AppTest {

    /** Opens the IPO screen from the home screen's My CU tab and waits for its bottom button. */
    private static ActivityMyIpo openIpo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.myCuTab);
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView().findViewById(R.id.myIpo).performClick();
        ActivityMyIpo ipo = (ActivityMyIpo) open(shadowOf(home).getNextStartedActivity());
        await(() -> ipo.findViewById(R.id.bottom_button_state_ready).getVisibility() == View.VISIBLE);
        return ipo;
    }

    /** waitUntil, letting the app's timers run too. */
    private static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> ipo() {
        return backend.store().find("ipos", "cu");
    }

    private static void openNow() {
        synchronized (backend.store()) {
            ipo().put("estimated", LocalDateTime.now().minusDays(1).withNano(0).toString());
        }
    }

    @Test
    public void job54_whileOpenTheProgressAndUnitPriceShow() {
        signIn("u1");
        openNow();
        ipo().put("final", 400L);

        ActivityMyIpo screen = openIpo();

        await(() -> text(screen, R.id.ipo_percent).equals("25%"));
        assertEquals("400ш хувьцаа", text(screen, R.id.ipo_total));
        assertEquals("280₮", text(screen, R.id.ipo_price));
        assertEquals("2030-03-16 18:00:00-д хаагдана", text(screen, R.id.ipoCloseDate));
        assertEquals("Нэгжийн үнэ:280", text(screen, R.id.bottom_button_label));
        assertEquals("Захиалга өгөх", text(screen, R.id.bottom_button_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_type_2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_type_1).getVisibility());
    }

    @Test
    public void beforeOpeningACountdownRunsAndOrderingWaits() {
        signIn("u1");

        ActivityMyIpo screen = openIpo();

        await(() -> !text(screen, R.id.countdown_days).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_type_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_type_2).getVisibility());
        assertEquals("2030-03-02 10:00:00", text(screen, R.id.info_start_date));
        assertEquals("1000000", text(screen, R.id.info_total_shares));
        assertEquals("280₮", text(screen, R.id.info_price));
        screen.findViewById(R.id.bottom_button).performClick();
        assertEquals("Та IPO нээгдсэний дараа захиалга өгөх боломжтой", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job55_theProspectusAndEsgReportDownloadAndOpen() throws Exception {
        signIn("u1");
        ActivityMyIpo screen = openIpo();

        screen.findViewById(R.id.btn_download_prospectus).performClick();
        screen.findViewById(R.id.btn_download_esg).performClick();
        await(() -> text(screen, R.id.btn_text_pro).equals("Нээх") && text(screen, R.id.btn_text_esg).equals("Нээх"));

        File pro = new File(screen.getExternalFilesDir("Download"), "fetch/cu_ipo/investment_overview.pdf");
        assertTrue(new String(Files.readAllBytes(pro.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertTrue(new File(pro.getParentFile(), "esg_report.pdf").exists());
        PDFView pdf = screen.findViewById(R.id.pdfView);
        screen.findViewById(R.id.btn_download_prospectus).performClick();
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(View.GONE, screen.appBarLayout.getVisibility());
        // the view opened the file and handed it to its renderer, whose native library exists only on Android
        await(() -> !ShadowLog.getLogsForTag("PDFView").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PDFView").get(0).throwable instanceof UnsatisfiedLinkError);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, pdf.getVisibility());
        assertEquals(View.VISIBLE, screen.appBarLayout.getVisibility());
    }
}
