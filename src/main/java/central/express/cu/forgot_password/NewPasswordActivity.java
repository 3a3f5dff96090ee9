/*
 * Takes a new password typed twice and sends it, together with the phone and OTP carried in a
 * ForgotPass object, as a reset-password GraphQL mutation. Text watchers on both fields call
 * isValid, which enables and restyles the continue button only while both fields are non-empty. A
 * click compares the two strings and either shows an error dialog or hands off to registerAction.
 * registerAction reads a stored token from Realm, sends it as the x-anonymous header, and on the
 * Apollo callback switches back to the UI thread to restore the button and show a success or error
 * dialog. On success, confirming the dialog opens LoginActivity as the root of a fresh task.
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
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.ResetpasswordMutation;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomLoginDialog;
import central.express.cu.login.LoginActivity;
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

public class NewPasswordActivity extends BaseActivity {


    FrameLayout passwordClearButton,repasswordClearButton,continueButton;
    EditText passwordEditText,repasswordEditText;
    TextView continueButtonText;
    ProgressBar continueButtonLoading;
    /**
     * One client per activity instance, pointed at Constants.BASE_DOMAIN and used only by
     * registerAction.
     */
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN).build();
    /**
     * Read from the launching intent; registerAction writes the new password into it and reads
     * phone, password and OTP back out for the mutation.
     */
    ForgotPass forgotPass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        setToolbar("");

        passwordClearButton=(FrameLayout)findViewById(R.id.passwordClearButton);
        repasswordClearButton=(FrameLayout)findViewById(R.id.repasswordClearButton);
        passwordEditText=(EditText)findViewById(R.id.passwordEditText);
        repasswordEditText=(EditText)findViewById(R.id.repasswordEditText);
        continueButton=(FrameLayout)findViewById(R.id.continueButton);
        continueButtonText=(TextView)findViewById(R.id.continueButtonText);
        continueButtonLoading=(ProgressBar)findViewById(R.id.continueButtonLoading);
        forgotPass=(ForgotPass)getIntent().getParcelableExtra("INTENT_FORGOTPASS");

        // Starts disabled because the text watchers only run on edits, so nothing enables the
        // button until the user types into both fields.
        continueButton.setEnabled(false);
        setEditTextConf();

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password=passwordEditText.getText().toString();
                String repassword=repasswordEditText.getText().toString();
                // Exact, case-sensitive comparison; apart from being non-empty, no length or
                // content rule is applied before sending.
                if(password.equals(repassword)){
                    registerAction(password);
                }
                else {
                    // On a mismatch only a fixed error dialog is shown and no request is made.
                    CustomDialog customDialog=
                            new CustomDialog(CustomDialog.DIALOG_ERROR,getString(R.string.warning),"Нууц үг давтах буруу оруулсан байна.");
                    customDialog.show(getSupportFragmentManager(),"");
                }
            }
        });

    }

    /**
     * Gives both fields the same wiring: a clear button shown only while the field has focus, and
     * a validity check after every text change.
     */
    void setEditTextConf(){

        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordClearButton.setVisibility(View.VISIBLE);
                } else {
                    passwordClearButton.setVisibility(View.GONE);
                }
            }
        });


        passwordClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, so isValid runs and disables the button
                // again.
                passwordEditText.getText().clear();
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit and re-reads both fields, not just this one, so the button
                // state always reflects the pair.
                isValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        repasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    repasswordClearButton.setVisibility(View.VISIBLE);
                } else {
                    repasswordClearButton.setVisibility(View.GONE);
                }
            }
        });


        repasswordClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repasswordEditText.getText().clear();
            }
        });


        repasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Returns true only when both fields hold at least one character; for example "abc" and ""
     * gives false. Whether the two match is checked later, on click.
     */
    boolean isValid(){
        String password=passwordEditText.getText().toString();
        String repassword=repasswordEditText.getText().toString();

        boolean isValid=true;
        if(password.length()==0 || repassword.length()==0){
            isValid=false;
        }

        setValidStyle(isValid);
        return isValid;
    }

    /**
     * Keeps the enabled flag and the button colours in step, so a disabled button always looks
     * dimmed.
     */
    void setValidStyle(boolean isValid){
        if(isValid){
            continueButton.setEnabled(true);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        }
        else {
            continueButton.setEnabled(false);
            continueButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            continueButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }
    }

    void registerAction(String password){
        forgotPass.setPassword(password);
        // The spinner replaces the label and the button is disabled, so the request cannot be
        // submitted again while it is in flight.
        continueButtonText.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);

        // The Realm is opened for a single read, and the token string is copied out before close,
        // because fields of a managed Realm object cannot be read after its Realm is closed.
        Realm realm =Realm.getInstance(MyApplication.realmConfig);
        Token dbToken=realm.where(Token.class).findFirst();
        String token=dbToken!=null ? dbToken.getToken() : null;
        realm.close();
        // The mutation is sent only when a Token row exists.
        if(dbToken!=null) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("x-anonymous", token);
            // Mutation arguments are phone, new password and OTP, in that order.
            apolloClient.mutate(new ResetpasswordMutation(forgotPass.getPhone(),forgotPass.getPassword(),forgotPass.getOtp()))
                    .requestHeaders(
                            RequestHeaders
                                    .builder()
                                    .addHeaders(headers)
                                    .build()
                    )
                    .enqueue(new ApolloCall.Callback<ResetpasswordMutation.Data>() {
                        @Override
                        public void onResponse(final Response<ResetpasswordMutation.Data> response) {
                            try {
                                // Apollo calls back off the main thread, so all view and dialog
                                // work is posted to the UI thread.
                                NewPasswordActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // The button is restored for both outcomes, so the user
                                        // can retry after an error.
                                        continueButtonText.setVisibility(View.VISIBLE);
                                        continueButtonLoading.setVisibility(View.GONE);
                                        continueButton.setEnabled(true);

                                        // Success requires both the data object and its
                                        // resetpassword field to be non-null; anything else is
                                        // handled as an error.
                                        if(response.getData()!=null && response.getData().resetpassword()!=null){
                                            try {

                                                CustomLoginDialog customLoginDialog=
                                                        new CustomLoginDialog("Амжилттай.",
                                                                "Таны нэвтрэх нууц үг амжилттай шинэчлэгдлээ.");
                                                customLoginDialog.setOnOkListener(new CustomLoginDialog.OnOkButtonLister() {
                                                    @Override
                                                    public void onOK() {
                                                        Intent intent=new Intent(NewPasswordActivity.this, LoginActivity.class);
                                                        // NEW_TASK together with CLEAR_TASK makes the login
                                                        // screen the only activity in the task, so Back
                                                        // cannot return to the reset flow.
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        NewPasswordActivity.this.startActivity(intent);
                                                    }
                                                });
                                                customLoginDialog.show(getSupportFragmentManager(),"");
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                // Only the first GraphQL error is shown; if the
                                                // error list is missing or empty, the exception is
                                                // caught and logged and no dialog appears.
                                                String msg=response.getErrors().get(0).getMessage();
                                                CustomDialog customDialog=
                                                        new CustomDialog(CustomDialog.DIALOG_ERROR,"Анхааруулга",msg);
                                                customDialog.show(getSupportFragmentManager(),"");

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(final ApolloException e) {
                            // Network or parse failures land here, and the exception's own message
                            // is shown in the dialog after the button is restored.
                            e.printStackTrace();
                            NewPasswordActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    continueButtonText.setVisibility(View.VISIBLE);
                                    continueButtonLoading.setVisibility(View.GONE);
                                    continueButton.setEnabled(true);
                                    try {
                                        CustomDialog customDialog=
                                                new CustomDialog(CustomDialog.DIALOG_ERROR,getString(R.string.warning),e.getMessage());
                                        customDialog.show(getSupportFragmentManager(),"");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
        }
    }
}
