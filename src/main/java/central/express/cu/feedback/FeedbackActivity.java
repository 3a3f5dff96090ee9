/*
 * Collects a title and a comment and submits them as feedback through a GraphQL mutation. Every
 * edit in either field reruns isValid, which enables and colours the send button only when both
 * fields are non-empty. Tapping send calls addFeedback, which swaps the button label for a
 * spinner, attaches the stored user's JWT and sends the mutation. The callback restores the label
 * on the UI thread, then shows either a success dialog whose OK closes the screen or the first
 * server error.
 */
package central.express.cu.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.AddFeedbackMutation;
import central.express.cu.BaseActivity;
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

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    EditText titleEditText, commentEditText;
    FrameLayout sendButton;
    TextView saveButtonText;
    ProgressBar sendButtonLoading;
    /**
     * Built once per activity instance and reused by each send.
     */
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setToolbar("Санал хүсэлт");
        titleEditText = findViewById(R.id.titleEditText);
        commentEditText = findViewById(R.id.commentEditText);
        sendButton = findViewById(R.id.sendButton);
        saveButtonText = findViewById(R.id.saveButtonText);
        sendButtonLoading = findViewById(R.id.sendButtonLoading);
        // Validation runs on each keystroke, so after any edit the button state matches the
        // contents of both fields.
        titleEditText.addTextChangedListener(new TextWatcher() {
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
        commentEditText.addTextChangedListener(new TextWatcher() {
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
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFeedback();
            }
        });
    }

    void addFeedback(){
        sendButtonLoading.setVisibility(View.VISIBLE);
        saveButtonText.setVisibility(View.GONE);

        // Precondition: a User row must exist, because findFirst returns null otherwise.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        Map<String, String> headerValue = new HashMap<>();
        // The header is filled before close because the managed User cannot be read once the Realm
        // is closed.
        headerValue.put ("Authorization", "JWT " + user.getToken());
        realm.close();

        // The texts are captured here, so edits made while the request is in flight are not sent.
        String title = titleEditText.getText().toString();
        String comment = commentEditText.getText().toString();

        apolloClient.mutate(new AddFeedbackMutation(title, comment)).requestHeaders(RequestHeaders.builder().addHeaders(headerValue).build()).enqueue(new ApolloCall.Callback<AddFeedbackMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<AddFeedbackMutation.Data> response) {
                // The label comes back on every outcome, including a transport failure, where no
                // dialog appears.
                stopLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Data takes priority over errors. Only when data is null is the first
                        // error's message shown, and a response with neither only restores the
                        // button.
                        if(response.getData() != null){
                            CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилттай", "Сэтгэгдэл амжилттай нэмэгдлээ");
                            dialog.show(getSupportFragmentManager(), "");
                            // The OK listener is attached right after show. It finishes the
                            // activity, so confirming success closes the feedback screen.
                            dialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                @Override
                                public void onClickOk() {
                                    finish();
                                }
                            });
                        }
                        else if(response.getErrors() != null && response.getErrors().size() > 0){
                            CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "Амжилтгүй", response.getErrors().get(0).getMessage());
                            dialog.show(getSupportFragmentManager(), "");
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                stopLoading();
            }
        });
    }

    void stopLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveButtonText.setVisibility(View.VISIBLE);
                sendButtonLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This is a plain isEmpty check, so a field holding only spaces counts as filled. Example:
     * title "Hi" with comment "" gives false, and the button is disabled and greyed.
     */
    boolean isValid(){
        String title = titleEditText.getText().toString();
        String comment = commentEditText.getText().toString();
        boolean success = true;
        if(title.isEmpty()){
            success = false;
        }
        if(comment.isEmpty()){
            success = false;
        }
        setValidStyle(success);
        return success;
    }
    /**
     * The enabled state and the colours change together, so a disabled button also looks inactive.
     */
    void setValidStyle(boolean value){
        if(value){
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            saveButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        }
        else{
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            saveButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }
    }
}
