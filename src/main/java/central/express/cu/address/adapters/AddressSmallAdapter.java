/*
 * Lists a user's saved addresses as rows, each with a select control that sends a GraphQL mutation
 * marking that address as the default, authorized with the JWT token of the first stored User in
 * Realm. While the call runs, the row's button is swapped for a progress bar, and both the
 * response and failure paths put the button back through stopLoading on the UI thread. Only a
 * response whose data carries a non-null selection result reaches the listener's onSelect, with
 * the same MyAddress that was bound to the tapped row.
 */
package central.express.cu.address.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SelectAddressMutation;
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

public class AddressSmallAdapter extends RecyclerView.Adapter<AddressSmallAdapter.RecyclerViewHolders> {

    private Context context;
    ArrayList<MyAddress> myAddresses;

    OnAddressAdapterEvent onAddressAdapterListener;
    ApolloClient apolloClient;
    FragmentManager fragmentManager;

    public AddressSmallAdapter(Context context,ArrayList<MyAddress> myAddresses,FragmentManager fragmentManager) {
        // Each adapter builds its own Apollo client against Constants.BASE_DOMAIN, and every
        // select call goes through it.
        this.apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        this.context = context;
        this.myAddresses = myAddresses;
        this.fragmentManager = fragmentManager;

    }

    /**
     * selectAddress calls the listener without a null check, so it has to be set before any row
     * can be selected.
     */
    public void setOnSelectAddressListener (OnAddressAdapterEvent onAddressAdapterListener) {
        this.onAddressAdapterListener = onAddressAdapterListener;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_small_address, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        // Rows read from whichever list is held at bind time; a null entry leaves the recycled
        // row's old text and click handler in place.
        MyAddress data = myAddresses.get(position);
        if(data != null) {

            holder.addressText.setText(data.getName());

            // The handler captures this binding's address and views, so rebinding a recycled
            // holder replaces it with the new row's address.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAddress(data,holder.selectButton,holder.progressLoading);
                }
        });

        }

    }

    @Override
    public int getItemCount() {
        return this.myAddresses.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView addressText;
        public FrameLayout selectButton;
        public ProgressBar progressLoading;




        public RecyclerViewHolders(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
            progressLoading = (ProgressBar) itemView.findViewById(R.id.progressLoading);
        }

        /**
         * Taps are handled by the handler set in onBindViewHolder; this method is not registered
         * as a listener on any view here.
         */
        @Override
        public void onClick(View view) {
            Log.e("click", "click");
        }
    }
    /**
     * Keeps the passed list itself and redraws every row, so later changes to that list show up on
     * the next bind.
     */
    public void setMyAddresses(ArrayList<MyAddress> addresses) {
        this.myAddresses = addresses;
        notifyDataSetChanged();
    }

    // Sends the default-address mutation for the stored user and reports success to the listener
    void selectAddress(MyAddress myAddress,FrameLayout container,ProgressBar progressLoading) {
        // Hiding the button while loading stops the same row from sending a second mutation until
        // stopLoading shows it again.
        progressLoading.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // Precondition: a User record is stored, since findFirst returns null when there is none.
        User user = realm.where(User.class).findFirst();
        Map<String, String> map = new HashMap<>();
        // The token is read before realm.close() because a managed Realm object can't be accessed
        // once its instance is closed.
        map.put("Authorization", "JWT " +user.getToken());
        realm.close();
        // enqueue returns at once and the callbacks run off the main thread, which is why every
        // view change is posted through the activity.
        apolloClient.mutate(new SelectAddressMutation(myAddress.getId())).requestHeaders(RequestHeaders.builder().addHeaders(map).build()).enqueue(new ApolloCall.Callback<SelectAddressMutation.Data>() {
            @Override
            public void onResponse(final Response<SelectAddressMutation.Data> response) {
                // Loading stops on every response, including ones that carry GraphQL errors and no
                // data.
                stopLoading(container,progressLoading);
                ((BaseActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both checks are needed: data is null for an error response, and the
                        // field is null when the server returned no selection.
                        if(response.getData() != null) {
                            if(response.getData().selectDefaultStoraAddress() !=null) {
                                onAddressAdapterListener.onSelect(myAddress);
                            }

                        }
                    }
                });

            }

            @Override
            public void onFailure(ApolloException e) {
                // A network or parse failure only restores the button; the listener is not told.
                stopLoading(container,progressLoading);
            }
        });
    }

    /**
     * The context must be a BaseActivity, as the cast throws for any other context.
     */
    void stopLoading(FrameLayout container,ProgressBar progressLoading) {
        ((BaseActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);
                progressLoading.setVisibility(View.GONE);
            }
        });
    }
    public interface OnAddressAdapterEvent {
        void onSelect(MyAddress myAddress);
    }

}
