/*
 * Second step of the password reset: the user types a six-character code across six one-character
 * boxes and the code is checked against the server. onCreate reads the ForgotPass passed by
 * ForgotPasswordActivity and shows its phone number. It then wires the boxes through otpViewInit,
 * so focus moves forward as characters are typed and back as they are deleted. Each change runs
 * isValid, which enables the continue button only when the joined text is six characters long. A
 * click joins the boxes and calls checkOtpConfirmAction. When the server reply marks the code as
 * checked, that method stores the code in the ForgotPass and opens NewPasswordActivity with it.
 */
package central.express.cu.forgot_password;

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
import central.express.cu.CheckresetMutation;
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

public class ForgotPasswordOTPActivity extends BaseActivity {
    EditText otp1DigitEditText;
    EditText otp2DigitEditText;
    EditText otp3DigitEditText;
    EditText otp4DigitEditText;
    EditText otp5DigitEditText;
    EditText otp6DigitEditText;

    FrameLayout continueButton;
    TextView continueButtonText;
    ProgressBar continueButtonLoading;

    /**
     * Reset state carried between screens: read from the launching intent here and passed on, with
     * the accepted code, to the next screen.
     */
    ForgotPass forgotPass;

    TextView sentPersonText;

    /**
     * One client per activity instance, pointed at Constants.BASE_DOMAIN; the code check goes
     * through it.
     */
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_o_t_p);

        setToolbar("");

        // Requires the launching intent to carry a ForgotPass under INTENT_FORGOTPASS, as
        // ForgotPasswordActivity supplies; the phone text below dereferences it.
        forgotPass = getIntent().getParcelableExtra("INTENT_FORGOTPASS");

        continueButton = (FrameLayout) findViewById(R.id.continueButton);
        continueButtonText = (TextView) findViewById(R.id.continueButtonText);
        continueButtonLoading = (ProgressBar) findViewById(R.id.continueButtonLoading);

        sentPersonText = (TextView) findViewById(R.id.sentPersonText);
        // Fills the {phonenumber} placeholder in the string resource with the phone number from
        // the previous screen.
        sentPersonText.setText(getString(R.string.sent_person_text).replace("{phonenumber}", forgotPass.getPhone()));

        otpViewInit();

        // Starts disabled until the watchers see six characters and isValid enables it.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the boxes in order 1 to 6; the button is only enabled once isValid has
                // found this joined text to be six characters long.
                String otp = otp1DigitEditText.getText().toString()
                        + otp2DigitEditText.getText().toString()
                        + otp3DigitEditText.getText().toString()
                        + otp4DigitEditText.getText().toString()
                        + otp5DigitEditText.getText().toString()
                        + otp6DigitEditText.getText().toString();
                checkOtpConfirmAction(otp);
            }
        });
    }

    /**
     * Verifies the typed code with the server. It first puts the button into the loading state so
     * repeated taps cannot send duplicate requests, then sends the code with the anonymous token
     * header. Both callbacks restore the button before reporting the result.
     */
    void checkOtpConfirmAction(final String otp) {
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Token tokenRealm = realm.where(Token.class).findFirst();
        // The token string is read out before the Realm is closed on the next line, because the
        // request is sent after the close and a Realm object cannot be read once its Realm is
        // closed.
        String token = tokenRealm != null ? tokenRealm.getToken() : null;
        realm.close();

        // Without a stored token, nothing is sent.
        if (tokenRealm != null) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("x-anonymous", token);
            CheckresetMutation checkresetMutation = new CheckresetMutation(otp);
            apolloClient.mutate(checkresetMutation)
                    .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                    .enqueue(new ApolloCall.Callback<CheckresetMutation.Data>() {
                        @Override
                        public void onResponse(Response<CheckresetMutation.Data> response) {
                            // The callback's view work is posted through runOnUiThread so views
                            // are only changed on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Restores the button whatever the outcome, so the user can
                                    // retry with the same or an edited code.
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);

                                    // Success needs non-null data, a non-null checkresetcode and
                                    // checked() returning true; any other reply goes to the error
                                    // branch.
                                    if (response.getData() != null && response.getData().checkresetcode() != null && response.getData().checkresetcode().checked()) {
                                        // The typed code replaces whatever OTP the previous screen
                                        // stored, so the next screen receives the code the server
                                        // has just accepted.
                                        forgotPass.setOtp(otp);
                                        Intent sendOTPIntent = new Intent(ForgotPasswordOTPActivity.this, NewPasswordActivity.class);
                                        // NewPasswordActivity reads the ForgotPass under the same
                                        // key this screen used.
                                        sendOTPIntent.putExtra("INTENT_FORGOTPASS",forgotPass);
                                        startActivity(sendOTPIntent);
                                    } else {
                                        try {
                                            // Shows the server's message; if the data or field is
                                            // null this access throws and the exception is only
                                            // printed, so no dialog appears.
                                            String message = response.getData().checkresetcode().message();
                                            CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", message);
                                            dialog.show(getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);
                                    try {
                                        // Shows the exception's own localized message; anything
                                        // thrown while building or showing the dialog is caught
                                        // and printed.
                                        CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", e.getLocalizedMessage());
                                        dialog.show(getSupportFragmentManager(), "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Fills the six boxes from the OTP stored in forgotPass, one character per box, then re-runs
     * validation. Requires that OTP to be non-null and at least six characters long, otherwise
     * charAt throws; characters past the sixth are ignored. Each setText also fires that box's
     * watcher, so focus moves along as if the code were typed.
     */
    void setDemoOtp() {
        String otp = forgotPass.getOtp();
        otp1DigitEditText.setText("" + otp.charAt(0));
        otp2DigitEditText.setText("" + otp.charAt(1));
        otp3DigitEditText.setText("" + otp.charAt(2));
        otp4DigitEditText.setText("" + otp.charAt(3));
        otp5DigitEditText.setText("" + otp.charAt(4));
        otp6DigitEditText.setText("" + otp.charAt(5));

        isValid();
    }

    /**
     * Looks up the six boxes, focuses the first, and chains them together. Each text watcher moves
     * focus to the next box when its box holds one character and back to the previous box when it
     * becomes empty, then re-runs isValid. Key listeners on boxes 2 to 6 handle a delete pressed
     * in a box that is already empty, where no text changes and the watcher does not fire.
     */
    void otpViewInit() {
        otp1DigitEditText = (EditText) findViewById(R.id.otp1DigitEditText);
        otp2DigitEditText = (EditText) findViewById(R.id.otp2DigitEditText);
        otp3DigitEditText = (EditText) findViewById(R.id.otp3DigitEditText);
        otp4DigitEditText = (EditText) findViewById(R.id.otp4DigitEditText);
        otp5DigitEditText = (EditText) findViewById(R.id.otp5DigitEditText);
        otp6DigitEditText = (EditText) findViewById(R.id.otp6DigitEditText);

        // Typing starts in the first box.
        otp1DigitEditText.requestFocus();

        otp1DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first box has no previous box, so emptying it just drops focus instead of
                // moving it.
                if (s.length() == 1) {
                    otp2DigitEditText.requestFocus();
                } else if (s.length() == 0) {
                    otp1DigitEditText.clearFocus();
                }
                // Runs after the focus move, so the button reflects every edit, deletions
                // included.
                isValid();
            }
        });

        otp2DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box 2 shows the middle pattern: one character moves on to box 3, and emptying it
                // moves back to box 1.
                if (s.length() == 1) {
                    otp3DigitEditText.requestFocus();
                } else if (s.length() == 0) {
                    otp1DigitEditText.requestFocus();
                }
                isValid();
            }
        });

        otp3DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp4DigitEditText.requestFocus();
                } else if (s.length() == 0) {
                    otp2DigitEditText.requestFocus();
                }
                isValid();
            }
        });

        otp4DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp5DigitEditText.requestFocus();
                } else if (s.length() == 0) {
                    otp3DigitEditText.requestFocus();
                }
                isValid();
            }
        });

        otp5DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp6DigitEditText.requestFocus();
                } else if (s.length() == 0) {
                    otp4DigitEditText.requestFocus();
                }
                isValid();
            }
        });

        otp6DigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box has no next box, so filling it drops focus; with isValid, the
                // button is enabled once all six boxes hold one character each.
                if (s.length() == 1) {
                    otp6DigitEditText.clearFocus();
                } else if (s.length() == 0) {
                    otp5DigitEditText.requestFocus();
                }
                isValid();
            }
        });

        // Delete in an empty box 2 changes no text, so only this listener can step focus back to
        // box 1. The check runs on key down only, so one press moves focus once.
        otp2DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (otp2DigitEditText.getText().toString().isEmpty()) {
                            otp1DigitEditText.requestFocus();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the box still applies its normal
                // delete handling.
                return false;
            }
        });

        // Same rule for box 3, stepping back to box 2; boxes 4 to 6 below repeat it one position
        // further along.
        otp3DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (otp3DigitEditText.getText().toString().isEmpty()) {
                            otp2DigitEditText.requestFocus();
                        }
                    }
                }
                return false;
            }
        });

        otp4DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (otp4DigitEditText.getText().toString().isEmpty()) {
                            otp3DigitEditText.requestFocus();
                        }
                    }
                }
                return false;
            }
        });

        otp5DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (otp5DigitEditText.getText().toString().isEmpty()) {
                            otp4DigitEditText.requestFocus();
                        }
                    }
                }
                return false;
            }
        });

        otp6DigitEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (otp6DigitEditText.getText().toString().isEmpty()) {
                            otp5DigitEditText.requestFocus();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Enables the button only when the six boxes joined give exactly six characters. For example,
     * boxes holding 1,2,3,4,5 with box 6 empty give 12345, of length 5, so the button stays
     * disabled; putting 6 in box 6 gives 123456 and enables it. Only the total length is checked,
     * not which box holds which character or whether they are digits. Unlike the phone screen, the
     * styling is applied here directly.
     */
    boolean isValid() {


        boolean isValid = false;

        String otp = otp1DigitEditText.getText().toString()
                + otp2DigitEditText.getText().toString()
                + otp3DigitEditText.getText().toString()
                + otp4DigitEditText.getText().toString()
                + otp5DigitEditText.getText().toString()
                + otp6DigitEditText.getText().toString();

        if (otp.length() == 6) {
            isValid = true;

            continueButton.setEnabled(true);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));

        } else {
            isValid = false;

            continueButton.setEnabled(false);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }

        return isValid;
    }

}
