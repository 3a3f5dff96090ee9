/*
 * Collects a phone number, checks its shape locally, and asks the GraphQL server to start a
 * password reset for it. Each edit of the phone field runs isValid, which decides validity and
 * restyles the continue button through setValidStyle, so the button is enabled only while the text
 * passes. A click sends the text to getOTPAction. That method puts the button into a loading
 * state, reads a stored Token from Realm for the x-anonymous header and sends the mutation. On an
 * OK reply with a non-empty output, it hands a ForgotPass holding the phone and that output to
 * ForgotPasswordOTPActivity; otherwise it shows an error dialog.
 */
package central.express.cu.forgot_password;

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
import central.express.cu.ForgetpasswordconfirmcodeMutation;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.ForgotPass;
import central.express.cu.model.Token;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    EditText phoneEditText;
    FrameLayout phoneClearButton;
    FrameLayout continueButton;
    TextView continueButtonText;
    ProgressBar continueButtonLoading;

    /**
     * One client per activity instance, pointed at Constants.BASE_DOMAIN; the reset mutation in
     * this screen goes through it.
     */
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        setToolbar("");

        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        phoneClearButton = (FrameLayout) findViewById(R.id.phoneClearButton);
        continueButton = (FrameLayout) findViewById(R.id.continueButton);
        continueButtonText = (TextView) findViewById(R.id.continueButtonText);
        continueButtonLoading = (ProgressBar) findViewById(R.id.continueButtonLoading);

        // Must run after the view lookups above, since setEditTextConf dereferences those fields.
        setEditTextConf();

        // Starts disabled so nothing can be sent before the first edit runs isValid; the text
        // watcher takes over enabling from then on.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed; the button is only enabled after isValid has
                // accepted this same text.
                String phone = phoneEditText.getText().toString();
                getOTPAction(phone);
            }
        });
    }

    /**
     * Wires the phone field: the clear button shows only while the field has focus, tapping it
     * empties the field, and every text change re-runs validation.
     */
    void setEditTextConf() {
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneClearButton.setVisibility(View.VISIBLE);
                } else {
                    phoneClearButton.setVisibility(View.GONE);
                }
            }
        });

        phoneClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, so the button is disabled again straight away.
                phoneEditText.getText().clear();
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called for its effect on the button style; the returned flag is not used here.
                isValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Accepts exactly 8 characters starting with 8 or 9; only the length and first character are
     * checked. For example 99112233 passes, 9911223 fails on length (7), and 77112233 fails on its
     * first character. Restyles the button before returning.
     */
    boolean isValid() {
        boolean isValid = false;

        String phone = phoneEditText.getText().toString();

        if (phone.length() == 8 && (phone.startsWith("8") || phone.startsWith("9"))) {
            isValid = true;
        } else {
            isValid = false;
        }

        setValidStyle(isValid);
        return isValid;
    }

    /**
     * Enabled means primary background with white text; disabled means the faded primary
     * background with placeholder-coloured text.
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

    void getOTPAction(String phone) {

        // Swaps the label for a spinner and disables the button, so a second tap cannot send a
        // duplicate request while this one is pending.
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);

        final ForgotPass forgotPass = new ForgotPass();

        // The anonymous token is the first Token row in Realm; without one, no request is sent.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Token tokenRealm = realm.where(Token.class).findFirst();

        if (tokenRealm != null) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("x-anonymous", tokenRealm.getToken());
            ForgetpasswordconfirmcodeMutation forgetpasswordconfirmcodeMutation = new ForgetpasswordconfirmcodeMutation(phone);
            // enqueue returns at once and the reply arrives in one of the callbacks below, which
            // do all their view work through runOnUiThread.
            apolloClient.mutate(forgetpasswordconfirmcodeMutation)
                    .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                    .enqueue(new ApolloCall.Callback<ForgetpasswordconfirmcodeMutation.Data>() {
                        @Override
                        public void onResponse(Response<ForgetpasswordconfirmcodeMutation.Data> response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Restores the button whatever the outcome, so the user can
                                    // try again.
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);

                                    try {
                                        // Success needs a message equal to OK and a non-empty
                                        // output; a null data object or field makes this chain
                                        // throw and lands in the outer catch.
                                        if (response.getData().forgetpasswordconfirmcode().message().equals("OK") && !response.getData().forgetpasswordconfirmcode().output().isEmpty()) {
                                            forgotPass.setPhone(phone);
                                            if (response.getData().forgetpasswordconfirmcode().output() != null) {
                                                // The server's output travels on as the OTP inside
                                                // the ForgotPass.
                                                forgotPass.setOtp(response.getData().forgetpasswordconfirmcode().output());
                                            }

                                            Intent sendOTPIntent = new Intent(ForgotPasswordActivity.this, ForgotPasswordOTPActivity.class);
                                            // The next screen reads the ForgotPass back under this
                                            // same key.
                                            sendOTPIntent.putExtra("INTENT_FORGOTPASS", forgotPass);
                                            startActivity(sendOTPIntent);

                                        } else {
                                            try {
                                                // Shows the server's own message; if reading it
                                                // throws, the error is only printed and no dialog
                                                // appears.
                                                String message = response.getData().forgetpasswordconfirmcode().message();
                                                CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", message);
                                                dialog.show(getSupportFragmentManager(), "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any exception from the checks above ends here with a
                                        // fixed error dialog.
                                        CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "алдаа гарлаа.");
                                        dialog.show(getSupportFragmentManager(), "");

                                    }

                                }
                            });
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Transport or parse failure: restore the button and show the
                                    // same fixed error dialog.
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);
                                    CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "алдаа гарлаа.");
                                    dialog.show(getSupportFragmentManager(), "");
                                }
                            });
                        }
                    });
        }
        // Closed right after enqueue; the token string is already in the header map, so the
        // pending request does not need this Realm.
        realm.close();
    }
}
