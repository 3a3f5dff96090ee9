/*
 * Verifies a six-digit confirmation code sent to a phone number after a social sign-in, then
 * either registers a new social account or logs into an existing one. onCreate reads the phone,
 * social id, access token, names and the register flag from the launching intent, and wires six
 * one-digit boxes whose watchers call isValid. isValid joins the digits, enables the continue
 * button and stores otpValue. A tap sends CheckConfirmCodeMutation, and a positive check runs
 * registerSocial or duplicateClear depending on isRegister. Every request carries the first stored
 * Token as an x-anonymous header, and each successful login writes a User row to Realm before
 * opening HomeActivity with a cleared task.
 */
package central.express.cu.login.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.CheckConfirmCodeMutation;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SocialDuplicateLoginMutation;
import central.express.cu.SocialRegisterLoginMutation;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.Token;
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

public class FacebookOTPActivity extends BaseActivity {
    FrameLayout continueButton;
    TextView continueButtonText, sentPersonText;
    ProgressBar continueButtonLoading;
    /**
     * The six boxes each take one digit; isValid reads them in order 1 to 6 to build the code.
     */
    EditText otp1DigitEditText, otp2DigitEditText, otp3DigitEditText, otp4DigitEditText, otp5DigitEditText, otp6DigitEditText;
    /**
     * Set only by isValid when the joined boxes come to exactly six characters, so it holds the
     * last complete code typed.
     */
    String otpValue;
    String phoneNumber;
    /**
     * One client per activity instance, aimed at Constants.BASE_DOMAIN; the code check,
     * registration and duplicate-login mutations all go through it.
     */
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
    /**
     * Both defaults are overwritten in onCreate by getStringExtra, which yields null when the
     * launching intent lacks the extra.
     */
    String socialId = "";
    String accessToken = "";
    String firstName;
    String lastName;
    /**
     * Picks the branch after a positive code check: true registers a new social account, false
     * (also the value when the extra is absent) runs the duplicate-login path.
     */
    boolean isRegister = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_o_t_p);
        setToolbar("");

        // These extra keys must match the ones the launching screen puts on the intent.
        phoneNumber = getIntent().getStringExtra("INTENT_PHONENUMBER");
        socialId = getIntent().getStringExtra("INTENT_SOCIALID");
        accessToken = getIntent().getStringExtra("INTENT_SOCIAL_ACCESSTOKEN");
        isRegister = getIntent().getBooleanExtra("INTENT_SOCIALID_REGISTER", false);
        firstName = getIntent().getStringExtra("INTENT_SOCIAL_FIRSTNAME");
        lastName = getIntent().getStringExtra("INTENT_SOCIAL_LASTNAME");

        continueButton = (FrameLayout) findViewById(R.id.continueButton);
        continueButtonText = (TextView) findViewById(R.id.continueButtonText);
        continueButtonLoading = (ProgressBar) findViewById(R.id.continueButtonLoading);
        sentPersonText = (TextView) findViewById(R.id.sentPersonText);
        // String.replace throws a NullPointerException for a null replacement, so the launching
        // intent must carry INTENT_PHONENUMBER.
        sentPersonText.setText(getString(R.string.sent_person_text).replace("{phonenumber}", phoneNumber));

        // The watchers added here call isValid, which touches continueButton and
        // continueButtonText, so those views must be bound first, as they are above.
        otpViewInit();

        // Starts disabled; isValid turns it on once all six digits are present.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValid is recomputed on the tap so otpValue reflects the boxes at this moment,
                // not an earlier complete entry.
                if (isValid()) checkOtpConfirmAction(otpValue);
            }
        });
    }

    /**
     * Sends the typed code for checking and, on success, hands off to the registration or
     * duplicate-login request, which reuses the same button loading state.
     */
    void checkOtpConfirmAction(String otp) {
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        // Disabling the button while the request is in flight keeps a second tap from sending a
        // parallel check.
        continueButton.setEnabled(false);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // The anonymous session token is read from the first Token row; when there is none, no
        // request is sent.
        Token token = realm.where(Token.class).findFirst();
        if (token != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-anonymous", token.getToken());

            // enqueue returns at once and calls back on a background thread, so every view change
            // in the callbacks goes through runOnUiThread.
            apolloClient.mutate(new CheckConfirmCodeMutation(otp)).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<CheckConfirmCodeMutation.Data>() {
                @Override
                public void onResponse(final Response<CheckConfirmCodeMutation.Data> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            continueButtonText.setVisibility(View.VISIBLE);
                            continueButtonLoading.setVisibility(View.GONE);
                            continueButton.setEnabled(true);
                            // Null data or an unchecked code only restores the button; the member
                            // can edit the digits and tap again.
                            if (response.getData() != null && response.getData().checkConfirmCode().checked()) {
                                if (isRegister) {
                                    // The fields read here are those set in onCreate, passed on
                                    // unchanged to the next request.
                                    registerSocial(socialId, phoneNumber, accessToken);
                                } else {
                                    duplicateClear(socialId, phoneNumber);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(ApolloException e) {
                    // A transport failure restores the button and shows the network warning on the
                    // UI thread.
                    runOnUiThread(FacebookOTPActivity.this::showNetworkError);
                }
            });
        }
        // The token string was already copied into the header map, so closing here does not affect
        // the queued request.
        realm.close();

    }

    /** A request that did not reach the server: the button comes back and the member is told. */
    void showNetworkError() {
        // Reverses the loading state set before each request so the member can retry.
        continueButtonText.setVisibility(View.VISIBLE);
        continueButtonLoading.setVisibility(View.GONE);
        continueButton.setEnabled(true);
        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", "Сүлжээний алдаа гарлаа. Дахин оролдоно уу.");
        customDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Logs into an existing account by sending the phone number and social id; a non-null result
     * is saved as the local User and leads to the home screen, while any other response shows a
     * warning.
     */
    void duplicateClear(String socialId, String number) {
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        // Same loading state as the code check; onResponse or showNetworkError restores it.
        continueButton.setEnabled(false);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Token token = realm.where(Token.class).findFirst();
        if (token != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-anonymous", token.getToken());

            apolloClient.mutate(new SocialDuplicateLoginMutation(number, socialId)).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<SocialDuplicateLoginMutation.Data>() {
                @Override
                public void onResponse(final Response<SocialDuplicateLoginMutation.Data> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            continueButtonText.setVisibility(View.VISIBLE);
                            continueButtonLoading.setVisibility(View.GONE);
                            continueButton.setEnabled(true);
                            if (response.getData() != null && response.getData().socialDuplicateLogin() != null) {
                                // A fresh Realm instance is opened here because the one from the
                                // enclosing method is closed right after enqueue, and this
                                // callback runs later.
                                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                                realm.beginTransaction();
                                // createObject adds a new User row on every successful login;
                                // nothing in this method removes earlier rows.
                                User user = realm.createObject(User.class);
                                user.setToken(response.getData().socialDuplicateLogin().token());
                                SocialDuplicateLoginMutation.User realUser = response.getData().socialDuplicateLogin().user();
                                user.setId(realUser.id());
                                // Both the Facebook URL and the image URL are filled from the same
                                // ImageUrl field of the response.
                                user.setFacebookUrl(realUser.ImageUrl());
                                user.setFacebookId(realUser.facebookId());
                                user.setMobilePhone(realUser.MobilePhone());
                                user.setLastName(realUser.LastName());
                                user.setFirstName(realUser.FirstName());
                                // String concatenation turns a null ImageUrl into the text "null"
                                // rather than storing null.
                                user.setImageUrl(realUser.ImageUrl() + "");
                                user.setEmail("");
                                // The balance is stored as its string form, since the User field
                                // takes a String.
                                user.setPointBalance(realUser.Account().PointBalance() + "");
                                realm.commitTransaction();
                                // Closed only after commitTransaction so the new row is persisted
                                // before HomeActivity can read it.
                                realm.close();
                                Intent intent = new Intent(FacebookOTPActivity.this, HomeActivity.class);
                                // NEW_TASK with CLEAR_TASK removes this screen and the login
                                // screens from the back stack, so Back from home does not return
                                // here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                // Any response without a socialDuplicateLogin result, including
                                // GraphQL errors, shows this fixed warning.
                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", "Баталгаажуулах код тохирохгүй байна.");
                                customDialog.show(getSupportFragmentManager(), "");
                            }
                        }
                    });
                }

                @Override
                public void onFailure(ApolloException e) {
                    runOnUiThread(FacebookOTPActivity.this::showNetworkError);
                }
            });
        }
        realm.close();
    }

    /**
     * Registers a new account from the social access token, phone number and social id; the first
     * and last names come from the fields filled in onCreate, not from parameters.
     */
    void registerSocial(String socialId, String number, String accessToken) {
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Token token = realm.where(Token.class).findFirst();
        if (token != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-anonymous", token.getToken());

            // The argument order here (access token, number, first name, last name, social id)
            // must match the mutation's constructor.
            apolloClient.mutate(new SocialRegisterLoginMutation(accessToken, number, firstName, lastName, socialId)).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<SocialRegisterLoginMutation.Data>() {
                @Override
                public void onResponse(final Response<SocialRegisterLoginMutation.Data> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            continueButtonText.setVisibility(View.VISIBLE);
                            continueButtonLoading.setVisibility(View.GONE);
                            continueButton.setEnabled(true);
                            // On success the same User fields as in duplicateClear are written, so
                            // both paths leave Realm in the same shape.
                            if (response.getData() != null && response.getData().socialRegisterLogin() != null) {
                                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                                realm.beginTransaction();
                                User user = realm.createObject(User.class);
                                user.setToken(response.getData().socialRegisterLogin().token());
                                SocialRegisterLoginMutation.User realUser = response.getData().socialRegisterLogin().user();
                                user.setId(realUser.id());
                                user.setFacebookUrl(realUser.ImageUrl());
                                user.setFacebookId(realUser.facebookId());
                                user.setMobilePhone(realUser.MobilePhone());
                                user.setLastName(realUser.LastName());
                                user.setFirstName(realUser.FirstName());
                                user.setImageUrl(realUser.ImageUrl() + "");
                                user.setEmail("");
                                user.setPointBalance(realUser.Account().PointBalance() + "");
                                realm.commitTransaction();
                                realm.close();
                                Intent intent = new Intent(FacebookOTPActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else if (response.hasErrors()) {
                                String errorMessage = response.getErrors().get(0).getMessage();
                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", errorMessage);
                                customDialog.show(getSupportFragmentManager(), "");
                            }
                        }
                    });

                }

                @Override
                public void onFailure(ApolloException e) {
                    runOnUiThread(FacebookOTPActivity.this::showNetworkError);
                }
            });
        }
        realm.close();
    }


    /**
     * Binds the six digit boxes and chains focus between them: a typed digit moves forward, an
     * emptied box moves back.
     */
    void otpViewInit() {
        otp1DigitEditText = (EditText) findViewById(R.id.otp1DigitEditText);
        otp2DigitEditText = (EditText) findViewById(R.id.otp2DigitEditText);
        otp3DigitEditText = (EditText) findViewById(R.id.otp3DigitEditText);
        otp4DigitEditText = (EditText) findViewById(R.id.otp4DigitEditText);
        otp5DigitEditText = (EditText) findViewById(R.id.otp5DigitEditText);
        otp6DigitEditText = (EditText) findViewById(R.id.otp6DigitEditText);
        // Focus starts on the first digit so typing can begin at once.
        otp1DigitEditText.requestFocus();
        otp1DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Box one has no box before it, so emptying it clears focus instead of moving
                // back.
                if (editable.length() == 1) otp2DigitEditText.requestFocus();
                else if (editable.length() == 0) otp1DigitEditText.clearFocus();
                // Every watcher ends by calling isValid, so the button state follows each
                // keystroke and deletion.
                isValid();
            }
        });

        otp2DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) otp3DigitEditText.requestFocus();
                else if (editable.length() == 0) otp1DigitEditText.requestFocus();
                isValid();
            }
        });

        otp3DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each middle box forwards focus one step on a typed digit and back one step when
                // emptied.
                if (editable.length() == 1) otp4DigitEditText.requestFocus();
                else if (editable.length() == 0) otp2DigitEditText.requestFocus();
                isValid();
            }
        });

        otp4DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) otp5DigitEditText.requestFocus();
                else if (editable.length() == 0) otp3DigitEditText.requestFocus();
                isValid();
            }
        });


        otp5DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) otp6DigitEditText.requestFocus();
                else if (editable.length() == 0) otp4DigitEditText.requestFocus();
                isValid();
            }
        });

        otp6DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The last box has no successor, so a typed digit clears focus instead of moving
                // on.
                if (editable.length() == 1) otp6DigitEditText.clearFocus();
                else if (editable.length() == 0) otp5DigitEditText.requestFocus();
                isValid();
            }
        });


        // A backspace in an already empty box changes no text, so the watcher does not fire; this
        // key listener moves focus back in that case.
        otp2DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN handles each press once rather than on both down and up
                // events.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN) && (otp2DigitEditText.getText().toString().isEmpty())) {
                    otp1DigitEditText.requestFocus();
                }
                // Returning false lets the EditText still process the key itself.
                return false;
            }
        });

        otp3DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN) && (otp3DigitEditText.getText().toString().isEmpty())) {
                    otp2DigitEditText.requestFocus();
                }
                return false;
            }
        });

        otp4DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN) && (otp4DigitEditText.getText().toString().isEmpty())) {
                    otp3DigitEditText.requestFocus();
                }
                return false;
            }
        });

        otp5DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN) && (otp5DigitEditText.getText().toString().isEmpty())) {
                    otp4DigitEditText.requestFocus();
                }
                return false;
            }
        });


        // Boxes three to six repeat this handling, each stepping back to the box before it.
        otp6DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN) && (otp6DigitEditText.getText().toString().isEmpty())) {
                    otp5DigitEditText.requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Builds the code from the six boxes and styles the button: exactly six characters gives
     * enabled primary colors, anything else gives disabled placeholder colors.
     */
    boolean isValid() {
        boolean valid = false;
        String value = otp1DigitEditText.getText().toString() + otp2DigitEditText.getText().toString() + otp3DigitEditText.getText().toString() + otp4DigitEditText.getText().toString() + otp5DigitEditText.getText().toString() + otp6DigitEditText.getText().toString();
        // For example, boxes 1 to 5 holding "1","2","3","4","5" and box 6 empty join to "12345",
        // length 5, so the button stays disabled and otpValue keeps its previous value.
        if (value.length() == 6) {
            otpValue = value;
            continueButton.setEnabled(true);
            // The enabled look uses colorPrimary with white text; the else branch swaps in
            // colorPrimary10 and colorPlaceholder.
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            valid = true;
        } else {
            continueButton.setEnabled(false);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }

        // The click handler sends a request only when this is true; the watchers ignore the result
        // and use only the styling side effect.
        return valid;
    }
}
