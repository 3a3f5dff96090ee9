/*
 * Binds Fbp models to RecyclerView rows in one of two layouts chosen by the hasPartner flag:
 * cell_fbp_partner or cell_fbp. Every row shows the image, description, text and an end date
 * reformatted from dashes to dots, and opens FbpActivity with the Fbp as "INTENT_FBP" when
 * selectButton is tapped. Rows from cell_fbp get more work: a one-shot layout listener positions
 * the ticket's scallop from the button's measured width, and a nested horizontal list draws one
 * MissionProgress marker per step needed to trigger, with the completed steps selected.
 */
package central.express.cu.promo.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.adapters.MissionProgressAdapter;
import central.express.cu.model.Fbp;
import central.express.cu.model.MissionProgress;
import central.express.cu.model.Offer;
import central.express.cu.promo.FbpActivity;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloClient;
import com.squareup.picasso.Picasso;
import com.vipulasri.ticketview.TicketView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FbpAdapter extends RecyclerView.Adapter<FbpAdapter.RecyclerViewHolders> {

    ArrayList<Fbp> fbps;
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();
    /**
     * Fixed at construction and read both when inflating and when binding, so every row of one
     * adapter uses the same layout and the same binding path.
     */
    boolean hasPartner = true;
    private Context context;

    public FbpAdapter(Context context, ArrayList<Fbp> fbps, boolean hasPartner) {
        this.context = context;

        this.fbps = fbps;
        this.hasPartner = hasPartner;
    }

    public void setProducts(ArrayList<Offer> list) {
        fbps = fbps;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // The layout is chosen per adapter, not per item, so the view type argument plays no part
        // in the choice.
        if (hasPartner)
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_fbp_partner, viewGroup, false);
        else
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_fbp, viewGroup, false);

        RecyclerViewHolders rcv = new RecyclerViewHolders(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final Fbp data = fbps.get(position);


        try {
            Picasso.get().
                    load(data.getImageUrl()).
                    into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.nameText.setText(data.getDescription());
        holder.detailsText.setText(data.getText());

        // End dates arrive as yyyy-MM-dd and are shown as yyyy.MM.dd; a parse failure is printed
        // and endDateText keeps whatever text it already had.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = null;
        try {
            newDate = sdf.parse(data.getEndingDate());
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            String date = sdf.format(newDate);

            holder.endDateText.setText(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Set on each bind so a recycled holder opens the Fbp of its current position.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FbpActivity.class);
                intent.putExtra("INTENT_FBP", data);
                context.startActivity(intent);
            }
        });

        // Only rows inflated from cell_fbp reach this branch, so the ticket scallop and mission
        // markers are bound just for them.
        if (!hasPartner) {

            try {
                // The button has no size until it is laid out, so the scallop is placed in a
                // global layout callback that unregisters itself first and therefore runs once per
                // bind; removeGlobalOnLayoutListener is the pre-API-16 name of the same call.
                holder.selectButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < 16) {
                            holder.selectButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            holder.selectButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        int heightPixel = holder.selectButton.getMeasuredWidth();
                        int marginFromBottom = context.getResources().getDimensionPixelSize(R.dimen.button_medium_height);
                        // Expresses the offset as a percentage of the measured width: with width
                        // 400 px and a 100 px button_medium_height, 100*100/400 = 25, so percent
                        // is 75. Integer division drops any remainder.
                        int percent = 100 - (marginFromBottom * 100) / heightPixel;

                        holder.ticketView.setScallopPositionPercent(percent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Both branches set the visibility of both views, so a recycled holder never keeps
                // the other state's layout.
                if (data.getProgress() > 0) {
                    holder.fbpRecyclerView.setVisibility(View.VISIBLE);
                    holder.startFbpContainer.setVisibility(View.GONE);


                    ArrayList<MissionProgress> missionProgresses = new ArrayList<>();
                    // Builds quantityToTrigger markers and selects the first progress of them:
                    // with 5 to trigger and progress 2, markers 0 and 1 are selected and markers 2
                    // to 4 are not.
                    for (int i = 0; i < data.getQuantityToTrigger(); i++) {
                        try {
                            MissionProgress missionProgress = new MissionProgress();
                            if (i < data.getProgress())
                                missionProgress.setSelected(true);
                            else
                                missionProgress.setSelected(false);


                            missionProgresses.add(missionProgress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A new layout manager and MissionProgressAdapter are attached on every bind,
                    // replacing whatever the recycled holder had.
                    holder.fbpRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                    MissionProgressAdapter priceAdapter = new MissionProgressAdapter(context, missionProgresses);
                    holder.fbpRecyclerView.setAdapter(priceAdapter);
                } else {
                    // Zero or negative progress hides the marker list and shows the start
                    // container instead.
                    holder.fbpRecyclerView.setVisibility(View.GONE);
                    holder.startFbpContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public int getItemCount() {
        return this.fbps.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FrameLayout selectButton;
        public LinearLayout startFbpContainer;
        public RecyclerView fbpRecyclerView;
        public ImageView image;
        public TextView detailsText;
        public TextView nameText;
        public TextView endDateText;
        public TicketView ticketView;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            endDateText = (TextView) itemView.findViewById(R.id.endDateText);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            image = (ImageView) itemView.findViewById(R.id.image);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
            ticketView = (TicketView) itemView.findViewById(R.id.ticketView);
            startFbpContainer = itemView.findViewById(R.id.startFbpContainer);
            fbpRecyclerView = itemView.findViewById(R.id.fbpRecyclerView);
            detailsText = (TextView) itemView.findViewById(R.id.detailsText);
        }

        @Override
        public void onClick(View v) {
            Log.e("click", "click");

        }

    }

    /**
     * Whole days from d1 to d2 with truncation toward zero, so 30 hours gives 1.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
