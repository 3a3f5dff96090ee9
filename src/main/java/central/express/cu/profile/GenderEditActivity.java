/*
 * Lets the signed-in user switch the gender held in the local Realm User record and on the server.
 * onCreate highlights the button matching the stored value and sets currentGender; the male and
 * female buttons then overwrite currentGender and swap colours. The save button sends a contact
 * update mutation with currentGender plus every other field taken unchanged from the stored user.
 * Only an ok reply from the server writes currentGender into Realm.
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
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class GenderEditActivity extends BaseActivity {

    FrameLayout saveButton;
    TextView saveButtonText;
    ProgressBar saveButtonLoading;

    FrameLayout maleCheckButton,femaleCheckButton;
    TextView maleCheckText,femaleCheckText;

    /**
     * Holds Male or Female once onCreate has read the user; it is the one value the save handler
     * sends and stores.
     */
    String currentGender = "";

    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_edit);
        setToolbar("Хүйс солих");

        maleCheckButton = findViewById(R.id.maleCheckButton);
        maleCheckText = findViewById(R.id.maleCheckText);
        femaleCheckButton = findViewById(R.id.femaleCheckButton);
        femaleCheckText = findViewById(R.id.femaleCheckText);
        saveButton = findViewById(R.id.saveButton);
        saveButtonText = findViewById(R.id.saveButtonText);
        saveButtonLoading = findViewById(R.id.saveButtonLoading);

        // Used only for the initial read and closed at the end of onCreate, outside the try; the
        // save handler opens its own instance.
        Realm realm =  Realm.getInstance(MyApplication.realmConfig);
        final User administration = realm.where(User.class).findFirst();

        try{

            // Any stored value other than "Male", or none, is shown and kept as "Female".
            if("Male".equals(administration.getGender())){
                // The initially selected button uses colorPrimary, whereas a tap below uses
                // colorSecondary, so the highlight colour differs between the stored choice and a
                // choice made on this screen.
                maleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                maleCheckText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
                femaleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
                femaleCheckText.setTextColor(getResources().getColor(R.color.colorPrimary));
                currentGender = "Male";
            }else{
                maleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
                maleCheckText.setTextColor(getResources().getColor(R.color.colorPrimary));
                femaleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                femaleCheckText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
                currentGender = "Female";
            }

            // Disables the button and swaps the label for the spinner until a callback restores
            // them, so only one mutation is in flight at a time.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    saveButtonText.setVisibility(View.GONE);
                    saveButtonLoading.setVisibility(View.VISIBLE);
                    saveButton.setEnabled(false);

                    // Opened on the UI thread and closed in whichever callback runs; Realm
                    // instances stay on the thread that opened them, hence runOnUiThread below.
                    final Realm realm =  Realm.getInstance(MyApplication.realmConfig);
                    final User administration = realm.where(User.class).findFirst();

                    Map<String, String> headerMap = new HashMap<>();
                    headerMap.put("Authorization", "JWT " + administration.getToken());

                    // Only the gender argument differs from the stored user, so the birthday and
                    // the other fields are resent as they are.
                    ContactupdateMutation contactupdateMutation = new ContactupdateMutation(
                            administration.getId(),administration.getMobilePhone(),administration.getEmail(), administration.getFirstName(), administration.getLastName(),administration.getBirthday(), currentGender);
                    apolloClient
                            .mutate(contactupdateMutation)
                            .requestHeaders(RequestHeaders.builder().addHeaders(headerMap).build())
                            .enqueue(new ApolloCall.Callback<ContactupdateMutation.Data>() {
                                @Override public void onResponse(final Response<ContactupdateMutation.Data> response) {
                                    try{
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                saveButtonText.setVisibility(View.VISIBLE);
                                                saveButtonLoading.setVisibility(View.GONE);
                                                saveButton.setEnabled(true);

                                                // Missing data or a missing contactupdate payload
                                                // falls through to showing the first GraphQL error.
                                                if(response.getData() != null && response.getData().contactupdate() != null){

                                                    // Accepts a message that reads ok ignoring case and
                                                    // surrounding spaces; any other message becomes the
                                                    // warning text.
                                                    if(response.getData().contactupdate().message().trim().toLowerCase().equals("ok")){

                                                        // Writes the chosen gender locally only after the
                                                        // server has confirmed it.
                                                        realm.beginTransaction();
                                                        administration.setGender(currentGender);
                                                        realm.commitTransaction();

                                                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_,"Амжилттай","Хүйс амжилттай солигдлоо.");
                                                        customDialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                                            @Override
                                                            public void onClickOk() {
                                                                // Confirming the success dialog ends the activity.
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
                                                        // If the error list is empty or absent the exception
                                                        // is logged and no dialog appears.
                                                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", response.getErrors().get(0).message());
                                                        customDialog.show(getSupportFragmentManager(), "");
                                                    }catch (Exception ee){ ee.printStackTrace(); }
                                                }
                                                realm.close();
                                            }
                                        });
                                    }catch (Exception ee){ ee.printStackTrace(); }
                                }
                                @Override public void onFailure(ApolloException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveButtonText.setVisibility(View.VISIBLE);
                                            saveButtonLoading.setVisibility(View.GONE);
                                            saveButton.setEnabled(true);
                                            // Transport failures close the Realm instance and show
                                            // a fixed network error text; the exception's own
                                            // message is not used.
                                            realm.close();
                                            CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Сүлжээний алдаа гарлаа.");
                                            customDialog.show(getSupportFragmentManager(), "");
                                        }
                                    });
                                }
                            });

                }
            });

            maleCheckButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the colours and currentGender change here; nothing is stored until a
                    // save succeeds.
                    maleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
                    maleCheckText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
                    femaleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
                    femaleCheckText.setTextColor(getResources().getColor(R.color.colorPrimary));

                    currentGender = "Male";
                }
            });

            femaleCheckButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    maleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
                    maleCheckText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    femaleCheckButton.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
                    femaleCheckText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));

                    currentGender = "Female";
                }
            });

        }catch (Exception ee){ ee.printStackTrace(); }

        // Placed outside the try so it runs even when reading the user or wiring the listeners
        // failed.
        realm.close();

    }

}
