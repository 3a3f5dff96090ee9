/*
 * Base activity for screens with a toolbar that shows a cart badge, a notification badge and cart,
 * notification and QR buttons. The cart count lives in two places, the badge text and the first
 * User row in Realm, and the cart methods update both. A subclass calls setToolbar or
 * setToolbarHome after its layout is set, since both look views up by id. Each of them opens a
 * Realm that stays open and registers a listener, so the badges follow later writes to the User.
 * onDestroy removes those listeners and closes the Realms.
 */
package central.express.cu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import carbon.widget.FrameLayout;

import central.express.cu.cart.CartActivity;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.User;
import central.express.cu.notification.NotificationActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * On API 23 and later, the light status bar flag makes the status bar icons draw dark. This
     * call replaces any other system UI flags on the decor view. Older versions keep the default
     * look.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdkVersion = Build.VERSION.SDK_INT ;
        if (sdkVersion >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    FrameLayout cartButton;
    FrameLayout qrButton;
    /**
     * Bound by setToolbar or setToolbarHome. While it is null, the cart methods below do nothing.
     */
    protected TextView cartCountText;
    TextView notificationCountText;
    FrameLayout notificationButton;
    android.widget.FrameLayout logoContainer;
    /**
     * Kept open from setToolbar until onDestroy so its change listener keeps firing. Closing it
     * earlier would stop badge updates.
     */
    private Realm toolbarRealm;
    private RealmChangeListener<Realm> toolbarRealmListener;
    /**
     * The Realm and the managed User are kept in fields so the object listener from setToolbarHome
     * stays live and can be removed in onDestroy.
     */
    private Realm homeRealm;
    private User homeUser;
    private RealmChangeListener<User> homeUserListener;

    public void addCartUI(){

        try {
            if (cartCountText != null) {
                // The badge text is the running count. For example "3" becomes 4. Text that is not
                // a number throws NumberFormatException, which the outer catch prints, and nothing
                // is shown or stored.
                int current = Integer.parseInt(cartCountText.getText().toString());
                current += 1;
                cartCountText.setText("" + current);

                // The new count is written to the first User row. With no User row, findFirst
                // returns null and nothing is written, but the badge already shows the new count.
                try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                    final User myUser = realm.where(User.class).findFirst();
                    if (myUser != null) {
                        realm.beginTransaction();
                        myUser.setCartItemCount("" + current);
                        realm.commitTransaction();
                    }
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void removeCartUI(){

        try {
            if (cartCountText != null) {
                int current = Integer.parseInt(cartCountText.getText().toString());
                current -= 1;
                // For example, a badge of "0" gives -1 here, so the badge is set to "0" rather
                // than going negative.
                if (current<=0) {
                    cartCountText.setText("0");
                } else{
                    cartCountText.setText("" + current);
                }

                try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                    final User myUser = realm.where(User.class).findFirst();
                    if (myUser != null) {
                        realm.beginTransaction();
                        // Store the same clamped value that is shown
                        myUser.setCartItemCount("" + Math.max(current, 0));
                        realm.commitTransaction();
                    }
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other cart methods, there is no catch here, so a Realm failure reaches the
     * caller. The early return still closes the Realm through try-with-resources.
     */
    public void clearCardUI(){
        if (cartCountText != null) {
            cartCountText.setText("0");

            try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                final User myUser = realm.where(User.class).findFirst();
                if (myUser == null) return;
                realm.beginTransaction();
                myUser.setCartItemCount("0");
                realm.commitTransaction();
            }
        }
    }

    /**
     * Adds total to the badge count. For example, "2" with total 3 gives "5". The result is stored
     * without the clamp that removeCartUI applies.
     */
    public void addCartUI(int total){

        try {
            if (cartCountText != null) {
                int current = Integer.parseInt(cartCountText.getText().toString());
                current += total;
                cartCountText.setText("" + current);

                try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                    final User myUser = realm.where(User.class).findFirst();
                    if (myUser != null) {
                        realm.beginTransaction();
                        myUser.setCartItemCount("" + current);
                        realm.commitTransaction();
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Each listener is removed before its Realm is closed, and both happen before
        // super.onDestroy.
        if (toolbarRealm != null) {
            if (toolbarRealmListener != null) toolbarRealm.removeChangeListener(toolbarRealmListener);
            toolbarRealm.close();
        }
        if (homeRealm != null) {
            if (homeUser != null && homeUserListener != null) homeUser.removeChangeListener(homeUserListener);
            homeRealm.close();
        }
        super.onDestroy();
    }

    TextView titleTextView;

    /**
     * Needs setToolbar to have run first, because titleTextView is only bound there.
     */
    protected void setToolbarTitle(String title){

        titleTextView.setText(title);


    }

    protected void setToolbar(String title){
        final Toolbar mToolbar = findViewById(R.id.toolbar_main);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // The action bar title is emptied so only the custom title TextView shows a title.
        getSupportActionBar().setTitle("");

        titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setText(title);

        ((Toolbar) findViewById(R.id.toolbar_main)).setNavigationOnClickListener(v -> {
            finish();
        });
        cartButton = (FrameLayout) findViewById(R.id.cartButton);
        qrButton = (FrameLayout) findViewById(R.id.qrButton);

        cartCountText = (TextView) findViewById(R.id.cartCountText);
        notificationCountText = (TextView) findViewById(R.id.notificationCountText);
        notificationButton = (FrameLayout) findViewById(R.id.notificationButton);
        try {

            // Reading the first User sits in its own try, so a missing User does not stop the
            // listener below from being registered.
            Realm realm = toolbarRealm = Realm.getInstance(MyApplication.realmConfig);
            final User user = realm.where(User.class).findFirst();
            try{
                cartCountText.setText(user.getCartItemCount());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Fires after every commit to this Realm, including the writes made by the cart
            // methods, and each time it reads the first User again.
            realm.addChangeListener(toolbarRealmListener = new RealmChangeListener<Realm>() {
                @Override
                public void onChange(Realm element) {

                    try{
                        final User myUser = element.where(User.class).findFirst();
                        cartCountText.setText(myUser.getCartItemCount());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        if(cartButton != null) {
            cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BaseActivity.this, CartActivity.class));
                }
            });
        }
        if(notificationButton != null) {
            notificationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BaseActivity.this, NotificationActivity.class));
                }
            });
        }
        if(qrButton != null) {
            // Restarts HomeActivity in a new task and clears the existing back stack, passing the
            // "to_qr" extra.
            qrButton.setOnClickListener(v -> {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("INTENT_TO_QR", "to_qr");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });
        }

    }

    protected void setToolbarHome(){
        cartCountText = (TextView) findViewById(R.id.cartCountText);
        notificationCountText = (TextView) findViewById(R.id.notificationCountText);

        Realm realm = homeRealm = Realm.getInstance(MyApplication.realmConfig);
        final User user = homeUser = realm.where(User.class).findFirst();
        try{
            cartCountText.setText(user.getCartItemCount());
            // The notification count is stored as a string. Both null and the literal text "null"
            // are shown as "0".
            if(user.getNotificationCount() != null && !user.getNotificationCount().equals("null")) {
                notificationCountText.setText(user.getNotificationCount());
            } else notificationCountText.setText("0");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Listens to this single User object rather than the whole Realm, so only changes to
            // that row update the badges.
            user.addChangeListener(homeUserListener = (RealmChangeListener<User>) element -> {
                cartCountText.setText(element.getCartItemCount());
                if(element.getNotificationCount() != null && !element.getNotificationCount().equals("null")) {
                    notificationCountText.setText(element.getNotificationCount());
                } else notificationCountText.setText("0");
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
