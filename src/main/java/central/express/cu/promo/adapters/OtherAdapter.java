/*
 * Binds Other models to cell_other rows showing an image loaded by Picasso and the item's short
 * info. A tap on selectButton starts OtherActivity with that Other attached as the "INTENT_OTHER"
 * extra. The adapter holds the caller's list by reference; setProducts replaces it and
 * getItemCount reports its size.
 */
package central.express.cu.promo.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.Other;
import central.express.cu.promo.OtherActivity;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.RecyclerViewHolders> {

    ArrayList<Other> others;
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();
    private Context context;

    public OtherAdapter(Context context, ArrayList<Other> others) {
        this.context = context;

        this.others = others;
    }

    /**
     * The RecyclerView sees the new list only after the caller notifies the adapter.
     */
    public void setProducts(ArrayList<Other> others) {
        this.others = others;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_other, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final Other data = others.get(position);

        // Picasso errors are printed and swallowed so the short info and click handling still
        // bind.
        try {
            Picasso.get().
                    load(data.getImage()).
                    into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.nameText.setText(data.getShortInfo());

        // The Other goes into the intent as an extra, so its class must be a type putExtra
        // accepts, Serializable or Parcelable; the listener is set on each bind so a recycled
        // holder opens its current item.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherActivity.class);
                intent.putExtra("INTENT_OTHER", data);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return this.others.size();
    }

    /**
     * Caches the three views of cell_other once per holder, so binds avoid repeated findViewById
     * lookups.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FrameLayout selectButton;
        public ImageView image;
        public TextView nameText;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View v) {
            Log.e("click", "click");

        }

    }

    /**
     * Whole days from d1 to d2, truncated toward zero: 23 hours gives 0 and 49 hours gives 2.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
