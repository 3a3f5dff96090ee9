/*
 * Binds each saved MyAddress to a row that marks the default address and offers select, delete and
 * edit actions. Selecting a different address shows a confirmation dialog and, on confirm, sends
 * SelectAddressMutation with a JWT token read from the first stored Realm User, then sets the
 * isAddressChanged preference flag. Deleting sends DeleteAddressMutation and removes the row
 * locally when the server answers "OK". Each request hides the row's button behind its spinner,
 * and stopLoading restores them through StopLoadingRunnable, which also calls the registered
 * onSelect listener. The context must be an AddressActivity, since stopLoading and the edit action
 * cast it.
 */
package central.express.cu.address.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.DeleteAddressMutation;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SelectAddressMutation;
import central.express.cu.address.AddressActivity;
import central.express.cu.address.DetailAddressActivity;
import central.express.cu.address.dialog.AddressMenuDotFragment;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.MyAddress;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.RecyclerViewHolders> {
    Context context;
    ArrayList<MyAddress> myAddresses;
    /**
     * Keeps its initial text until a row with getIsDefault() == 1 is bound. selectAddress compares
     * the tapped id against it to skip reselecting the current default.
     */
    private String selectedAddressId = "not_selected";
    OnAddressAdapterEvent onAddressAdapterListener;
    ApolloClient apolloClient;
    FragmentManager fragmentManager;

    /**
     * Called after each select or delete request finishes, on success or failure, on the UI
     * thread.
     */
    public interface OnAddressAdapterEvent {
        public void onSelect();
    }

    public AddressAdapter(
            Context context,
            ArrayList<MyAddress> myAddresses,
            FragmentManager fragmentManager) {
        this.context = context;
        this.myAddresses = myAddresses;
        // Each adapter builds its own client for Constants.BASE_DOMAIN, and auth headers are added
        // per request.
        this.apolloClient = ApolloClient
                .builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        this.fragmentManager = fragmentManager;
    }

    public void setOnSelectAddressListener(OnAddressAdapterEvent onAddressAdapterListener) {
        this.onAddressAdapterListener = onAddressAdapterListener;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_address, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final MyAddress address = myAddresses.get(position);

        if (address != null) {

            // change view if selected or not
            if (address.getIsDefault() == 1) {
                holder.selectButton.setElevationShadowColor(context.getResources().getColor(R.color.colorPrimary));
                holder.addressTypeImage.clearColorFilter();
                holder.addressTypeImage.setImageResource(R.mipmap.ic_checkbox);
                holder.addressTypeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.addressText.setTextColor(context.getResources().getColor(R.color.colorTitleActive));

                // Updated only during binding, so it reflects the default row only once that row
                // has been bound.
                selectedAddressId = address.getId();
            } else {
                holder.selectButton.setElevationShadowColor(context.getResources().getColor(R.color.colorGrey));
                // Errors thrown here are printed, and the row still binds with whatever image the
                // view already holds.
                try {
                    Picasso.get().load(address.getTypeIcon()).into(holder.addressTypeImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Tints the loaded type icon grey to mark the row as not selected.
                holder.addressTypeImage.setColorFilter(context.getResources().getColor(R.color.colorLabel));
                holder.addressTypeText.setTextColor(context.getResources().getColor(R.color.colorLabel));
                holder.addressText.setTextColor(context.getResources().getColor(R.color.colorLabel));
            }

            holder.addressText.setText(address.getDetail());
            holder.addressTypeText.setText(address.getName());


            // Listeners are reset on each bind and capture this row's address and views, so a
            // recycled holder acts on its current item.
            holder.selectButton.setOnClickListener(v -> {
                selectAddress(address.getId(), holder.selectButton, holder.progressLoading);
            });

            holder.moreButton.setOnClickListener(v -> {
                AddressMenuDotFragment addressMenuDotFragment = new AddressMenuDotFragment();
                addressMenuDotFragment.setOnAddressMenuDotListener(new AddressMenuDotFragment.OnAddressMenuDotListener() {
                    @Override
                    public void onDelete() {
                        deleteAddress(address.getId(), holder.selectButton, holder.progressLoading);
                    }

                    @Override
                    public void onEdit() {
                        ((AddressActivity) context).finish();
                        Intent intent = new Intent(context, DetailAddressActivity.class);
                        intent.putExtra("INTENT_ADDRESS", address);
                        context.startActivity(intent);
                    }
                });
                addressMenuDotFragment.show(fragmentManager, "");
            });
        }


    }

    @Override
    public int getItemCount() {
        return this.myAddresses.size();
    }



    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView addressTypeText;
        TextView addressText;
        ImageView addressTypeImage;
        FrameLayout selectButton;
        FrameLayout moreButton;
        ProgressBar progressLoading;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            addressTypeText = itemView.findViewById(R.id.addressTypeText);
            addressText = itemView.findViewById(R.id.addressText);
            addressTypeImage = itemView.findViewById(R.id.addressTypeImage);
            selectButton = itemView.findViewById(R.id.selectButton);
            moreButton = itemView.findViewById(R.id.moreButton);
            progressLoading = itemView.findViewById(R.id.progressLoading);
        }

        @Override
        public void onClick(View view) {
            // Only logs. Row actions are handled by the button listeners set in onBindViewHolder.
            Log.e("click", "click");
        }
    }

     void selectAddress(String id, FrameLayout selectButton, ProgressBar progressLoading) {

        // Tapping the current default only logs. Any other id goes through the confirmation dialog
        // first.
        if (!selectedAddressId.equals(id)) {
            CustomDialog customDialog = new CustomDialog(
                    CustomDialog.DIALOG_WARNING,
                    "Анхааруулга",
                    context.getString(R.string.warning_remove_basket_items)
            );

            customDialog.setOnSelectAddressListener(() -> {
                progressLoading.setVisibility(View.VISIBLE);
                selectButton.setVisibility(View.GONE);

                // The token is read while Realm is open, because Realm objects cannot be used
                // after close. With no stored User, requireNonNull throws NullPointerException.
                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                Map<String, String> loginHeaders = new HashMap<>();
                loginHeaders.put("Authorization", "JWT " + Objects
                        .requireNonNull(user)
                        .getToken());
                realm.close();

                // Both callbacks only restore the row through stopLoading. The response body is
                // not read, and selectedAddressId is not changed here.
                apolloClient
                        .mutate(new SelectAddressMutation(id))
                        .requestHeaders(RequestHeaders
                                .builder()
                                .addHeaders(loginHeaders)
                                .build())
                        .enqueue(new ApolloCall.Callback<SelectAddressMutation.Data>() {
                            @Override
                            public void onResponse(Response<SelectAddressMutation.Data> response) {
                                stopLoading(selectButton, progressLoading);
                            }

                            @Override
                            public void onFailure(ApolloException e) {
                                stopLoading(selectButton, progressLoading);
                            }
                        });


                // The flag is written as soon as the request is queued, before any answer arrives.
                SharedPreferences mPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                mPref.edit().putBoolean("isAddressChanged",true).apply();
            });

            // Cancel only dismisses the dialog. No request is made and the row keeps its state.
            customDialog.setOnSelectAddressCancelListener(() -> {
                customDialog.dismiss();
            });

            customDialog.show(fragmentManager, "");
        } else {
            Log.e("wtf", "2");
        }
    }


    /**
     * Reached from the menu's onDelete, with no confirmation step, unlike selectAddress.
     */
    void deleteAddress(String id, FrameLayout selectButton, ProgressBar progressLoading) {
        progressLoading.setVisibility(View.VISIBLE);
        selectButton.setVisibility(View.GONE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        Map<String, String> loginHeaders = new HashMap<>();
        loginHeaders.put("Authorization", "JWT " + user.getToken());
        realm.close();

        apolloClient
                .mutate(new DeleteAddressMutation(id))
                .requestHeaders(RequestHeaders
                        .builder()
                        .addHeaders(loginHeaders)
                        .build())
                .enqueue(new ApolloCall.Callback<DeleteAddressMutation.Data>() {
                    @Override
                    public void onResponse(Response<DeleteAddressMutation.Data> response) {
                        // The row is restored before the answer is checked, whatever its outcome.
                        stopLoading(selectButton, progressLoading);

                        try {
                            // Only the exact output "OK" removes the row. A null data part or
                            // missing field throws inside the try and is only printed.
                            if (response.getData().deleteStoraAddress().output().equals("OK")) {
                                ((AddressActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removes the first address with this id. The break ends
                                        // the for-each right after remove, since advancing its
                                        // iterator after the change could throw
                                        // ConcurrentModificationException.
                                        for (MyAddress myAddress : myAddresses) {
                                            if (myAddress.getId().equals(id)) {
                                                myAddresses.remove(myAddress);
                                                break;
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        stopLoading(selectButton, progressLoading);
                    }
                });
    }

    /**
     * Posts to the UI thread because it is called from the Apollo callbacks, and the cast requires
     * the context to be an AddressActivity.
     */
    void stopLoading(FrameLayout selectButton, ProgressBar progressLoading) {
        ((AddressActivity) context).runOnUiThread(new StopLoadingRunnable(this, selectButton, progressLoading));
    }
}
