/*
 * Binds Event models to cell_event rows showing image, name, branch name, content and a countdown
 * of days until the event's end date. Each bind parses the end date, computes whole days from now
 * with getDifferenceDays, and writes that number both as text and as progress on a circular
 * indicator against a fixed 30-day maximum. A tap on selectButton starts EventActivity with the
 * Event as the "INTENT_EVENT" extra.
 */
package central.express.cu.promo.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.Event;
import central.express.cu.promo.EventActivity;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloClient;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.RecyclerViewHolders> {

    ArrayList<Event> events;
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();
    private Context context;

    public EventAdapter(Context context, ArrayList<Event> events) {
        this.context = context;

        this.events = events;
    }

    /**
     * Swaps the backing list reference without notifying; the caller must call a notify method for
     * the RecyclerView to rebind.
     */
    public void setProducts(ArrayList<Event> events) {
        this.events = events;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_event, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final Event data = events.get(position);

        // Image load errors are printed and ignored so the text and countdown below are still
        // bound.
        try {
            Picasso.get().
                    load(data.getImageUrl()).
                    into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.nameText.setText(data.getName());
        holder.addressText.setText(data.getBranchName());
        holder.detailsText.setText(data.getContent());

        // Expects end dates shaped yyyy-MM-dd; the parsed Date is midnight of that day in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        try {
            date1 = sdf.parse(data.getEndDate());

            // The current instant includes the time of day, so the count is truncated: 60 hours
            // before the end date's midnight shows 2, and an end date already passed shows 0 or a
            // negative number.
            int days = (int) getDifferenceDays(Calendar.getInstance().getTime(), date1);

            holder.dayLeftText.setText(days + "");
            // The ring is full at 30 days left; fewer days give a proportionally shorter arc, so
            // 15 fills half.
            holder.leftDayProgress.setMax(30);

            // The animated setProgress(int, boolean) overload exists only from API 24 (N), so the
            // call is guarded by the SDK check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.leftDayProgress.setProgress(days, true);
            }
        } catch (Exception e) {
            // A missing or unparseable end date lands here, and the day text and ring are not
            // touched in this bind.
            e.printStackTrace();

        }

        // Set on every bind so a recycled holder always opens the Event at its current position.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventActivity.class);
                intent.putExtra("INTENT_EVENT", data);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return this.events.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FrameLayout selectButton;
        public ImageView image;
        public TextView addressText;
        public TextView detailsText;
        public TextView dayLeftText;
        public TextView nameText;
        public CircularProgressIndicator leftDayProgress;


        public RecyclerViewHolders(View itemView) {
            super(itemView);

            leftDayProgress = itemView.findViewById(R.id.leftDayProgress);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            image = (ImageView) itemView.findViewById(R.id.image);
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            detailsText = (TextView) itemView.findViewById(R.id.detailsText);
            dayLeftText = (TextView) itemView.findViewById(R.id.dayLeftText);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View v) {
        }

    }

    /**
     * Difference in whole days from d1 to d2, truncated toward zero by TimeUnit; negative once d2
     * is at least a full day before d1.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
