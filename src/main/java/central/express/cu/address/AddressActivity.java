/*
 * Shows the signed-in user's saved addresses in a vertical list and lets the user go on to add
 * another one. onCreate finds the views, attaches the adapter and then calls loadAddresses.
 * loadAddresses hides the content and fetches the addresses over GraphQL using the stored token.
 * It then refills the shared list on the UI thread, and stopLoading shows the content again. The
 * adapter's select listener also calls loadAddresses, so a selection in the list triggers a full
 * reload from the server.
 */
package central.express.cu.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyAddressesQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.address.adapters.AddressAdapter;
import central.express.cu.model.MyAddress;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AddressActivity extends BaseActivity {

    FrameLayout addAddressButton;
    RecyclerView addressRecyclerView;
    ProgressBar loadingProgress;
    LinearLayout container;
    /**
     * One client per activity instance, pointed at Constants.BASE_DOMAIN; every query on this
     * screen goes through it.
     */
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

    /**
     * Backing list handed to the adapter in onCreate. loadAddresses clears and refills this same
     * object in place before calling notifyDataSetChanged, so the field must keep pointing at the
     * list the adapter was given.
     */
    ArrayList<MyAddress> myAddresses = new ArrayList<>();
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        setToolbar("\u0425\u0430\u044f\u0433");

        addAddressButton = findViewById(R.id.addAddressButton);
        addressRecyclerView = findViewById(R.id.addressRecyclerView);
        loadingProgress = findViewById(R.id.loadingProgress);
        container = findViewById(R.id.container);

        // Finishes this screen before opening the search screen, so the list is not left beneath
        // it on the back stack.
        addAddressButton.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(AddressActivity.this, FindAddressActivity.class));
        });

        addressAdapter = new AddressAdapter(this, myAddresses, getSupportFragmentManager());
        // Any address selection reported by the adapter reloads the whole list from the server.
        addressAdapter.setOnSelectAddressListener(this::loadAddresses);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setAdapter(addressAdapter);

        loadAddresses();
    }

    /**
     * Precondition: a User row exists in Realm, otherwise getToken below is called on null. The
     * content stays hidden and the spinner stays visible until stopLoading runs from either
     * callback.
     */
    void loadAddresses()
    {
        container.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        // The token is copied into a plain String before realm.close, so the asynchronous callback
        // never has to read from the closed Realm.
        String token = user.getToken();
        realm.close();

        Map<String, String> reqHeaders = new HashMap<>();
        reqHeaders.put("Authorization", "JWT " + token);
        // Clearing and notifying before the request removes the old rows at once, so a reload does
        // not stack new rows on top of the previous fetch.
        myAddresses.clear();
        addressAdapter.notifyDataSetChanged();
        apolloClient.query(new MyAddressesQuery()).requestHeaders(RequestHeaders.builder().addHeaders(reqHeaders).build()).enqueue(new ApolloCall.Callback<MyAddressesQuery.Data>()
        {
            @Override
            public void onResponse(Response<MyAddressesQuery.Data> response)
            {
                // Apollo calls back off the main thread, so the list and view changes are posted
                // to the UI thread. stopLoading posts its own runnable after this one, so the list
                // is filled before the container becomes visible.
                AddressActivity.this.runOnUiThread(() ->
                {
                    if(response.getData() != null)
                    {
                        // requireNonNull throws if data arrives without an address list, and that
                        // throw happens inside the posted runnable.
                        for(MyAddressesQuery.MyStoraAddress address : Objects.requireNonNull(response.getData().myStoraAddresses()))
                        {
                            MyAddress myAddress = new MyAddress();
                            myAddress.setDetail(address.desc());
                            myAddress.setDoor(address.door());
                            myAddress.setEntrance(address.entrance());
                            myAddress.setEntranceCode(address.entranceCode());
                            myAddress.setId(address.id());
                            myAddress.setIsDefault(address.isDefault());
                            myAddress.setName(address.userAddressName());
                            myAddress.setPhoneNumber(address.phoneNumber());
                            myAddress.setStage(address.stage());
                            myAddress.setInfo(address.userAddressNote());
                            // Type and icon are left unset when the server sends no address type.
                            // Otherwise both are turned into strings by concatenating with "".
                            if(address.addressType() != null)
                            {
                                myAddress.setType(address.addressType().id() + "");
                                myAddress.setTypeIcon(address.addressType().icon() + "");
                            }

                            myAddresses.add(myAddress);
                        }
                        addressAdapter.notifyDataSetChanged();
                    }
                });
                stopLoading();
            }

            // A failure only logs the error and shows the container, which is now empty; no
            // message reaches the user.
            @Override
            public void onFailure(ApolloException e)
            {
                e.printStackTrace();
                stopLoading();
            }
        });
    }

    /**
     * Callable from the Apollo callback threads because it posts the visibility changes to the UI
     * thread.
     */
    void stopLoading()
    {
        AddressActivity.this.runOnUiThread(() ->
        {
            container.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        });
    }
}
