/*
 * Collects and checks a mobile number for a Facebook sign-in or registration, then asks the server
 * to send a one-time code by SMS. The number and social details arrive as Intent extras, and the
 * number is re-checked on every edit to enable or disable the continue button. Pressing continue
 * reads a stored anonymous token from Realm and sends the SmsconfirmMutation with it as a header.
 * On an "OK" reply with a non-empty output, all the social data is forwarded to
 * FacebookOTPActivity; other replies and network failures end in an error dialog.
 */
package central.express.cu.login.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SmsconfirmMutation;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.Register;
import central.express.cu.model.Token;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class FacebookActivity extends BaseActivity {

    /**
     * Built in the constructor against Constants.BASE_DOMAIN and reused for every code request
     * this screen sends.
     */
    ApolloClient apolloClient;

    EditText phoneEditText;

    FrameLayout phoneClearButton;
    FrameLayout continueButton;

    TextView continueButtonText;
    ProgressBar continueButtonLoading;
    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which returns null for any extra
     * the caller did not put.
     */
    String phoneNumber = "", socialId = "", accessToken="", firstName = "", lastName = "";
    /**
     * True when the caller is registering a new account; it decides whether the number can be
     * edited and is forwarded to the OTP screen.
     */
    boolean isRegister = false;
    public FacebookActivity() {
        this.apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        setToolbar("");

        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        phoneClearButton = (FrameLayout) findViewById(R.id.phoneClearButton);
        continueButton = (FrameLayout) findViewById(R.id.continueButton);
        continueButtonText = (TextView) findViewById(R.id.continueButtonText);
        continueButtonLoading = (ProgressBar) findViewById(R.id.continueButtonLoading);
        phoneNumber = getIntent().getStringExtra("INTENT_PHONENUMBER");
        socialId = getIntent().getStringExtra("INTENT_SOCIALID");
        isRegister = getIntent().getBooleanExtra("INTENT_SOCIALID_REGISTER", false);
        accessToken = getIntent().getStringExtra("INTENT_SOCIAL_ACCESSTOKEN");
        firstName = getIntent().getStringExtra("INTENT_SOCIAL_FIRSTNAME");
        lastName = getIntent().getStringExtra("INTENT_SOCIAL_LASTNAME");


        phoneEditText.setText(phoneNumber);
        // A registering user may type a new number, while an existing account keeps the number it
        // was given, shown read-only.
        if (isRegister) {
            phoneEditText.setEnabled(true);
        } else {
            phoneEditText.setEnabled(false);
        }

        setEditTextConf();

        // Called once here so the button already matches a prefilled number before the user types
        // anything.
        isValid();
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredPhoneNumber = phoneEditText.getText().toString();
                // Sends the text currently in the field rather than the phoneNumber extra, so an
                // edit made during registration is the number that gets the code.
                getOTPAction(enteredPhoneNumber, socialId);
            }
        });
    }
    void setEditTextConf() {
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The clear button is shown only while the field has focus.
                if (b) phoneClearButton.setVisibility(View.VISIBLE);
                else phoneClearButton.setVisibility(View.GONE);
            }
        });
        phoneClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneEditText.getText().clear();
            }
        });
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change re-runs the check, so the button state follows the text keystroke by
                // keystroke.
                isValid();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * Accepts exactly eight characters starting with 8 or 9, e.g. "99112233" passes, while
     * "9911223" (seven) and "79112233" (leading 7) fail; other characters are not checked.
     */
    boolean isValid() {
        boolean isValid = false;
        String enteredPhoneNumber = phoneEditText.getText().toString();
        if (enteredPhoneNumber.length() == 8 && (enteredPhoneNumber.startsWith("8") || enteredPhoneNumber.startsWith("9"))) isValid = true;
        // Styling happens inside the check, so each caller also refreshes the button look.
        setValidStyle(isValid);
        return isValid;
    }
    /**
     * Enables the button with primary colours when valid, otherwise disables it and uses the faded
     * colours.
     */
    void setValidStyle(boolean isValid) {
        if (isValid) {
            continueButton.setEnabled(true);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        } else {
            continueButton.setEnabled(false);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }
    }
    void getOTPAction(final String mobile, final String socialId) {
        // Hides the label, shows the spinner and disables the button so a second tap cannot send
        // another request while this one runs.
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);

        // The token is read and the Realm instance closed before the network call, so the later
        // callback never touches this Realm instance.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Token token = realm.where(Token.class).findFirst();
        String tokenValue = token != null ? token.getToken() : null;
        realm.close();
        Map<String, String> headerMap = new HashMap<>();
        // With no stored token no request is sent; the else branch only restores the button.
        if (token != null) {
            // The stored token travels in the "x-anonymous" header of the mutation.
            headerMap.put("x-anonymous", tokenValue);
            // Input.fromNullable lets a null socialId be sent as an absent value.
            apolloClient.mutate(new SmsconfirmMutation(mobile, Input.fromNullable(socialId)))
                    .requestHeaders(RequestHeaders.builder()
                            .addHeaders(headerMap)
                            .build())
                    .enqueue(new ApolloCall.Callback<SmsconfirmMutation.Data>() {
                        @Override
                        public void onResponse(final Response<SmsconfirmMutation.Data> response) {
                            // Views are changed only on the UI thread, so the callback hands its
                            // work to runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The button is restored first, before the reply is judged, so
                                    // it is usable again whether the outcome is success or error.
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);

                                    // Success needs data, a smsconfirm result, the message "OK"
                                    // and a non-empty output; failing any one of these shows the
                                    // error dialog instead.
                                    if (response.getData() != null && response.getData().smsconfirm() != null
                                            && "OK".equals(response.getData().smsconfirm().message())
                                            && response.getData().smsconfirm().output() != null
                                            && !response.getData().smsconfirm().output().isEmpty()) {
                                        // This Register holds the phone and the returned output as
                                        // its otp, but it is not passed to the next screen.
                                        Register register = new Register();
                                        register.setPhone(mobile);

                                        if (response.getData().smsconfirm().output() != null)
                                            register.setOtp(response.getData().smsconfirm().output());

                                        // Forwards the number that was sent and every social value
                                        // received in onCreate, so the OTP screen can finish the
                                        // same sign-in or registration.
                                        Intent intent = new Intent(FacebookActivity.this, FacebookOTPActivity.class);
                                        intent.putExtra("INTENT_PHONENUMBER", mobile);
                                        intent.putExtra("INTENT_SOCIALID", socialId);
                                        intent.putExtra("INTENT_SOCIAL_ACCESSTOKEN", accessToken);
                                        intent.putExtra("INTENT_SOCIALID_REGISTER", isRegister);
                                        intent.putExtra("INTENT_SOCIAL_FIRSTNAME", firstName);
                                        intent.putExtra("INTENT_SOCIAL_LASTNAME", lastName);
                                        startActivity(intent);
                                    } else {
                                        try {
                                            // The server's own message becomes the dialog text;
                                            // the try keeps an exception thrown while reading the
                                            // reply or showing the dialog from ending the
                                            // callback.
                                            String detailMessage = response.getData().smsconfirm().message();
                                            CustomDialog check_email = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", detailMessage);
                                            check_email.show(getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            // Transport failures restore the button just as a reply does, then
                            // show a fixed network-error dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);
                                    // Showing a dialog fragment can throw if the activity has
                                    // already saved its state, so the error is caught and printed.
                                    try {
                                        CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Сүлжээний алдаа гарлаа. Дахин оролдоно уу.");
                                        dialog.show(getSupportFragmentManager(), "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
        } else {
            // Same restore as after a reply, so the button does not stay stuck in the loading
            // state when no token exists.
            continueButtonText.setVisibility(View.VISIBLE);
            continueButtonLoading.setVisibility(View.GONE);
            continueButton.setEnabled(true);
        }
    }
}
