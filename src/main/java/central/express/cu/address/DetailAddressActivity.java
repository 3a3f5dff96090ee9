/*
 * Edits one saved address that arrives in the intent under "INTENT_ADDRESS". The form is prefilled
 * from it, address types load into a horizontal single-choice list, and saving sends an update
 * mutation and then reopens the address list. On open the screen also sends AddAddressMutation
 * with the address id; if the reply has errors and no data, a warning dialog appears and its OK
 * closes the screen. Text watchers copy the form into addressInput through isValid, and
 * updateSearchAddress builds its request from addressInput. All network callbacks post their view
 * changes back to the UI thread.
 */
package central.express.cu.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.AddAddressMutation;
import central.express.cu.AddressTypesQuery;
import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.UpdateAddressMutation;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.AddressInput;
import central.express.cu.model.AddressType;
import central.express.cu.model.MyAddress;
import central.express.cu.model.User;
import central.express.cu.type.StoraAddressInput;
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

/**
 * Implements TextWatcher so that a single listener instance serves all the watched fields.
 */
public class DetailAddressActivity extends BaseActivity implements TextWatcher{

    /**
     * Filled by getAddressTypes and read by both the adapter and updateSearchAddress. The selected
     * flag on each element is the only record of which type the user chose.
     */
    ArrayList<AddressType> addressTypes = new ArrayList<>();

    EditText addressNameEditText, addressDetailEditText, addressFloorEditText, addressDoorEditText, addressPhoneEditText, addressInfoEditText, addressCodeEditText;
    TextView saveButtonText;
    RecyclerView addressTypeRecyclerView;
    ProgressBar progressLoading, addressTypeLoading;
    NestedScrollView container;
    FrameLayout saveButton;
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

