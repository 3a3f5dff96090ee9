/*
 * Lets the signed-in user change the birth date held in the local Realm User record and on the
 * server. onCreate reads the first User to fill three text fields, then wires three picker buttons
 * that replace those fields from fixed lists built by getYear, getMonths and getDays. The save
 * button joins the fields as year-month-day and sends a contact update mutation carrying every
 * other profile field unchanged from the stored user. The new date is written into Realm only
 * after the server replies with an ok message. The three text fields are the state shared between
 * the pickers and the save handler.
 */
package central.express.cu.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.ContactupdateMutation;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.SelectValuesDialog;
import central.express.cu.model.SelectItem;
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

public class BirthDateEditActivity extends BaseActivity {

    FrameLayout saveButton;
    TextView saveButtonText;
    ProgressBar saveButtonLoading;

    FrameLayout yearButton,monthButton,dayButton;
    TextView yearText,monthText,dayText;
    /**
     * One client per activity instance, pointed at Constants.BASE_DOMAIN; every save attempt on
     * this screen reuses it.
     */
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_date_edit);
        setToolbar("Тѳрсѳн ѳдѳр солих");

        saveButton = findViewById(R.id.saveButton);
        saveButtonText = findViewById(R.id.saveButtonText);
        saveButtonLoading = findViewById(R.id.saveButtonLoading);
        yearButton = findViewById(R.id.yearButton);
        monthButton = findViewById(R.id.monthButton);
        dayButton = findViewById(R.id.dayButton);
        yearText = findViewById(R.id.yearText);
        monthText = findViewById(R.id.monthText);
        dayText = findViewById(R.id.dayText);

        // This instance serves only the initial read and is closed in the finally block; the save
        // handler opens its own instance, which stays open until the server callback has run.
        Realm realm =  Realm.getInstance(MyApplication.realmConfig);
        final User administration = realm.where(User.class).findFirst();

        // Any exception here, such as a missing User row making administration null, is only
        // printed, and no listeners are wired after the failing line.
        try{

            // The stored birthday is read as "year-month-day". None, or one that splits into fewer
            // parts (such as the empty text of a Facebook sign-up), starts the pickers at 1990-01-01.
            String[] items = String.valueOf(administration.getBirthday()).split("-");
            if (items.length < 3) items = "1990-01-01".split("-");
            // Fields take the stored parts as they are, so a stored date written as 1990-1-5 shows
            // 1 and 5 until a picker replaces them.
            yearText.setText(items[0]);
            monthText.setText(items[1]);
            dayText.setText(items[2]);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Hides the label, shows the spinner and disables the button so a second tap
                    // cannot send another mutation while one is pending; each callback below
                    // reverses these three steps.
                    saveButtonText.setVisibility(View.GONE);
                    saveButtonLoading.setVisibility(View.VISIBLE);
                    saveButton.setEnabled(false);

                    // Opened on the UI thread; Realm instances are bound to the thread that opened
                    // them, so the callbacks post back with runOnUiThread before touching realm or
                    // administration.
                    final Realm realm =  Realm.getInstance(MyApplication.realmConfig);
                    final User administration = realm.where(User.class).findFirst();

                    Map<String, String> headerMap = new HashMap<>();
                    // The stored token is sent behind a JWT prefix, e.g. a token abc gives the
                    // header value JWT abc.
                    headerMap.put("Authorization", "JWT " + administration.getToken());

                    // Picker values are zero-padded, so choosing 1990, 03 and 07 yields
                    // 1990-03-07.
                    final String birthDate = yearText.getText().toString()+"-"+monthText.getText().toString()+"-"+dayText.getText().toString();

                    // Every argument except the birth date comes from the stored user, so the
                    // mutation resends the rest of the contact record unchanged.
                    ContactupdateMutation contactupdateMutation = new ContactupdateMutation(
                            administration.getId(),administration.getMobilePhone(),administration.getEmail(), administration.getFirstName(), administration.getLastName(),birthDate, administration.getGender());
                    apolloClient
                            .mutate(contactupdateMutation)
                            .requestHeaders(RequestHeaders.builder().addHeaders(headerMap).build())
                            .enqueue(new ApolloCall.Callback<ContactupdateMutation.Data>() {
                                // Apollo calls this off the main thread; all work is posted to the
                                // UI thread, where the views and the Realm instance opened in the
                                // click handler may be used.
                                @Override public void onResponse(final Response<ContactupdateMutation.Data> response) {
                                    try{
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                saveButtonText.setVisibility(View.VISIBLE);
                                                saveButtonLoading.setVisibility(View.GONE);
                                                saveButton.setEnabled(true);

                                                // A reply with no data or no contactupdate payload
                                                // is handled as a GraphQL error response.
                                                if(response.getData() != null && response.getData().contactupdate() != null){

                                                    // Success is only a message that reads ok after
                                                    // trimming and lowercasing, e.g. " OK " passes; any
                                                    // other text is shown to the user as the warning.
                                                    if(response.getData().contactupdate().message().trim().toLowerCase().equals("ok")){

                                                        // The local record changes only after the server has
                                                        // accepted the date, keeping the stored birthday in
                                                        // step with the server.
                                                        realm.beginTransaction();
                                                        administration.setBirthday(birthDate);
                                                        realm.commitTransaction();

                                                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_,"Амжилттай","Тѳрсѳн ѳдѳр амжилттай солигдлоо.");
                                                        customDialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                                            @Override
                                                            public void onClickOk() {
                                                                // Confirming the success dialog closes the screen.
                                                                finish();
                                                            }
                                                        });
                                                        customDialog.show(getSupportFragmentManager(), "");

                                                    }else{
                                                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", response.getData().contactupdate().message());
                                                        customDialog.show(getSupportFragmentManager(), "");
                                                    }

                                                }else{
                                                    try {
                                                        // Shows the first GraphQL error; an empty or missing
                                                        // error list throws here and is only logged, so no
                                                        // dialog appears.
                                                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", response.getErrors().get(0).message());
                                                        customDialog.show(getSupportFragmentManager(), "");
                                                    }catch (Exception ee){ ee.printStackTrace(); }
                                                }
                                                // Closes the instance opened by this tap once the
                                                // reply is handled; the next tap opens a new one.
                                                realm.close();
                                            }
                                        });
                                    }catch (Exception ee){ ee.printStackTrace(); }
                                }
                                @Override public void onFailure(final ApolloException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveButtonText.setVisibility(View.VISIBLE);
                                            saveButtonLoading.setVisibility(View.GONE);
                                            saveButton.setEnabled(true);
                                            // On a transport failure nothing is written; the
                                            // exception message is shown, or the text null when
                                            // the exception has none.
                                            realm.close();
                                            try {
                                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", String.valueOf(e.getMessage()));
                                                customDialog.show(getSupportFragmentManager(), "");
                                            }catch (Exception ee){ ee.printStackTrace(); }
                                        }
                                    });
                                }
                            });

                }
            });

            // Each picker builds a fresh list on every tap and overwrites only its own field with
            // the chosen name.
            yearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SelectValuesDialog selectValuesDialog = new SelectValuesDialog(getYear());
                    selectValuesDialog.setOnSelectValueListener(new SelectValuesDialog.OnSelectValueInsideListener() {
                        @Override
                        public void onSelectValue(String id, String name) {
                            yearText.setText(name);
                        }
                    });
                    selectValuesDialog.show(getSupportFragmentManager(), "");
                }
            });

            monthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SelectValuesDialog selectValuesDialog = new SelectValuesDialog(getMonths());
                    selectValuesDialog.setOnSelectValueListener(new SelectValuesDialog.OnSelectValueInsideListener() {
                        @Override
                        public void onSelectValue(String id, String name) {
                            monthText.setText(name);
                        }
                    });
                    selectValuesDialog.show(getSupportFragmentManager(), "");
                }
            });

            dayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SelectValuesDialog selectValuesDialog = new SelectValuesDialog(getDays());
                    selectValuesDialog.setOnSelectValueListener(new SelectValuesDialog.OnSelectValueInsideListener() {
                        @Override
                        public void onSelectValue(String id, String name) {
                            dayText.setText(name);
                        }
                    });
                    selectValuesDialog.show(getSupportFragmentManager(), "");
                }
            });

        }catch (Exception e){ e.printStackTrace(); }finally { realm.close(); }

    }

    /**
     * Years 1950 through 2013 inclusive, 64 entries, with id and name both the plain year text.
     */
    ArrayList<SelectItem> getYear(){
        ArrayList<SelectItem> items = new ArrayList<>();
        for(int i=1950;i<2014;i++){
            SelectItem item = new SelectItem();
            item.setId(i+"");
            item.setName(i+"");
            items.add(item);
        }
        return  items;
    }
    /**
     * Months 01 to 12, padded to two digits so the joined date keeps a fixed width.
     */
    ArrayList<SelectItem> getMonths(){
        ArrayList<SelectItem> items = new ArrayList<>();
        for(int i=1;i<13;i++){

            SelectItem item = new SelectItem();
            if(i<10){
                item.setId("0"+i);
                item.setName("0"+i);
            }else{
                item.setId(i+"");
                item.setName(i+"");
            }
            items.add(item);
        }
        return  items;
    }

    /**
     * Days 01 to 31, padded the same way; the list holds the same 31 entries whatever month is
     * shown.
     */
    ArrayList<SelectItem> getDays(){
        ArrayList<SelectItem> items = new ArrayList<>();
        for(int i=1;i<32;i++){
            SelectItem item = new SelectItem();
            if(i<10){
                item.setId("0"+i);
                item.setName("0"+i);
            }else{
                item.setId(i+"");
                item.setName(i+"");
            }
            items.add(item);
        }
        return  items;
    }

}
