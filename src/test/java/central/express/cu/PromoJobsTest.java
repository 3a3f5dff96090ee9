/*
 * Robolectric tests for the promo tab, the promotion detail screens, missions and awards. tab
 * signs a user in, opens home, waits for the home feed, then selects a bottom tab and waits until
 * a given view in the fragment at homeContainer is visible. promoType taps a promotion type and
 * returns the shared section container. tap clicks a row's select button and opens whatever
 * activity that started. Expected values come either from backend.store() lists or from literal
 * texts of the stored promotions. myMissions keeps the opened MissionActivity in a field so later
 * taps can start from it, while quantity and checked measure cart totals and ticked mission steps.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Store;

import central.express.cu.home.HomeActivity;
import central.express.cu.missions.MissionActivity;
import central.express.cu.promo.DiscountActivity;
import central.express.cu.promo.EventActivity;
import central.express.cu.promo.FbpActivity;
import central.express.cu.promo.OfferActivity;
import central.express.cu.promo.OtherActivity;
import central.express.cu.reward.AwardActivity;
import central.express.cu.reward.AwardDetailActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Promotions, their details, missions and awards. */
public class PromoJobsTest extends AppTest {

    /**
     * Set by tab, and used by tests as the activity whose started intent tap reads.
     */
    HomeActivity home;

    /** Signs u1 in, opens home and picks a bottom tab; returns the tab's view once it has loaded. */
    View tab(int tabId, int loadedViewId) {
        // Uses u1 as the signed-in user.
        return tab("u1", tabId, loadedViewId);
    }