    /**
     * Snapshot of the form fields, written by isValid. updateSearchAddress builds the mutation
     * input from this object, not from the EditTexts.
     */
    AddressInput addressInput = new AddressInput();
    /**
     * Replaced in onCreate by the parcel from the intent. Its id drives both mutations and
     * stopLoading's choice between finishing and showing the form.
     */
    MyAddress myAddress = new MyAddress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_address);
        setToolbar("\u0425\u0430\u044f\u0433 \u0434\u044d\u043b\u0433\u044d\u0440\u044d\u043d\u0433\u04af\u0439");

        // If the extra is missing this becomes null, and the toString call on the next line
        // throws.
        myAddress = getIntent().getParcelableExtra("INTENT_ADDRESS");
        Log.e("data.", myAddress.toString());

        addressNameEditText = findViewById(R.id.addressNameEditText);
        addressDetailEditText = findViewById(R.id.addressDetailEditText);
        addressFloorEditText = findViewById(R.id.addressFloorEditText);
        addressDoorEditText = findViewById(R.id.addressDoorEditText);
        addressPhoneEditText = findViewById(R.id.addressPhoneEditText);
        addressInfoEditText = findViewById(R.id.addressInfoEditText);
        addressCodeEditText = findViewById(R.id.addressCodeEditText);
        saveButtonText = findViewById(R.id.saveButtonText);
        addressTypeRecyclerView = findViewById(R.id.addressTypeRecyclerView);
        progressLoading = findViewById(R.id.progressLoading);
        container = findViewById(R.id.container);
        saveButton = findViewById(R.id.saveButton);
        addressTypeLoading = findViewById(R.id.addressTypeLoading);

        saveButton.setEnabled(false);
        saveButton = findViewById(R.id.saveButton);

        addressNameEditText.setText(myAddress.getName());
        addressDetailEditText.setText(myAddress.getDetail());
        addressFloorEditText.setText(myAddress.getStage());
        addressDoorEditText.setText(myAddress.getDoor());
        addressPhoneEditText.setText(myAddress.getPhoneNumber());
        addressCodeEditText.setText(myAddress.getEntranceCode());
        addressInfoEditText.setText(myAddress.getInfo());
        // Only five fields are watched. The info and entrance code fields reach addressInput when
        // save calls isValid.
        addressNameEditText.addTextChangedListener(this);
        addressDetailEditText.addTextChangedListener(this);
        addressFloorEditText.addTextChangedListener(this);
        addressDoorEditText.addTextChangedListener(this);
        addressPhoneEditText.addTextChangedListener(this);

        saveButton.setEnabled(true);
        saveButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        saveButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));

        // isValid runs again here, so edits to the unwatched info and code fields are copied into
        // addressInput before the mutation input is built.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValid())
                {
                    updateSearchAddress();
                }
            }
        });

        // Both requests start together. The type request toggles only the type loader and list,
        // while the other request toggles the main spinner and container.
        getAddressTypes();
        addSearchAddress();
    }


    /**
     * Assumes a User row exists in Realm. Types are appended to addressTypes without clearing the
     * list first; onCreate calls this once.
     */
    void getAddressTypes()
    {
        addressTypeLoading.setVisibility(View.VISIBLE);
        addressTypeRecyclerView.setVisibility(View.GONE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        Map<String, String> reqHeaders = new HashMap<>();
        reqHeaders.put("Authorization", "JWT " + user.getToken());
        realm.close();

        apolloClient.query(new AddressTypesQuery()).requestHeaders(RequestHeaders.builder().addHeaders(reqHeaders).build()).enqueue(new ApolloCall.Callback<AddressTypesQuery.Data>()
        {
            @Override
            public void onResponse(Response<AddressTypesQuery.Data> response)
            {
                // The try only covers posting the runnable. Exceptions thrown later inside run
                // happen on the UI thread and are not caught here.
                try
                {
                    DetailAddressActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addressTypeLoading.setVisibility(View.GONE);
                            addressTypeRecyclerView.setVisibility(View.VISIBLE);
                            if(response.getData() != null)
                            {
                                for(AddressTypesQuery.AddressType addressType : response.getData().addressTypes())
                                {
                                    AddressType type = new AddressType();
                                    type.setName(addressType.name());
                                    type.setSelected(false);
                                    type.setIconName(addressType.icon());
                                    type.setId(addressType.id());
                                    addressTypes.add(type);
                                }

                                // With a stored type, every element whose id equals it is marked
                                // selected; for example, a stored "3" marks the type whose id is
                                // "3", and if no id matches, nothing is selected. With no stored
                                // type the first element is selected, and an empty list leaves
                                // nothing selected.
                                if(myAddress.getType() != null)
                                {
                                    for(AddressType type : addressTypes)
                                    {
                                        if(type.getId().equals(myAddress.getType()))
                                        {
                                            type.setSelected(true);
                                        }
                                    }
                                }
                                else if(addressTypes.size() > 0)
                                {
                                    addressTypes.get(0).setSelected(true);
                                }

                                addressTypeRecyclerView.setLayoutManager(new LinearLayoutManager(DetailAddressActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                // The adapter is attached only after the list is filled and
                                // preselected, so its first bind already shows the final
                                // highlight.
                                addressTypeRecyclerView.setAdapter(new AddressTypeAdapter());

                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // On failure the type loader is hidden and the list area is shown, with no adapter
            // attached.
            @Override
            public void onFailure(ApolloException e)
            {
                DetailAddressActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressTypeLoading.setVisibility(View.GONE);
                        addressTypeRecyclerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Runs as soon as the screen opens, sending AddAddressMutation with the current address id and
     * hiding the form until stopLoading runs.
     */
    void addSearchAddress()
    {
        progressLoading.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        Map<String, String> reqHeaders = new HashMap<>();
        reqHeaders.put("Authorization", "JWT " + user.getToken());
        realm.close();

        apolloClient.mutate(new AddAddressMutation(myAddress.getId())).requestHeaders(RequestHeaders.builder().addHeaders(reqHeaders).build()).enqueue(new ApolloCall.Callback<AddAddressMutation.Data>() {
            @Override
            public void onResponse(Response<AddAddressMutation.Data> response) {
                DetailAddressActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog appears only when the reply has no data and at least one
                        // error. It shows the first error's message, and its OK button finishes
                        // the screen.
                        if(response.getData() == null && response.getErrors() != null && response.getErrors().get(0) != null)
                        {
                            CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "\u0410\u043b\u0434\u0430\u0430 \u0433\u0430\u0440\u043b\u0430\u0430", response.getErrors().get(0).getMessage());
                            customDialog.show(getSupportFragmentManager(), "");
                            customDialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                @Override
                                public void onClickOk() {
                                    finish();
                                }
                            });
                        }
                    }
                });
                // Runs after the dialog runnable has been posted. If the address id is empty,
                // stopLoading finishes the activity instead of revealing the form.
                stopLoading();
            }

            @Override
            public void onFailure(ApolloException e) {
                stopLoading();
            }
        });
    }

    /**
     * Reads only from addressInput, so isValid must have copied the form first. The entrance is
     * always sent as an empty string.
     */
    void updateSearchAddress()
    {
        progressLoading.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        StoraAddressInput.Builder storaAddressInput1 = StoraAddressInput.builder();
        storaAddressInput1.door(addressInput.getDoor());
        storaAddressInput1.stage(addressInput.getStage());
        storaAddressInput1.entranceCode(addressInput.getEntranceCode());
        storaAddressInput1.phoneNumber(addressInput.getPhoneNumber());
        storaAddressInput1.entrance("");
        storaAddressInput1.name(addressInput.getName());
        storaAddressInput1.notes(addressInput.getInfo());
        // Takes the first selected type. If none is selected, for example because type loading
        // failed, an empty id is sent.
        String typeId = "";
        for(AddressType type : addressTypes)
        {
            if(type.isSelected())
            {
                typeId = type.getId();
                break;
            }
        }
        storaAddressInput1.addressType(typeId);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        Map<String, String> reqHeaders = new HashMap<>();
        reqHeaders.put("Authorization", "JWT " + user.getToken());
        realm.close();

        // Any response, including one that carries GraphQL errors, finishes this screen and starts
        // a new AddressActivity, whose onCreate reloads the list. Only a transport failure keeps
        // the form open, through stopLoading.
        apolloClient.mutate(new UpdateAddressMutation(myAddress.getId(), storaAddressInput1.build())).requestHeaders(RequestHeaders.builder().addHeaders(reqHeaders).build()).enqueue(new ApolloCall.Callback<UpdateAddressMutation.Data>() {
            @Override
            public void onResponse(Response<UpdateAddressMutation.Data> response) {
                finish();
                startActivity(new Intent(DetailAddressActivity.this, AddressActivity.class));
            }

            @Override
            public void onFailure(ApolloException e) {
                stopLoading();
            }
        });
    }

    /**
     * With an empty address id the screen closes; otherwise the form is shown again. getId must be
     * non-null here, or isEmpty throws.
     */
    void stopLoading()
    {
        DetailAddressActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(myAddress.getId().isEmpty())
                {
                    finish();
                }
                else
                {
                    container.setVisibility(View.VISIBLE);
                    progressLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies all seven form fields into addressInput and always returns true, so the check in the
     * save handler always passes. It also runs on every change to a watched field.
     */
    boolean isValid()
    {
        String name = addressNameEditText.getText().toString();
        String detailAddress = addressDetailEditText.getText().toString();
        String floor = addressFloorEditText.getText().toString();
        String door = addressDoorEditText.getText().toString();
        String phoneNumber = addressPhoneEditText.getText().toString();
        String info = addressInfoEditText.getText().toString();
        String code = addressCodeEditText.getText().toString();

        addressInput.setName(name);
        addressInput.setDetail(detailAddress);
        addressInput.setEntranceCode(code);
        addressInput.setStage(floor);
        addressInput.setDoor(door);
        addressInput.setPhoneNumber(phoneNumber);
        addressInput.setInfo(info);
        return true;
    }

    /**
     * Inner class, so it reads and updates addressTypes directly. Tapping a cell marks that type
     * selected and clears the others.
     */
    public class AddressTypeAdapter extends RecyclerView.Adapter<AddressTypeAdapter.RecyclerViewHolders> {

        @NonNull
        @Override
        public RecyclerViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layoutView;
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_type_address, parent, false);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolders holder, int position) {
            AddressType type = addressTypes.get(position);
            if(type != null)
            {
                // Selected types get the primary colour on the icon tint and the button shadow.
                // Unselected types get the placeholder tint and a transparent shadow.
                if(type.isSelected())
                {
                    holder.iconImage.setColorFilter(ContextCompat.getColor(DetailAddressActivity.this, R.color.colorPrimary));
                    holder.selectButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                }
                else
                {
                    holder.iconImage.setColorFilter(ContextCompat.getColor(DetailAddressActivity.this, R.color.colorPlaceholder));
                    holder.selectButton.setElevationShadowColor(getResources().getColor(R.color.transparent));
                }

                try {
                    // The icon name is passed straight to Picasso as the image to load. Any
                    // exception thrown by this call is only logged.
                    Picasso.get().load(type.getIconName()).into(holder.iconImage);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                holder.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every element equal to the tapped type is marked selected and all others
                        // are cleared. The whole list is then rebound so that every highlight is
                        // repainted.
                        for(AddressType addressType : addressTypes)
                        {
                            if(addressType.equals(type))
                            {
                                addressType.setSelected(true);
                            }
                            else
                            {
                                addressType.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return addressTypes.size();
        }
        /**
         * Holds the icon view and the tappable frame for one type cell; taps are handled by the
         * listener set on selectButton in onBindViewHolder.
         */
        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
            ImageView iconImage;
            FrameLayout selectButton;
            public RecyclerViewHolders(View itemView) {
                super(itemView);
                iconImage = itemView.findViewById(R.id.iconImage);
                selectButton = itemView.findViewById(R.id.selectButton);

            }

            @Override
            public void onClick(View v)
            {
                Log.e("click", "click");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Copies the form into addressInput again on every change to a watched field; the result of
     * isValid is ignored.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isValid();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
