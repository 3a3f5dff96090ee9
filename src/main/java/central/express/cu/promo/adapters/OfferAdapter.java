/*
 * Binds Offer models to cell_offer rows showing image, description, detail text, base and discount
 * prices formatted by Util.getPriceFormat, and a days-left countdown on a circular indicator. Each
 * bind parses the offer's ending date, takes whole days from now through getDifferenceDays, and
 * shows that number as text and as progress out of 30. Tapping selectButton starts OfferActivity
 * with the Offer under "INTENT_OFFER".
 */
package central.express.cu.promo.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.Offer;
import central.express.cu.promo.OfferActivity;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloClient;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.RecyclerViewHolders> {

    ArrayList<Offer> offers;
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();
    private Context context;
    boolean isVertical = true;

    public OfferAdapter(Context context, ArrayList<Offer> offers, boolean isVertical) {
        this.context = context;

        this.offers = offers;
        this.isVertical = isVertical;
    }

    /**
     * Swaps the list reference only; call a notify method afterwards so the RecyclerView rebinds
     * from the new list.
     */
    public void setProducts(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_offer, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final Offer data = offers.get(position);

        // Image errors are printed and skipped so the prices and countdown are still bound.
        try {
            Picasso.get().
                    load(data.getImgUrl()).
                    into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.nameText.setText(data.getDescription());
        holder.detailsText.setText(data.getDetailText());
        holder.mainPriceText.setText(Util.getPriceFormat(data.getBasePrice()));
        holder.priceText.setText(Util.getPriceFormat(data.getDiscountPrice()));


        // Ending dates must be yyyy-MM-dd; the parsed Date is midnight of that day in the default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        try {
            date1 = sdf.parse(data.getEndingDate());

            // Now includes the time of day, so the count truncates: 30 hours before the ending
            // date's midnight gives 1, and a past date gives 0 or less.
            int days = (int) getDifferenceDays(Calendar.getInstance().getTime(), date1);

            holder.dayLeftText.setText(days + "");
            // A full ring means 30 days left; 10 days fills a third of it.
            holder.leftDayProgress.setMax(30);

            // The animated setProgress overload exists only from API 24, so on older devices the
            // ring's progress is set without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.leftDayProgress.setProgress(days, true);
            } else {
                holder.leftDayProgress.setProgress(days);
            }

        } catch (Exception e) {
            // A missing or unparseable date clears the day text and empties the ring, so a
            // recycled holder never shows the previous offer's count.
            e.printStackTrace();
            holder.dayLeftText.setText("");
            holder.leftDayProgress.setProgress(0);
        }

        // Reset on every bind so the captured data is always this position's offer; it travels as
        // an intent extra, so Offer must be a type putExtra accepts.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OfferActivity.class);
                intent.putExtra("INTENT_OFFER", data);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FrameLayout selectButton;
        public ImageView image;
        public TextView priceText;
        public TextView mainPriceText;
        public TextView detailsText;
        public TextView dayLeftText;
        public TextView nameText;
        public CircularProgressIndicator leftDayProgress;
        /**
         * Looked up from R.id.container as the platform FrameLayout, unlike selectButton, which is
         * the Carbon FrameLayout.
         */
        public android.widget.FrameLayout container;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            leftDayProgress = itemView.findViewById(R.id.leftDayProgress);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            image = (ImageView) itemView.findViewById(R.id.image);
            priceText = (TextView) itemView.findViewById(R.id.priceText);
            mainPriceText = (TextView) itemView.findViewById(R.id.mainPriceText);
            detailsText = (TextView) itemView.findViewById(R.id.detailsText);
            dayLeftText = (TextView) itemView.findViewById(R.id.dayLeftText);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
            container = (android.widget.FrameLayout) itemView.findViewById(R.id.container);
        }

        @Override
        public void onClick(View v) {
            Log.e("click", "click");

        }

    }

    /**
     * Whole days between the two dates, truncated toward zero by TimeUnit; negative when d2 is at
     * least a day before d1.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