    View tab(String userId, int tabId, int loadedViewId) {
        signIn(userId);
        home = openHome();
        // The home feed's answer is let in first: it fills views of the home tab, which a quick switch detaches.
        ViewGroup feed = home.findViewById(R.id.container);
        waitUntil(() -> feed.getChildCount() > 0);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(tabId);
        // The tab counts as loaded only when a fragment sits in homeContainer, has a view, and
        // shows the given view as VISIBLE.
        waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
            return f != null && f.getView() != null && f.getView().findViewById(loadedViewId).getVisibility() == View.VISIBLE;
        });
        // Returns the view of the fragment that passed the wait, which is the one now in
        // homeContainer.
        return home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView();
    }


    /** Taps a row's button and opens the screen it starts. */
    static Activity tap(Activity from, View row) {
        row.findViewById(R.id.selectButton).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // A tap that started nothing fails here with an assertion, instead of null reaching open.
        assertNotNull(next);
        return open(next);
    }

    /** The promo tab with the type at a position chosen; returns the section container. */
    ViewGroup promoType(View promo, int position) {
        RecyclerView types = promo.findViewById(R.id.promoTypeRecyclerView);
        // Selecting a type row refills promoContainer with that type's sections; the first child
        // holds the chosen type's list.
        row(types, position).findViewById(R.id.selectButton).performClick();
        row(types, position);
        return promo.findViewById(R.id.promoContainer);
    }

    @Test
    public void thePromoTabListsTheActivePromotionsByTypeUnderThePromoBanners() {
        View promo = tab(R.id.promoTab, R.id.container);

        RecyclerView types = promo.findViewById(R.id.promoTypeRecyclerView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            shown.add(text(row(types, i), R.id.categoryText));
        }
        List<String> active = new ArrayList<>();
        for (Map<String, Object> p : backend.store().list("promotions")) {
            // Only promotions with isActive set to Boolean.TRUE and types other than "BANNER" are
            // expected as type rows, in store order. A missing isActive counts as inactive, and an
            // active "BANNER" entry is left out.
            if (Boolean.TRUE.equals(p.get("isActive")) && !"BANNER".equals(p.get("types"))) active.add((String) p.get("name"));
        }
        assertEquals(active, shown);
        // The banner pager is the first child of itemContainer, with one page per stored banner of
        // type PROMO_BANNER.
        ViewPager banners = (ViewPager) ((ViewGroup) promo.findViewById(R.id.itemContainer)).getChildAt(0);
        assertEquals(backend.store().list("banners").stream().filter(b -> b.get("type").equals("PROMO_BANNER")).count(), banners.getAdapter().getCount());

        // Before any type is tapped, the first section lists the offers of promotion pr1.
        RecyclerView offers = (RecyclerView) ((ViewGroup) promo.findViewById(R.id.promoContainer)).getChildAt(0);
        assertEquals(Store.list(backend.store().find("promotions", "pr1"), "offers").size(), offers.getAdapter().getItemCount());
        assertEquals("Snack offer", text(row(offers, 0), R.id.nameText));

        // Position 1 is the mission type, which shows two sections: own missions first and partner
        // missions second.
        ViewGroup fbps = promoType(promo, 1);
        assertEquals(2, fbps.getChildCount());
        RecyclerView own = fbps.getChildAt(0).findViewById(R.id.fbpsRecyclerView);
        RecyclerView partner = fbps.getChildAt(1).findViewById(R.id.fbpsRecyclerView);
        assertEquals("Water 5 + 1", text(row(own, 0), R.id.nameText));
        assertEquals("Yogurt 3 + 1", text(row(partner, 0), R.id.nameText));
        assertEquals(1, own.getAdapter().getItemCount());
    }

    @Test
    public void eachPromotionTypeOpensItsDetailScreen() {
        View promo = tab(R.id.promoTab, R.id.container);

        // Position 0 lists offers. Row 1 opens the Lunch offer screen, with its description below
        // the name.
        OfferActivity offer = (OfferActivity) tap(home, row((RecyclerView) promoType(promo, 0).getChildAt(0), 1));
        assertEquals("Lunch offer", text(offer, R.id.nameText));
        assertEquals("Sandwich at a lunch price", text(offer, R.id.descriptionText));

        EventActivity event = (EventActivity) tap(home, row((RecyclerView) promoType(promo, 2).getChildAt(0), 0));
        assertEquals("Tasting day", text(event, R.id.nameText));
        assertEquals("Central store", text(event, R.id.addressText));

        DiscountActivity discount = (DiscountActivity) tap(home, row((RecyclerView) promoType(promo, 3).getChildAt(0), 0));
        // The discount screen shows its validity range in nameText.
        assertEquals("2025.01.01 - 2026.12.31", text(discount, R.id.nameText));

        OtherActivity other = (OtherActivity) tap(home, row((RecyclerView) promoType(promo, 5).getChildAt(0), 1));
        assertEquals("Recycling", text(other, R.id.title));
        // The body of the other-type promotion is loaded into the WebView through
        // loadDataWithBaseURL and read back from the shadow's last call.
        assertEquals("Bring back your bottles to any store.", shadowOf((WebView) other.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        // The home feed's offer row opens the same screen.
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.homeTab);
        // Idling lets the home fragment attach again before its feed is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup feed = home.findViewById(R.id.container);
        waitUntil(() -> feed.getChildCount() > 0);
        // Looks for the section titled "Offers" and taps its first row. If no such section exists,
        // offer still holds the Lunch offer screen from above, and the final assert fails on its
        // name.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View section = feed.getChildAt(i).findViewById(R.id.titleText);
            if (section != null && ((TextView) section).getText().toString().equals("Offers")) {
                offer = (OfferActivity) tap(home, row(feed.getChildAt(i).findViewById(R.id.recyclerView), 0));
            }
        }
        assertEquals("Snack offer", text(offer, R.id.nameText));
    }

    @Test
    public void aMissionShowsItsProgressAndAddsItsProductToTheCart() {
        View promo = tab(R.id.promoTab, R.id.container);
        // The own-missions list is the first child of the mission section.
        RecyclerView own = promoType(promo, 1).getChildAt(0).findViewById(R.id.fbpsRecyclerView);

        FbpActivity mission = (FbpActivity) tap(home, row(own, 0));
        assertEquals("Buy 5 bottles of water, get the 6th free", text(mission, R.id.descriptionText));
        RecyclerView steps = mission.findViewById(R.id.fbpRecyclerView);
        // The water mission has 5 steps, one per bottle before the free one.
        assertEquals(5, steps.getAdapter().getItemCount());
        // u1's open orders hold 6 bottles: one step towards the next free one.
        assertEquals(1, checked(steps));
        double before = quantity("p1");
        mission.findViewById(R.id.addCartButton).performClick();
        // The add-to-cart request is treated as finished once its loading indicator is GONE.
        waitUntil(() -> mission.findViewById(R.id.addCartButtonLoading).getVisibility() == View.GONE);
        // A delta of 0 demands that the cart hold exactly one more unit of p1.
        assertEquals(before + 1, quantity("p1"), 0);
    }

    double quantity(String productId) {
        synchronized (backend.store()) {
            // Sums the quantity of every cart line for the product under the store's lock; a
            // product with no line gives 0.
            return Store.list(backend.store().user("u1"), "cart").stream().filter(l -> l.get("product").equals(productId))
                    .mapToDouble(l -> ((Number) l.get("quantity")).doubleValue()).sum();
        }
    }

    static int checked(RecyclerView steps) {
        int n = 0;
        for (int i = 0; i < steps.getAdapter().getItemCount(); i++) {
            ImageView check = row(steps, i).findViewById(R.id.checkImage);
            // A step counts as ticked only if its checkImage drawable was created from
            // R.mipmap.ic_checkbox; steps with no drawable or any other drawable are skipped.
            if (check.getDrawable() != null && shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.ic_checkbox) n++;
        }
        return n;
    }

    RecyclerView myMissions(String userId) {
        // Waits on the My CU tab until the mission button is visible, then taps it.
        tab(userId, R.id.myCuTab, R.id.myMissionButton).findViewById(R.id.myMissionButton).performClick();
        // Kept in the missions field so tests can pass it to tap as the starting activity.
        missions = (MissionActivity) open(shadowOf(home).getNextStartedActivity());
        RecyclerView list = missions.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    MissionActivity missions;

    @Test
    public void myMissionsFromMyCuListTheMissionsWithMyProgress() {
        RecyclerView list = myMissions("u1");

        // One row per stored fbp.
        assertEquals(backend.store().list("fbps").size(), list.getAdapter().getItemCount());
        View yogurt = row(list, 1);
        assertEquals("Yogurt 3 + 1", text(yogurt, R.id.nameText));
        // The yogurt row's own step list shows 2 of its steps ticked for u1.
        assertEquals(2, checked(yogurt.findViewById(R.id.fbpRecyclerView)));
        FbpActivity detail = (FbpActivity) tap(missions, yogurt);
        assertEquals("Buy 3 yogurts, get one free", text(detail, R.id.descriptionText));
        // The missions list names no product, so there is nothing to add to the cart.
        assertEquals(View.GONE, detail.findViewById(R.id.addCartButton).getVisibility());
    }

    @Test
    public void aMissionNotStartedShowsTheStartPromptAndNoSteps() {
        // u2 is signed in instead; the first row of u2's missions is the water mission.
        View water = row(myMissions("u2"), 0);

        assertEquals(View.VISIBLE, water.findViewById(R.id.startFbpContainer).getVisibility());
        assertEquals(View.GONE, water.findViewById(R.id.fbpRecyclerView).getVisibility());
        // The detail screen opened from that row also hides its step list.
        assertEquals(View.GONE, tap(missions, water).findViewById(R.id.fbpRecyclerView).getVisibility());
    }

    @Test
    public void myAwardsFromMyCuShowEachCouponAsAScannableQrCode() throws Exception {
        View myCu = tab(R.id.myCuTab, R.id.myBadgesButton);
        myCu.findViewById(R.id.myBadgesButton).performClick();
        AwardActivity awards = (AwardActivity) open(shadowOf(home).getNextStartedActivity());
        RecyclerView list = awards.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);

        // The award list is expected to show one row per coupon stored for u1.
        List<Map<String, Object>> coupons = Store.list(backend.store().user("u1"), "coupons");
        assertEquals(coupons.size(), list.getAdapter().getItemCount());
        AwardDetailActivity coupon = (AwardDetailActivity) tap(awards, row(list, 1));
        assertEquals("Yogurt 3 + 1", text(coupon, R.id.nameText));
        Bitmap qr = ((BitmapDrawable) ((ImageView) coupon.findViewById(R.id.couponQrImage)).getDrawable()).getBitmap();
        // Copies the QR bitmap's ARGB pixels into an array so ZXing can read them through an
        // RGBLuminanceSource.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // decode throws when no QR code is found, and the exception passes through the test's
        // throws clause and fails it.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must equal the Barcode field of the second stored coupon, the row that
        // was tapped.
        assertEquals(coupons.get(1).get("Barcode"), scanned);
    }
}
