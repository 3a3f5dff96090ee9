/*
 * Shows a full-screen dialog that asks the user to rate the item described by a Review, using a
 * star bar preset to 5 and a comment area that can be shown or hidden. Pressing the review button
 * reads the rating and comment and takes the token of the first stored User from Realm. It then
 * sends a SendReviewMutation through a newly built Apollo client with a JWT Authorization header.
 * The reply is posted to the UI thread, passed to the OnSendReviewListener, and closes the dialog.
 * The dialog also closes whenever the fragment pauses.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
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
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CustomReviewProductNPSDialog extends DialogFragment {
    ImageView image;
    ImageView productImage;
    MaterialRatingBar ratingBar;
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

    String comment ="";

    /**
     * The reply handlers call this directly, so it has to be set before a reply can arrive.
     */
    OnSendReviewListener onSendReviewListener;
    /**
     * Supplies the title, content and image shown, and the store, eats and item ids and the rate
     * type sent with the review.
     */
    Review review;

    public void setOnSendReviewListener(OnSendReviewListener onSendReviewListener){
        this.onSendReviewListener  = onSendReviewListener;
    }
    public CustomReviewProductNPSDialog(Review  review){
        this.review = review;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are built here, on a plain Dialog with the full-screen style, instead of in
        // onCreateView. That is why every lookup goes through this inflated view and not the
        // fragment's own view.
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_review_product_custom, null);
        dialog.setContentView(view);

        image = view.findViewById(R.id.image);
        productImage = view.findViewById(R.id.productImage);
        ratingBar = view.findViewById(R.id.ratingBar);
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
                // otherwise show it and turn the arrow to 90. Hiding does not clear the text, so a
                // comment typed and then hidden is still sent.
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

        // With the preset of 5, the button sends 5 if the user never touches the bar.
        ratingBar.setRating(5);
        title.setText(review.getTitle());
        desc.setText(review.getContent());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // An exception thrown while starting the image load is printed and ignored, so the dialog
        // is still returned without a product image.
        try {
            Picasso.get().load(review.getImage()).into(productImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRating returns a float and the cast truncates it, so a rating of 4.5 would be
                // sent as 4.
                sendReview(review, (int) ratingBar.getRating());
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
        // Any pause, such as the app going to the background, closes the dialog, so it is not
        // shown again when the user returns.
        dismiss();
    }
    /**
     * A new Apollo client pointed at Constants.BASE_DOMAIN is built for each send. The request is
     * enqueued and runs asynchronously, so this method returns before any reply.
     */
    void sendReview(Review review,int rating){
        comment = commentEditText.getText().toString();
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Map<String,String> headerMap = new HashMap<>();
        try {
            // The first User row is taken as the signed-in user. The token is read into the header
            // before the finally block closes Realm, because a Realm object can't be read once its
            // Realm is closed.
            User user=  realm.where(User.class).findFirst();
            headerMap.put("Authorization","JWT "+user.getToken());
        } finally {
            realm.close();
        }

        Log.e("review.getEatsId()",""+review.getEatsId());
        // The true flag marks each id as defined, so a null id goes out as an explicit null
        // instead of being left out of the request.
        Input<String> storeString = new Input<>(review.getStoreId(), true);
        Input<String> inputEatsCategory = new Input<>(review.getEatsId(), true);
        Input<String> inputItemId = new Input<>(review.getId(), true);
        SendReviewMutation sendReviewMutation = new SendReviewMutation(comment,rating,storeString,inputEatsCategory,inputItemId,review.getRateType());
        apolloClient.mutate(sendReviewMutation).requestHeaders(RequestHeaders.builder().addHeaders(headerMap).build()).enqueue(new ApolloCall.Callback<SendReviewMutation.Data>() {
            @Override
            public void onResponse(Response<SendReviewMutation.Data> response) {
                try {
                    // Apollo calls back off the main thread, so views and the listener are touched
                    // only inside runOnUiThread. If posting throws, for example because the
                    // fragment no longer has an activity, the exception is printed and the reply
                    // is dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing happens when there is neither data nor an error. The dialog
                            // closes after a reply that carries data or errors.
                            if(response.getData()!=null||(response.getErrors()!=null && !response.getErrors().isEmpty())){
                                // Data wins over errors. A non-null sendReview result reports its
                                // message with status 3 even if errors are present. If data is
                                // present but sendReview is null and there are no errors, the
                                // dialog closes without calling the listener.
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
            // Network failures are reported to the listener with status 1 and close the dialog.
            @Override
            public void onFailure(ApolloException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onSendReviewListener.onSendReview("\u04ae\u043d\u044d\u043b\u0433\u044d\u044d \u0473\u0433\u0473\u0445",e.getMessage(),1);
                            dismiss();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * status is 3 with the server's message on success and 1 with the first GraphQL error, or the
     * network failure's message, otherwise.
     */
    public interface OnSendReviewListener{
        /**
         * title is the same fixed string in every call made from this dialog.
         */
        void onSendReview(String title,String message,int status);
    }


}
