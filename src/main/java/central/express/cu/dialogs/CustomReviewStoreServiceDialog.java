/*
 * Shows a full-screen dialog for rating a store's service on a RangeSeekBar preset to 5, with a
 * comment field that can be shown or hidden, and sends the rating and comment as a
 * SendReviewMutation. The send takes the first stored User's token into a JWT Authorization header
 * and enqueues the mutation on a newly built Apollo client. A reply that carries data or errors is
 * posted to the UI thread, passed to the OnSendReviewListener, and closes the dialog. The dialog
 * also closes whenever the fragment pauses.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import carbon.widget.FrameLayout;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SendReviewMutation;
import central.express.cu.model.Review;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.jaygoo.widget.RangeSeekBar;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class CustomReviewStoreServiceDialog extends DialogFragment {
    ImageView image;
    RangeSeekBar ratePriceSeekbar;
    TextView title;
    TextView desc;
    String descValue;
    FrameLayout closeButton;
    FrameLayout reviewButton;
    ProgressBar reviewProgress;
    TextView reviewButtonText;
    FrameLayout moreViewButton;
    LinearLayout moreContainer;
    TextView toggleText;
    ImageView toggleImage;
    EditText commentEditText;

    /**
     * Null until the first send; sendReview fills it again from the edit text each time it runs.
     */
    String comment;

    OnSendReviewListener onSendReviewListener;
    public void setOnSendReviewListener(OnSendReviewListener onSendReviewListener){
        this.onSendReviewListener  = onSendReviewListener;
    }
    /**
     * Supplies the description shown, and the store, eats and item ids and the rate type sent with
     * the review.
     */
    Review review;

    public CustomReviewStoreServiceDialog(Review review){
        this.review = review;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        // Views are inflated into a plain Dialog with the full-screen style, so every lookup goes
        // through this view and not the fragment's own view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_review_storeservice_custom, null);
        dialog.setContentView(view);
        image = view.findViewById(R.id.image);
        ratePriceSeekbar = view.findViewById(R.id.ratePriceSeekbar);
        title = view.findViewById(R.id.title);
        desc = view.findViewById(R.id.desc);
        closeButton = view.findViewById(R.id.closeButton);
        reviewButton = view.findViewById(R.id.reviewButton);
        reviewProgress = view.findViewById(R.id.reviewProgress);
        reviewButtonText = view.findViewById(R.id.reviewButtonText);
        moreViewButton = view.findViewById(R.id.moreViewButton);
        moreContainer = view.findViewById(R.id.moreContainer);
        toggleText = view.findViewById(R.id.toggleText);
        toggleImage = view.findViewById(R.id.toggleImage);
        commentEditText = view.findViewById(R.id.commentEditText);

        moreViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visible means hide the area, turn the arrow to 270 degrees and swap the label;
                // otherwise show it and turn the arrow to 90. Hiding keeps the typed text, which
                // is still sent.
                if(moreContainer.getVisibility()==View.VISIBLE){
                    toggleText.setText("Сэтгэгдэл бичих");
                    toggleImage.setRotation(270);
                    moreContainer.setVisibility(View.GONE);
                }else{
                    toggleText.setText("Сэтгэгдэл нуух");
                    toggleImage.setRotation(90);
                    moreContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        // The pattern "0" shows the value over the thumb as a whole number, rounded by
        // DecimalFormat. The bar starts at 5.
        ratePriceSeekbar.setIndicatorTextDecimalFormat("0");
        ratePriceSeekbar.setProgress(5);
        desc.setText(review.getContent());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left thumb's float value is truncated by the cast. If the bar allows
                // fractional values, a thumb at 4.6 would show 5 because of the "0" format but
                // send 4.
                sendReview(review, (int) ratePriceSeekbar.getLeftSeekBar().getProgress());
            }
        });
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the dialog, so it is not shown again when the user returns.
        dismiss();
    }
    /**
     * A new Apollo client pointed at Constants.BASE_DOMAIN is built on each call, and the mutation
     * is enqueued, so this method returns before any reply.
     */
    void sendReview(Review review,int rating){
        comment = commentEditText.getText().toString();
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user=  realm.where(User.class).findFirst();
        Map<String,String> headerMap = new HashMap<>();
        // The token is joined into the header string before realm.close(), because a Realm object
        // can't be read once its Realm is closed.
        headerMap.put("Authorization","JWT "+user.getToken());
        realm.close();

        // The true flag marks each id as defined, so a null id is sent as an explicit null instead
        // of being left out.
        Input<String> storeString = new Input<>(review.getStoreId(), true);
        Input<String> inputEatsCategory = new Input<>(review.getEatsId(), true);
        Input<String> inputItemId = new Input<>(review.getId(), true);
        SendReviewMutation sendReviewMutation = new SendReviewMutation(comment,rating,storeString,inputEatsCategory,inputItemId,review.getRateType());
        apolloClient.mutate(sendReviewMutation).requestHeaders(RequestHeaders.builder().addHeaders(headerMap).build()).enqueue(new ApolloCall.Callback<SendReviewMutation.Data>() {
            @Override
            public void onResponse(Response<SendReviewMutation.Data> response) {
                try {
                    // Apollo calls back off the main thread, so views and the listener are touched
                    // only inside runOnUiThread. If posting throws, the exception is printed and
                    // the reply is dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing happens when data is null and there are no errors; the dialog
                            // only closes after a reply that carries data or errors.
                            if(response.getData()!=null || (response.getErrors()!=null && !response.getErrors().isEmpty())){

                                // Data wins over errors: a non-null sendReview result reports its
                                // message with status 3. If data is present but sendReview is null
                                // and there are no errors, the dialog closes without calling the
                                // listener.
                                if(response.getData()!=null&&response.getData().sendReview()!=null){
                                    onSendReviewListener.onSendReview("\u04ae\u043d\u044d\u043b\u0433\u044d\u044d \u0473\u0433\u0473\u0445",response.getData().sendReview().message(),3);
                                }else{
                                    if(response.getErrors()!=null && !response.getErrors().isEmpty()){
                                        onSendReviewListener.onSendReview("\u04ae\u043d\u044d\u043b\u0433\u044d\u044d \u0473\u0433\u0473\u0445",response.getErrors().get(0).getMessage(),1);
                                    }
                                }
                                dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(ApolloException e) {

            }
        });
    }

    public interface OnSendReviewListener{
        /**
         * Status is 3 with the server's message after a sendReview result, and 1 with the first
         * GraphQL error's message.
         */
        void onSendReview(String title, String message, int Status);
    }
}
