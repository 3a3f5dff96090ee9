/*
 * Lets a signed-in user change their password using three fields: old password, new password and
 * new password repeated. Every keystroke re-runs the validation, which enables and styles the save
 * button only while all fields are filled and the two new entries match. On save, the first stored
 * User is read from Realm for its id and token, and a GraphQL change-password mutation is sent
 * with a JWT Authorization header. The callback returns to the UI thread and restores the button.
 * It shows a success dialog that closes the screen when the returned message is "ok", and
 * otherwise an error dialog with the server's message.
 */
package central.express.cu.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.ChangepasswordMutation;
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
import com.facebook.CallbackManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class PasswordEditActivity extends BaseActivity {
    /**
     * View references assigned in onCreate; the listeners and isValid read them, so they must be
     * bound before setEditTextConf or isValid runs.
     */
    EditText oldPasswordEditText, passwordEditText, rePasswordEditText;
    CallbackManager callbackManager;
    FrameLayout oldPasswordClearButton, passwordClearButton, rePasswordClearButton,saveButton;
    TextView saveButtonText;
    ProgressBar saveButtonLoading;
    /**
     * One client per activity instance, built when the field is initialised with the server
     * address from Constants; every save click reuses it for its mutation.
     */
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_edit);
        setToolbar("Нууц үг солих");

        // View lookups must come before isValid and setEditTextConf, which dereference these
        // fields.
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        rePasswordEditText = (EditText) findViewById(R.id.rePasswordEditText);
        oldPasswordEditText = (EditText) findViewById(R.id.oldPasswordEditText);
        oldPasswordClearButton = (FrameLayout) findViewById(R.id.oldPasswordClearButton);
        passwordClearButton = (FrameLayout) findViewById(R.id.passwordClearButton);
        rePasswordClearButton = (FrameLayout) findViewById(R.id.rePasswordClearButton);
        saveButton = (FrameLayout) findViewById(R.id.saveButton);
        saveButtonText = (TextView) findViewById(R.id.saveButtonText);
        saveButtonLoading = (ProgressBar) findViewById(R.id.saveButtonLoading);



        // Runs validation once so the button starts with the style for the current, normally
        // empty, fields; with any field empty the result is false, which disables and dims the
        // button.
        isValid();
        // Disables the button whatever the validation said, so saving stays unavailable until a
        // text change re-runs isValid.
        saveButton.setEnabled(false);
        // Attaches focus, clear and text-change listeners; from here on every edit re-evaluates
        // isValid.
        setEditTextConf();
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swapping the label for the spinner and disabling the button keeps a second tap
                // from sending a duplicate request while this one is in flight.
                saveButtonText.setVisibility(View.GONE);
                saveButtonLoading.setVisibility(View.VISIBLE);
                saveButton.setEnabled(false);
                // findFirst takes the first stored User record, whose id and token identify the
                // account to the server.
                final Realm realm =Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                Map<String, String> authHeaders = new HashMap<>();
                // The token gets a JWT prefix, e.g. a stored token abc becomes the header value
                // JWT abc.
                authHeaders.put("Authorization", "JWT " + user.getToken());

                // The re-entered value is sent as the new password; the button is only enabled
                // while it equals the new-password field, so both hold the same text at click
                // time.
                String rePass = rePasswordEditText.getText().toString();
                String oldPass = oldPasswordEditText.getText().toString();
                // Arguments go in the order user id, new password, old password; enqueue returns
                // at once and the callback runs later, which is why both callbacks post their work
                // with runOnUiThread.
                apolloClient.mutate(new ChangepasswordMutation(user.getId(),rePass,oldPass))
                        .requestHeaders(RequestHeaders.builder().addHeaders(authHeaders).build())
                        .enqueue(new ApolloCall.Callback<ChangepasswordMutation.Data>() {
                            @Override
                            public void onResponse(final Response<ChangepasswordMutation.Data> response) {
                                try {
                                    // View changes and dialogs must run on the main thread, so the
                                    // whole response handling is posted there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The button is re-enabled on any response so the user
                                            // can retry after an error; the fields are not
                                            // re-validated here.
                                            saveButtonText.setVisibility(View.VISIBLE);
                                            saveButtonLoading.setVisibility(View.GONE);
                                            saveButton.setEnabled(true);

                                            // A non-null changepassword payload means the server
                                            // answered the mutation, and its message decides
                                            // success or failure.
                                            if(response.getData().changepassword()!=null){
                                                // The message is trimmed and lowercased before
                                                // comparing, so OK, ok or " Ok " all count as
                                                // success; any other text is shown as the error.
                                                if(response.getData().changepassword().message().trim().toLowerCase().equals("ok")) {
                                                    CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилттай", "Нууц үг амжилттай солигдлоо.");
                                                    // The dialog's OK callback closes this screen, so it
                                                    // leaves only after the user acknowledges the
                                                    // success.
                                                    dialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                                        @Override
                                                        public void onClickOk() {
                                                            finish();
                                                        }
                                                    });
                                                    dialog.show(getSupportFragmentManager(), "");
                                                }else {
                                                    CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхаарулга", response.getData().changepassword().message());
                                                    dialog.show(getSupportFragmentManager(), "");
                                                }
                                            }else {
                                                // With no payload, the first GraphQL error's message
                                                // is shown; if the error list is empty or absent the
                                                // lookup throws, the catch only prints it, and no
                                                // dialog appears.
                                                try {
                                                    CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхаарулга", response.getErrors().get(0).message());
                                                    dialog.show(getSupportFragmentManager(), "");
                                                }catch (Exception e){e.printStackTrace();}

                                            }
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(ApolloException e) {
                                // restore the save button so the user can retry
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveButtonText.setVisibility(View.VISIBLE);
                                        saveButtonLoading.setVisibility(View.GONE);
                                        saveButton.setEnabled(true);
                                        // Transport or parsing failures show a fixed message
                                        // instead of server text.
                                        CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхаарулга", "Сүлжээний алдаа гарлаа. Дахин оролдоно уу.");
                                        dialog.show(getSupportFragmentManager(), "");
                                    }
                                });
                            }
                        });
                // Closing right after enqueueing is possible because the id and token were already
                // read into the request; the callbacks do not touch this Realm.
                realm.close();

            }
        });
    }
    /**
     * Gives each of the three fields the same trio of listeners: focus shows that field's clear
     * button only while focused, the clear button empties the field, and a text watcher re-runs
     * isValid.
     */
    void setEditTextConf(){




        oldPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    oldPasswordClearButton.setVisibility(View.VISIBLE);
                } else {
                    oldPasswordClearButton.setVisibility(View.GONE);
                }
            }
        });
        oldPasswordClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires this field's TextWatcher, so isValid runs and the save
                // button becomes disabled.
                oldPasswordEditText.getText().clear();
            }
        });

        oldPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged fires after the text already holds the new content, so isValid
                // reads the current value on every insertion or deletion.
                isValid();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    passwordClearButton.setVisibility(View.VISIBLE);
                } else {
                    passwordClearButton.setVisibility(View.GONE);
                }
            }
        });
        passwordClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordEditText.getText().clear();
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same re-validation as the old-password field, so the new password and its repeat
                // are re-compared on each change.
                isValid();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rePasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    rePasswordClearButton.setVisibility(View.VISIBLE);
                } else {
                    rePasswordClearButton.setVisibility(View.GONE);
                }
            }
        });
        rePasswordClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rePasswordEditText.getText().clear();
            }
        });

        rePasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the repeat re-compares it with the new password, e.g. typing the last
                // matching character is what enables saving.
                isValid();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Returns true only when all three fields are non-empty and the new password matches its
     * re-entry. A field holding only spaces still
     * counts as filled. As a side effect, this method applies the matching button style.
     */
    boolean isValid(){
        String oldPass = oldPasswordEditText.getText().toString();
        String pass = passwordEditText.getText().toString();
        String rePass = rePasswordEditText.getText().toString();
        // Starts true and each failed check sets it false, so all four checks always run and any
        // single failure disables saving.
        boolean is = true;
        if(oldPass.length()==0){
            is = false;
        }
        if(pass.length()==0){
            is = false;
        }
        if(rePass.length()==0){
            is = false;
        }
        // Comparison is exact and case-sensitive, e.g. Abc and abc do not match.
        if(!pass.equals(rePass)){
            is = false;
        }
        // The style is applied on every call, so even a caller that only wants the result changes
        // the button's state.
        setValidStyle(is);
        return is;
    }

    /**
     * Enables the save button with the primary background and white text when valid; otherwise
     * disables it with the dimmed background and placeholder text colour.
     */
    void setValidStyle(boolean isValid){
        if(isValid){
            saveButton.setEnabled(true);
            saveButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            saveButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        }else {
            saveButton.setEnabled(false);
            saveButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            saveButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }

    }
}
