/*
 * Hosts the bottom-navigation tabs in one container and swaps in a freshly built fragment on each
 * selection. It also wires the header buttons and toolbar menu to the cart, notification, branch,
 * FAQ and feedback screens. On start it asks the GraphQL server for the member's profile and
 * writes the answer into the single stored User in Realm. The id of that same User is drawn as a
 * QR code in an overlay that a tap hides. Each method that opens a Realm instance also closes it
 * before returning.
 */
package central.express.cu.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.GetUserQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.branches.BranchActivity;
import central.express.cu.cart.CartActivity;
import central.express.cu.delivery.DeliveryFragment;
import central.express.cu.faq.FAQActivity;
import central.express.cu.feedback.FeedbackActivity;
import central.express.cu.model.User;
import central.express.cu.mycu.MyCuFragment;
import central.express.cu.notification.NotificationActivity;
import central.express.cu.promo.PromoFragment;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Main screen: the Home, Delivery, Promo and My CU tabs under the home toolbar, and the member's
 * QR code.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Backdrop behind the toolbar. showTab makes it transparent on the home tab and opaque on
     * every other tab.
     */
    public View toolbarBackground;
    View qrContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setToolbarHome();

        toolbarBackground = findViewById(R.id.toolbarBackground);
        qrContainer = findViewById(R.id.qrContainer);

        ((FrameLayout) findViewById(R.id.cartButton)).setOnClickListener(v ->
                startActivity(new Intent(this, CartActivity.class)));
        ((FrameLayout) findViewById(R.id.notificationButton)).setOnClickListener(v ->
                startActivity(new Intent(this, NotificationActivity.class)));
        ((FrameLayout) findViewById(R.id.qrButton)).setOnClickListener(v -> showQr());
        // Tapping anywhere on the QR overlay hides it again.
        qrContainer.setOnClickListener(v -> qrContainer.setVisibility(View.GONE));

        ((Toolbar) findViewById(R.id.toolbar_home)).setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.branchMenu) {
                startActivity(new Intent(this, BranchActivity.class));
            } else if (item.getItemId() == R.id.faqMenu) {
                startActivity(new Intent(this, FAQActivity.class));
            } else if (item.getItemId() == R.id.feedbackMenu) {
                startActivity(new Intent(this, FeedbackActivity.class));
            }
            // Returns true for every item, so the click counts as handled even when none of the
            // three ids matches.
            return true;
        });

        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // After a recreation the fragment manager restores the tab fragment it held, so only a
        // first start places the home tab. Calling it again here would swap the restored tab for a
        // new home tab.
        if (savedInstanceState == null) {
            showTab(R.id.homeTab);
        }
        // Any non-null value of this extra opens the QR overlay at once; the value itself is never
        // read.
        if (getIntent().getStringExtra("INTENT_TO_QR") != null) {
            showQr();
        }
        refreshUser();
    }

    /** Refreshes the stored User's profile and counters, whether home opens from the launcher or a sign-in. */
    void refreshUser() {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        if (user == null) {
            realm.close();
            return;
        }
        // The token is copied out before close, because a managed Realm object can't be read once
        // its Realm is closed.
        String token = user.getToken();
        realm.close();
        Map<String, String> headers = new HashMap<>();
        // The token is sent as the Authorization header in the form "JWT <token>".
        headers.put("Authorization", "JWT " + token);
        // A new Apollo client is built for each call, and enqueue runs the query asynchronously.
        // The response is moved to the UI thread with runOnUiThread, so saveCounts opens Realm
        // there.
        ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build().query(new GetUserQuery())
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<GetUserQuery.Data>() {
                    @Override
                    public void onResponse(final Response<GetUserQuery.Data> response) {
                        runOnUiThread(() -> {
                            // A response with no data or no me object changes nothing.
                            if (response.getData() != null && response.getData().me() != null) {
                                saveCounts(response.getData().me());
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // A failed refresh is only logged, and the stored counts stay as they
                        // were.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Copies the server's counters and profile fields into the stored User in one transaction. The
     * counters are kept as strings, so each number is joined with "": a count of 3 is stored as
     * "3".
     */
    void saveCounts(GetUserQuery.Me me) {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        if (user == null) {
            realm.close();
            return; // signed out before the answer came
        }
        realm.beginTransaction();
        user.setAwardCount(me.myAwardCount() + "");
        user.setOrderCount(me.myOrderCount() + "");
        user.setAddressCount(me.myAddressCount() + "");
        user.setMissionCount(me.myMissionCount() + "");
        user.setFavouriteCount(me.myFavouriteCount() + "");
        user.setNotificationCount(me.myNotificationCount() + "");
        user.setCardCount(me.myCardCount() + "");
        user.setCartItemCount(me.myCartItemCount() + "");
        user.setEmail(me.Email());
        user.setGender(me.Gender());
        // BirthDay arrives as an object and is stored through its toString. A null birthday is
        // stored as null instead of throwing.
        user.setBirthday(me.BirthDay() == null ? null : me.BirthDay().toString());
        user.setImageUrl(me.ImageUrl());
        user.setPointBalance(me.point() + "");
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Maps a bottom-navigation id to a new tab fragment. Any id other than delivery, promo or My
     * CU, homeTab included, gets the home tab. Each call builds a new fragment, so selecting a tab
     * again reloads it.
     */
    void showTab(int id) {
        Fragment fragment;
        if (id == R.id.deliveryTab) fragment = new DeliveryFragment();
        else if (id == R.id.promoTab) fragment = new PromoFragment();
        else if (id == R.id.myCuTab) fragment = new MyCuFragment();
        else fragment = new HomeFragment();
        // The header backdrop gets alpha 0 on the home tab and alpha 1 on all others.
        toolbarBackground.setAlpha(id == R.id.homeTab ? 0 : 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, fragment).commit();
    }

    /**
     * Draws the stored User's id as a 1000 by 1000 QR code and then shows the overlay. If anything
     * in the try throws, the error is logged and the overlay's visibility is left as it was. The
     * finally block closes Realm on both paths.
     */
    void showQr() {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        try {
            ((ImageView) findViewById(R.id.qrImage)).setImageBitmap(
                    Util.encodeAsBitmap(user.getId(), BarcodeFormat.QR_CODE, 1000, 1000));
            qrContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }
}
