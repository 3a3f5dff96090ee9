/*
 * Hosts a two-page cart screen: page 0 is a CartFragment that walks through checkout steps, and
 * page 1 is an OrderFragment, each behind a custom tab view that is recolored as tabs change.
 * onCreate calls setToolbar before building the pager. setToolbar opens a Realm, shows the stored
 * cart count and keeps it current through a change listener, which onDestroy later removes before
 * closing that Realm. A payment-result deep link or an INTENT_TO_ORDER extra opens the order page
 * directly. addCartUI and removeCartUI change the shown count by one and write it back to the
 * stored User.
 */
package central.express.cu.cart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.cart.fragments.CartFragment;
import central.express.cu.cart.fragments.OrderFragment;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.User;
import central.express.cu.notification.NotificationActivity;

import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public class CartActivity extends BaseActivity {

    FrameLayout cartButton;
    FrameLayout qrButton;
    CartFragment cartFragment;
    TextView notificationCountText;
    FrameLayout notificationButton;
    /**
     * Opened in setToolbar and closed in onDestroy; stays null when opening it threw.
     */
    Realm realm;
    RealmChangeListener<Realm> cartCountListener;


    TabLayout viewPagerTab;
    ViewPager viewPager;
    /**
     * Any non-empty value makes onCreate switch to page 1. It comes from the INTENT_TO_ORDER
     * extra, so it can be null, and a payment-result link forces it to "ORDER".
     */
    String isToOrder = "";
    /**
     * True while page 0 is current; onPageSelected updates it and the toolbar back handler reads
     * it.
     */
    boolean inCartView = true;
    boolean isInCartProductView = true;

    /**
     * Created once for pager page 0; instantiateItem repoints it at the fragment the pager restores,
     * so the toolbar back handler acts on the CartFragment instance shown.
     */
    public CartActivity() {
        cartFragment = new CartFragment();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Runs before the pager exists; setToolbar opens the Realm and wires the toolbar buttons,
        // so it needs the layout set just above.
        setToolbar("Сагс");

        Uri data = getIntent().getData();
        isToOrder = getIntent().getStringExtra("INTENT_TO_ORDER");
        if (data != null) {
            String status = data.getQueryParameter("status");
            String statusText = data.getQueryParameter("statusText");
            // Both query parameters must be present and non-empty. For example, status=SUCCESS
            // shows a success dialog and any other status shows an error dialog, with statusText
            // as the message either way.
            if (status != null && statusText != null && !status.isEmpty() && !statusText.isEmpty()) {

                new CustomDialog(status.equals("SUCCESS") ? CustomDialog.DIALOG_SUCCESS_ : CustomDialog.DIALOG_ERROR, status.equals("SUCCESS") ? "Амжилттай" : "Амжилтгүй", statusText).show(getSupportFragmentManager(), "");
                // Makes the check at the end of onCreate open the order page, whatever the extra
                // held.
                isToOrder = "ORDER";
            }
        }


        viewPagerTab = findViewById(R.id.viewPagerTab);
        viewPager = findViewById(R.id.viewPager);


        SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollbarFadingEnabled(true);
        viewPagerTab.setupWithViewPager(viewPager);

        // The count matches getCount (2). The first tab is styled as selected and the second as
        // unselected here, because the listener below only fires on later selection changes.
        for (int i = 0; i < 2; i++) {
            viewPagerTab.getTabAt(i).setCustomView(R.layout.cell_tab);
            TextView tabName = (TextView) viewPagerTab.getTabAt(i).getCustomView().findViewById(R.id.name);
            android.widget.FrameLayout selectedBackground = (android.widget.FrameLayout) viewPagerTab.getTabAt(i).getCustomView().findViewById(R.id.selectedBackground);
            if (i == 0) {
                selectedBackground.setVisibility(View.VISIBLE);
                tabName.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabName.setText("Сагс");
                viewPager.setCurrentItem(0);
            } else {
                selectedBackground.setVisibility(View.GONE);
                tabName.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                tabName.setText("Захиалга");
            }
        }


        // Only restyles the tab views; setupWithViewPager already switches the page when a tab is
        // chosen.
        viewPagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

                TextView tabName = (TextView) tab.getCustomView().findViewById(R.id.name);
                android.widget.FrameLayout selectedBackground = (android.widget.FrameLayout) tab.getCustomView().findViewById(R.id.selectedBackground);
                tabName.setTextColor(getResources().getColor(R.color.colorPrimary));
                selectedBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tabName = (TextView) tab.getCustomView().findViewById(R.id.name);
                android.widget.FrameLayout selectedBackground = (android.widget.FrameLayout) tab.getCustomView().findViewById(R.id.selectedBackground);
                tabName.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                selectedBackground.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    inCartView = true;
                } else {
                    inCartView = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Null or empty leaves page 0. This runs after both listeners are attached, so moving to
        // page 1 clears inCartView and restyles both tabs.
        if (isToOrder != null && !isToOrder.isEmpty()) {
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    protected void onDestroy() {
        // The listener is removed from the instance it was registered on before that instance is
        // closed.
        if (realm != null) {
            if (cartCountListener != null) {
                realm.removeChangeListener(cartCountListener);
            }
            realm.close();
        }
        super.onDestroy();
    }


    /**
     * Returns the activity's cartFragment field for page 0 and a new OrderFragment for page 1.
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
     * position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return cartFragment;
            } else {
                return new OrderFragment();
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                cartFragment = (CartFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty because each tab shows the text set on its custom view in onCreate.
            return "";
        }
    }

    /**
     * Besides the title, this sets up the back arrow, the cart, notification and QR buttons, and
     * the live cart count, so it must run after setContentView.
     */
    @Override
    protected void setToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle("");
        TextView titleText = findViewById(R.id.title);
        titleText.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // step back through the checkout steps before leaving the screen
                if (inCartView && cartFragment.getCurrentStep() != 1) {
                    if (cartFragment.getCurrentStep() == CartFragment.STEP2) {
                        cartFragment.setCurrentStep(1);
                    } else if (cartFragment.getCurrentStep() == CartFragment.STEP3) {
                        cartFragment.setCurrentStep(2);
                    }

                    cartFragment.changeStepView();
                    // Passes the fragment's root view so it can restyle its step indicators.
                    cartFragment.setOrderStepUI(cartFragment.getView());
                } else {
                    finish();
                }
            }
        });

        cartButton = findViewById(R.id.cartButton);
        qrButton = findViewById(R.id.qrButton);
        cartCountText = findViewById(R.id.cartCountText);
        notificationCountText = findViewById(R.id.notificationCountText);
        notificationButton = findViewById(R.id.notificationButton);

        try {
            // Kept open for the activity's lifetime so the listener keeps receiving changes. An
            // exception anywhere in this block skips the rest of it, including the listener
            // registration.
            realm = Realm.getInstance(MyApplication.realmConfig);
            User user = realm.where(User.class).findFirst();
            try {
                // This inner catch means a missing User, where findFirst gives null, leaves the
                // count text as laid out, and the listener is still registered.
                cartCountText.setText(user.getCartItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fires after any committed change to this Realm, including the writes in addCartUI
            // and removeCartUI, and re-reads the first User's count each time.
            cartCountListener = new RealmChangeListener<Realm>() {
                @Override
                public void onChange(Realm realm) {
                    try {
                        User user = realm.where(User.class).findFirst();
                        cartCountText.setText(user.getCartItemCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            realm.addChangeListener(cartCountListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each button is optional; if the layout lacks one, no listener is attached for it.
        if (cartButton != null) {
            cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts a new CartActivity on top of this one rather than reusing it.
                    Intent intent = new Intent(CartActivity.this, CartActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (notificationButton != null) {
            notificationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CartActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
            });
        }

        if (qrButton != null) {
            qrButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CartActivity.this, HomeActivity.class);
                    intent.putExtra("INTENT_TO_QR", "to_qr");
                    // NEW_TASK together with CLEAR_TASK drops this activity and the rest of the
                    // task, so HomeActivity starts alone and carries the INTENT_TO_QR extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * Reads the shown count, adds one, shows the result and stores it on the first User inside a
     * transaction on a separate Realm instance; for example, "3" becomes "4". Text that is not an
     * integer makes parseInt throw, and the catch leaves everything unchanged. Nothing happens
     * when cartCountText is null.
     */
    @Override
    public void addCartUI() {
        try {

            if (cartCountText != null) {

                int oldAmount = Integer.parseInt(cartCountText.getText().toString());

                int newCount = oldAmount + 1;
                cartCountText.setText("" + newCount);

                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                realm.beginTransaction();
                try {
                    user.setCartItemCount("" + (newCount));
                    realm.commitTransaction();
                } finally {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like addCartUI but never goes below zero. "1" gives 0; "0" gives -1, which is shown as
     * "0" and stored as Math.max(-1, 0) = 0.
     */
    @Override
    public void removeCartUI() {
        try {
            if (cartCountText != null) {

                int oldAmount = Integer.parseInt(cartCountText.getText().toString());

                int newCount = oldAmount - 1;
                if (newCount <= 0) {
                    cartCountText.setText("0");
                } else {
                    cartCountText.setText("" + newCount);
                }


                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                realm.beginTransaction();
                try {
                    user.setCartItemCount("" + Math.max(newCount, 0));
                    realm.commitTransaction();
                } finally {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
