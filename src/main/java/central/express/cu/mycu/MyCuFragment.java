/*
 * Builds a dashboard of shortcut tiles that each open another screen, and fills six count labels
 * from the first User stored in Realm. onViewCreated binds the views, wires the tile clicks, opens
 * a Realm instance, fills the labels once and then registers a change listener that refills them
 * whenever that Realm changes. The Realm instance and its listener are kept in fields so
 * onDestroyView can detach the listener and close the instance that onViewCreated opened.
 */
package central.express.cu.mycu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import carbon.widget.FrameLayout;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.address.AddressActivity;
import central.express.cu.cart.CartActivity;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.missions.MissionActivity;
import central.express.cu.model.User;
import central.express.cu.mycards.MyCardActivity;
import central.express.cu.myfavourite.MyFavouriteActivity;
import central.express.cu.profile.ProfileActivity;
import central.express.cu.reward.AwardActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public class MyCuFragment extends Fragment {
    /**
     * Clickable tiles looked up in onViewCreated; they stay null until the view exists.
     */
    FrameLayout myCardButton, myMissionButton, myBadgesButton, myIpo, myOrderButton, myProfileButton, myAddressButton, myFavButton;
    /**
     * Labels written from the User's counts on first display and again on each Realm change.
     */
    TextView myMissionCountText, myAwardCountText, myOrdersCountText, myCardText, myAddressCountText, myFavText;
    /**
     * Opened in onViewCreated and held until onDestroyView, because the change listener only fires
     * while this instance stays open.
     */
    private Realm realm;
    /**
     * Kept so onDestroyView can remove exactly the listener that was added.
     */
    private RealmChangeListener<Realm> realmListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_cu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myCardButton = view.findViewById(R.id.myCardButton);
        myMissionButton = view.findViewById(R.id.myMissionButton);
        myBadgesButton = view.findViewById(R.id.myBadgesButton);
        myIpo = view.findViewById(R.id.myIpo);
        myOrderButton = view.findViewById(R.id.myOrderButton);
        myProfileButton = view.findViewById(R.id.myProfileButton);
        myAddressButton = view.findViewById(R.id.myAddressButton);
        myFavButton = view.findViewById(R.id.myFavButton);

        myMissionCountText = view.findViewById(R.id.myMissionCountText);
        myAwardCountText = view.findViewById(R.id.myAwardCountText);
        myOrdersCountText = view.findViewById(R.id.myOrdersCountText);
        myCardText = view.findViewById(R.id.myCardText);
        myAddressCountText = view.findViewById(R.id.myAddressCountText);
        myFavText = view.findViewById(R.id.myFavText);

        // Each tile starts its screen with an explicit Intent built from the hosting activity.
        myCardButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyCardActivity.class));
        });
        myMissionButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MissionActivity.class));
        });
        myBadgesButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AwardActivity.class));
        });
        myFavButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyFavouriteActivity.class));
        });
        myIpo.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ActivityMyIpo.class));
        });
        myProfileButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        });
        myAddressButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AddressActivity.class));
        });
        // The order tile opens CartActivity rather than a screen of its own and sends the extra
        // INTENT_TO_ORDER with value ORDER. It is the only launch here that carries an extra.
        myOrderButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CartActivity.class);
            intent.putExtra("INTENT_TO_ORDER", "ORDER");
            startActivity(intent);
        });

        // Opens an instance on the shared MyApplication.realmConfig; every opened instance must be
        // closed, which onDestroyView does.
        realm = Realm.getInstance(MyApplication.realmConfig);
        // findFirst yields null when no User is stored; the first getter call then throws, the
        // catch prints it, and the labels keep whatever text the layout gave them.
        User user = realm.where(User.class).findFirst();
        try {
            myMissionCountText.setText(user.getMissionCount());
            myAwardCountText.setText(user.getAwardCount());
            myOrdersCountText.setText(user.getOrderCount());
            myCardText.setText(user.getCardCount());
            myAddressCountText.setText(user.getAddressCount());
            myFavText.setText(user.getFavouriteCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-queries the User on every change instead of reusing the earlier object, since a
        // change may replace or delete it; the same catch covers a missing User.
        realmListener = new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                try {
                    User user = realm.where(User.class).findFirst();
                    myMissionCountText.setText(user.getMissionCount());
                    myAwardCountText.setText(user.getAwardCount());
                    myOrdersCountText.setText(user.getOrderCount());
                    myCardText.setText(user.getCardCount());
                    myAddressCountText.setText(user.getAddressCount());
                    myFavText.setText(user.getFavouriteCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Registered after the first fill, so the labels show data immediately and later updates
        // come only through this listener.
        realm.addChangeListener(realmListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checking for null and clearing the field afterwards means a second pass skips the close
        // instead of closing an instance twice.
        if (realm != null) {
            // Detaches the listener before closing, so no refill runs against views that are being
            // destroyed.
            realm.removeChangeListener(realmListener);
            realm.close();
            realm = null;
        }
    }
}
