/*
 * Starts Facebook sign-in on request, then asks the GraphQL server which users are already tied to
 * the returned Facebook user id. If there are matches, a dialog lets the member pick one, and that
 * choice is passed on. If there are none, registration is flagged instead. Either way
 * FacebookActivity opens with the Facebook id, token and names as extras. The callback manager
 * links the login result, which arrives through onActivityResult, back to the registered callback.
 */
package central.express.cu.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.ListUsersQuery;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomFbDuplicateAccountDialog;
import central.express.cu.forgot_password.ForgotPasswordActivity;
import central.express.cu.login.facebook.FacebookActivity;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Sign-in screen: Facebook sign-in, which leads to the phone confirmation, and the way to reset a
 * forgotten password.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Created once per activity. The Facebook callback is registered against it, and
     * onActivityResult forwards every result to it.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();
    ProgressBar loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);
        findViewById(R.id.forgotPasswordButton).setOnClickListener(v ->
                startActivity(new Intent(this, ForgotPasswordActivity.class)));
        ((FrameLayout) findViewById(R.id.facebookButton)).setOnClickListener(v -> facebookLogin());
    }

    /**
     * The Facebook SDK is started only when the member asks for it.
     */
    void facebookLogin() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The current profile may be null at this point; empty first and last names are
                // passed in that case.
                Profile profile = Profile.getCurrentProfile();
                checkAccounts(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(),
                        profile != null ? profile.getFirstName() : "", profile != null ? profile.getLastName() : "");
            }

            // A cancelled sign-in shows nothing and leaves the member on this screen.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                // SDK errors are shown in an error dialog carrying the exception's message.
                new CustomDialog(CustomDialog.DIALOG_ERROR, "Алдаа", e.getMessage()).show(getSupportFragmentManager(), "");
            }
        });
        // Only the public_profile permission is requested.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    /**
     * A Facebook id already linked to phone accounts signs in to the one the member picks;
     * otherwise the member registers a phone number.
     */
    void checkAccounts(String socialId, String accessToken, String firstName, String lastName) {
        // The progress bar stays visible until one of the two callbacks runs; both hide it on the
        // UI thread.
        loadingProgress.setVisibility(View.VISIBLE);
        // The Facebook user id is passed as an Input marked as defined by the true flag, so the
        // query receives it as the filter value.
        ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build()
                .query(new ListUsersQuery(new Input<>(socialId, true)))
                .enqueue(new ApolloCall.Callback<ListUsersQuery.Data>() {
                    @Override
                    public void onResponse(Response<ListUsersQuery.Data> response) {
                        runOnUiThread(() -> {
                            loadingProgress.setVisibility(View.GONE);
                            if (response.getData() != null && response.getData().listUsers() != null
                                    && !response.getData().listUsers().isEmpty()) {
                                // The dialog gets the Facebook id. Its listener receives the
                                // chosen account's id, which is passed on as the phone extra with
                                // register false.
                                CustomFbDuplicateAccountDialog dialog = new CustomFbDuplicateAccountDialog("Бүртгэлтэй дугаараа сонгоно уу", socialId);
                                dialog.setOnSelectValueListener((id, name) -> {
                                    dialog.dismiss();
                                    openPhoneConfirm(id, false, socialId, accessToken, firstName, lastName);
                                });
                                dialog.show(getSupportFragmentManager(), "");
                            } else {
                                // With no linked account, or no data at all, the phone is empty
                                // and register is true.
                                openPhoneConfirm("", true, socialId, accessToken, firstName, lastName);
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Network or parse failures hide the progress bar and show the exception
                        // message in an error dialog.
                        runOnUiThread(() -> {
                            loadingProgress.setVisibility(View.GONE);
                            new CustomDialog(CustomDialog.DIALOG_ERROR, "Алдаа", e.getMessage()).show(getSupportFragmentManager(), "");
                        });
                    }
                });
    }

    /**
     * Passes every sign-in detail to FacebookActivity as intent extras. The phone is empty exactly
     * when register is true.
     */
    void openPhoneConfirm(String phone, boolean register, String socialId, String accessToken, String firstName, String lastName) {
        Intent intent = new Intent(this, FacebookActivity.class);
        intent.putExtra("INTENT_PHONENUMBER", phone);
        intent.putExtra("INTENT_SOCIALID", socialId);
        intent.putExtra("INTENT_SOCIALID_REGISTER", register);
        intent.putExtra("INTENT_SOCIAL_ACCESSTOKEN", accessToken);
        intent.putExtra("INTENT_SOCIAL_FIRSTNAME", firstName);
        intent.putExtra("INTENT_SOCIAL_LASTNAME", lastName);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook SDK never receives the login result, and the
        // registered callback never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
