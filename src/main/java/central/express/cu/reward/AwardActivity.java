/*
 * Shows the stored user's personal coupons as a list of ticket-style rows. On create it shows a
 * spinner, reads the first stored User's token from Realm and sends a PersonalCouponsQuery with
 * that token in a JWT Authorization header. On the main thread, each returned coupon becomes an
 * Fbp and the list goes to FbpAdapter. Each row shows the image, description and reformatted end
 * date, places the ticket scallop once its button has been measured, and opens AwardDetailActivity
 * with that Fbp when the button is tapped. On failure the spinner is hidden and the list stays
 * empty.
 */
package central.express.cu.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.PersonalCouponsQuery;
import central.express.cu.R;
import central.express.cu.model.Fbp;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;
import com.vipulasri.ticketview.TicketView;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AwardActivity extends BaseActivity {

    RecyclerView recyclerView;
    ProgressBar loadingProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        setToolbar("Миний шагнал");

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        loadingProgress = (ProgressBar)findViewById(R.id.loadingProgress);

        // The views must be looked up first because loadPersonalCoupons toggles their visibility
        // straight away.
        loadPersonalCoupons();
    }

    void loadPersonalCoupons() {
        loadingProgress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // The first User row is taken as the signed-in account, so this expects exactly that row
        // to be stored before this screen opens.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        final User user = realm.where(User.class).findFirst();
        final String token = user.getToken();
        // The token is copied into a plain String before the Realm is closed, because managed
        // Realm objects can no longer be read once their instance is closed.
        realm.close();

        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();

        Map<String, String> headers = new HashMap<>();
        // The server expects the "JWT " prefix followed by the raw token, not a bare token.
        headers.put("Authorization", "JWT "+token);

        apolloClient.query(new PersonalCouponsQuery())
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<PersonalCouponsQuery.Data>() {
                    @Override
                    public void onResponse(final Response<PersonalCouponsQuery.Data> response) {
                        // Apollo calls back off the main thread, so all view changes are posted to
                        // the UI thread.
                        AwardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                ArrayList<Fbp> fbps = new ArrayList<Fbp>();

                                // When the response carries only errors, the data is null and the
                                // loop is skipped, so an empty list is shown instead of a stale
                                // one.
                                if (response.getData()!=null)
                                {
                                    for (PersonalCouponsQuery.PersonalCoupon fbpNo : response.getData().personalCoupons()) {
                                        PersonalCouponsQuery.FBPNo fbpNoInfo = fbpNo.FBPNo();

                                        Fbp fbp = new Fbp();
                                        fbp.setDescription(fbpNoInfo.Description());
                                        // The end date is kept as a string and parsed again in
                                        // both screens with the "yyyy-MM-dd" pattern. Its toString
                                        // form must begin in that layout, though any text after
                                        // the date is ignored by the parse.
                                        fbp.setEndingDate(fbpNoInfo.EndingDate().toString());
                                        fbp.setId(fbpNoInfo.id());
                                        fbp.setImageUrl(fbpNoInfo.ImageUrl());
                                        fbp.setNumberOfBenefitCoupons(fbpNoInfo.NumberOfBenefitCoupons());
                                        fbp.setText(fbpNoInfo.Text());
                                        fbp.setProgress(fbpNoInfo.progress());
                                        fbp.setCouponCount(fbpNoInfo.couponCount());
                                        fbp.setQuantityToTrigger(fbpNoInfo.QuantityToTrigger());

                                        // The barcode belongs to the coupon itself, not to its
                                        // FBPNo, and becomes the QR content on the detail screen.
                                        fbp.setCouponBarCode(fbpNo.Barcode());

                                        fbps.add(fbp);
                                    }
                                }

                                // The layout manager and adapter are set only after the response
                                // arrives, so the list has no adapter until then.
                                recyclerView.setLayoutManager(new LinearLayoutManager(AwardActivity.this));
                                recyclerView.setAdapter(new FbpAdapter(AwardActivity.this, fbps));
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        AwardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    /**
     * Binds Fbp items to cell_fbp_award rows. The list is held by reference and never changed
     * here; getItemCount reads its size.
     */
    public class FbpAdapter extends RecyclerView.Adapter<FbpAdapter.RecyclerViewHolders> {

        ArrayList<Fbp> fbps;
        private Context context;

        public FbpAdapter(Context context, ArrayList<Fbp> fbps){
            this.context = context;
            this.fbps = fbps;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_fbp_award, parent, false);
            return new RecyclerViewHolders(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, int position) {
           final Fbp data = fbps.get(position);

           try{
                // Loading errors are caught so that a bad image URL does not stop the rest of the
                // row from binding.
                Picasso.get().load(data.getImageUrl()).into(holder.image);
            }catch (Exception e){
                e.printStackTrace();
            }
            holder.nameText.setText(data.getDescription());

           try {
               // The date keeps its order and its separators change from dashes to dots. If the
               // string can't be parsed, the date text is not set for this bind.
               Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data.getEndingDate());
               String endTime = new SimpleDateFormat("yyyy.MM.dd").format(date);

               holder.endDateText.setText(endTime);
           } catch (ParseException e) {
               e.printStackTrace();
           }


            // The button has no width until it is laid out, so the scallop offset is computed in a
            // one-shot global-layout listener. The listener removes itself on the first call, and
            // a new one is added on every bind.
            holder.selectButton.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // removeOnGlobalLayoutListener exists only from API 16; older versions
                            // have just the deprecated removeGlobalOnLayoutListener.
                            if (Build.VERSION.SDK_INT < 16) {
                                holder.selectButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                holder.selectButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                            // Place the ticket scallop at the button's left edge, as a percentage of its width
                            int boxWidth = holder.selectButton.getMeasuredWidth();
                            int radius   = context.getResources().getDimensionPixelSize(R.dimen.button_medium_height);

                            // Integer math truncates. With a 400 px button and a 100 px dimension,
                            // 100*100/400 = 25, so the offset is 75 percent.
                            int offset   = 100-(100*radius/boxWidth);
                            holder.ticketView.setScallopPositionPercent(offset);
                        }
                    });

            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AwardDetailActivity.class);
                    // The key "INTENT_FBP" must match the one AwardDetailActivity reads with
                    // getParcelableExtra.
                    intent.putExtra("INTENT_FBP", data);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.fbps.size();
        }

        /**
         * Looks up each row's views once when the holder is created, so binding avoids repeated
         * findViewById calls.
         */
        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameText;
            TextView endDateText;
            ImageView image;
            TicketView ticketView;
            FrameLayout selectButton;
            LinearLayout startFbpContainer;
            RecyclerView fbpRecyclerView;


            public RecyclerViewHolders(View itemView) {
                super(itemView);
                endDateText = (TextView) itemView.findViewById(R.id.endDateText);
                nameText = (TextView) itemView.findViewById(R.id.nameText);
                image = (ImageView) itemView.findViewById(R.id.image);
                selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
                ticketView = (TicketView) itemView.findViewById(R.id.ticketView);
                startFbpContainer = (LinearLayout) itemView.findViewById(R.id.startFbpContainer);
                fbpRecyclerView = (RecyclerView) itemView.findViewById(R.id.fbpRecyclerView);
            }

            @Override
            public void onClick(View view) {
                Log.e("click", "click");
            }
        }


    }
}
