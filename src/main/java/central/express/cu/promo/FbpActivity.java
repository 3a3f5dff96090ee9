/*
 * Shows one Fbp mission from the INTENT_FBP extra and lets the user add its product to the cart.
 * onCreate fills in the image, description, end date and text. It builds a horizontal strip of
 * progress cells when some progress exists, and shows the cart button only when a product id is
 * set. Tapping the button runs addCart, which hides the button's text and sends an
 * AddProductToCartMutation through Apollo using the stored user's token. The callback then
 * restores the button on the UI thread.
 */
package central.express.cu.promo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.AddProductToCartMutation;
import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.Fbp;
import central.express.cu.model.MissionProgress;
import central.express.cu.model.User;
import central.express.cu.type.OrderItemInput;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FbpActivity extends BaseActivity {
    ImageView productImage;
    TextView nameText;
    TextView expireDateText;
    TextView descriptionText;
    RecyclerView fbpRecyclerView;
    FrameLayout addCartButton;
    LinearLayout textContainer;
    ProgressBar addCartButtonLoading;

    Fbp fbp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbp);
        setToolbar("Даалгавар");
        fbp = getIntent().getParcelableExtra("INTENT_FBP");
        productImage = findViewById(R.id.productImage);
        nameText = findViewById(R.id.nameText);
        expireDateText = findViewById(R.id.expireDateText);
        descriptionText = findViewById(R.id.descriptionText);
        fbpRecyclerView = findViewById(R.id.fbpRecyclerView);
        addCartButton = findViewById(R.id.addCartButton);
        textContainer = findViewById(R.id.textContainer);
        addCartButtonLoading = findViewById(R.id.addCartButtonLoading);

        try {
            Picasso.get().load(fbp.getImageUrl()).into(productImage);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // nameText holds the description here, while descriptionText below gets the longer text.
        nameText.setText(fbp.getDescription());
        try {
            // Despite its name, startDate holds the parsed ending date. On a ParseException, the
            // expiry view keeps its layout text.
            Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(fbp.getEndingDate());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = formatter.format(startDate);
            expireDateText.setText(sDate);
        }catch (ParseException e) {
            e.printStackTrace();
        }

        // With zero progress the strip is hidden outright rather than shown with every cell
        // unchecked.
        if (fbp.getProgress() > 0) {
            fbpRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<MissionProgress> missionProgresses = new ArrayList<>();
            // Makes one cell per unit of quantityToTrigger and selects the first progress cells.
            // Quantity 5 with progress 2 gives two checked cells followed by three unchecked.
            // Progress at or above the quantity checks them all.
            for (int i=0; i < fbp.getQuantityToTrigger(); i++) {
                try {
                    MissionProgress missionProgress = new MissionProgress();
                    if (i < fbp.getProgress()) {
                        missionProgress.setSelected(true);
                    }else{
                        missionProgress.setSelected(false);
                    }
                    missionProgresses.add(missionProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            fbpRecyclerView.setLayoutManager(layoutManager);
            fbpRecyclerView.setAdapter(new MissionProgressAdapter(this, missionProgresses));
        }else{
            fbpRecyclerView.setVisibility(View.GONE);
        }

        descriptionText.setText(fbp.getText());

        // The button exists only for missions tied to a product; without an id it is removed from
        // the layout.
        if (fbp.getProductId() != null) {
            addCartButton.setVisibility(View.VISIBLE);
            addCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // textContainer and addCartButtonLoading are passed in so addCart can swap
                    // them while the request is in flight.
                    addCart(fbp.getProductId(), textContainer, addCartButtonLoading);
                }
            });
        }else{
            addCartButton.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the button's content for the spinner, then sends one mutation; both callbacks swap
     * them back. A failure is shown in a warning dialog, while any response, whatever it contains,
     * leads to addCartUI.
     */
    void addCart(String productId, LinearLayout loadingCartContainer, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        loadingCartContainer.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // findFirst returns null when no User is stored, so this path assumes a signed-in user.
        User user =  realm.where(User.class).findFirst();
        // A new client is built on every tap, pointed at Constants.BASE_DOMAIN.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        // The token is read into the header map before closing, because a managed Realm object can
        // no longer be read once its Realm is closed.
        realm.close();

        OrderItemInput.Builder builder = OrderItemInput.builder();
        builder.item(productId);
        // The mutation takes a list of items; here the list always holds one entry, quantity 1.0
        // of the mission's product.
        builder.quantity(Double.valueOf(1));

        ArrayList<OrderItemInput> orderItemInputs = new ArrayList<>();
        orderItemInputs.add(builder.build());
        AddProductToCartMutation addProductToCartMutation = new AddProductToCartMutation(orderItemInputs);
        // enqueue returns at once, and the result arrives on a callback that may run off the main
        // thread. That is why views are only touched inside runOnUiThread.
        apolloClient.mutate(addProductToCartMutation).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
            @Override
            public void onResponse(Response<AddProductToCartMutation.Data> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        loadingCartContainer.setVisibility(View.VISIBLE);
                        addCartUI();
                    }
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        loadingCartContainer.setVisibility(View.VISIBLE);
                        new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", e.getMessage()).show(getSupportFragmentManager(), "");
                    }
                });
            }
        });
    }

    /**
     * Binds a list of MissionProgress entries to cells. Each cell shows a check or the layout's
     * default image, plus connector lines on either side.
     */
    public class MissionProgressAdapter extends RecyclerView.Adapter<MissionProgressAdapter.RecyclerMissionViewHolders> {
        ArrayList<MissionProgress> missionProgresses = new ArrayList<>();
        private Context context;

        public MissionProgressAdapter(Context context, ArrayList<MissionProgress> missionProgresses) {
            this.context = context;
            this.missionProgresses = missionProgresses;
        }

        @Override
        public RecyclerMissionViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mission_progress, parent, false);
            RecyclerMissionViewHolders rcv = new MissionProgressAdapter.RecyclerMissionViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerMissionViewHolders holder, int position) {
            // Null entries are skipped, which leaves the recycled cell as it was last bound.
            MissionProgress missionProgress = missionProgresses.get(position);
            if (missionProgress != null) {
                // Only selected cells get the checkbox image. Other cells show the layout's
                // default image.
                if (missionProgress.isSelected()) {
                    holder.checkImage.setImageResource(R.mipmap.ic_checkbox);
                } else {
                    holder.checkImage.setImageDrawable(holder.defaultImage);
                }
                // line1 is hidden on the first cell and line2 on the last, so only the joins
                // between neighbours show. A single cell shows neither line.
                if (position == 0) {
                    holder.line1.setVisibility(View.GONE);
                } else {
                    holder.line1.setVisibility(View.VISIBLE);
                }

                if (position == missionProgresses.size() - 1) {
                    holder.line2.setVisibility(View.GONE);
                } else {
                    holder.line2.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return missionProgresses.size();
        }

        public class RecyclerMissionViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView checkImage;
            Drawable defaultImage;
            FrameLayout selectButton;
            View line1, line2;

            public RecyclerMissionViewHolders(View itemView) {
                super(itemView);
                checkImage = itemView.findViewById(R.id.checkImage);
                // The layout's own drawable is captured before any binding changes it, so a
                // recycled holder that last showed a checkbox can be restored to the unchecked
                // look.
                defaultImage = checkImage.getDrawable();
                line1 = itemView.findViewById(R.id.line1);
                line2 = itemView.findViewById(R.id.line2);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

}
