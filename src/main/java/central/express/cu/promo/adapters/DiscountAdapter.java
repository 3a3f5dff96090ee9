/*
 * Shows a list of Discount models as RecyclerView cards, one cell_discount row each, where the
 * only bound content is the discount's image fetched by Picasso. The adapter keeps the caller's
 * list by reference; onBindViewHolder reads the item at each position and wires that row's
 * selectButton to open DiscountActivity with the item attached. setProducts swaps the list, and
 * getItemCount reports the current list's size.
 */
package central.express.cu.promo.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.Discount;
import central.express.cu.promo.DiscountActivity;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.RecyclerViewHolders> {

    ArrayList<Discount> discounts;
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();
    private Context context;

    public DiscountAdapter(Context context, ArrayList<Discount> discounts) {
        this.context = context;

        this.discounts = discounts;
    }

    /**
     * Replaces the reference only; rows already on screen keep their old content until the caller
     * notifies the adapter of the change.
     */
    public void setProducts(ArrayList<Discount> discounts) {
        this.discounts = discounts;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_discount, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final Discount data = discounts.get(position);

        // Picasso failures, such as a rejected image path, are printed and swallowed so the row
        // still gets its click listener.
        try {
            Picasso.get().
                    load(data.getImage()).
                    into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh listener is set on each bind because holders are recycled; the final data
        // captured here is this position's item, put into the intent under "INTENT_DISCOUNT", so
        // its class must be a type putExtra accepts (Serializable or Parcelable).
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscountActivity.class);
                intent.putExtra("INTENT_DISCOUNT", data);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return this.discounts.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FrameLayout selectButton;
        public ImageView image;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View v) {
            Log.e("click", "click");
        }

    }

    /**
     * Whole days from d1 to d2; TimeUnit truncates toward zero, so 47 hours gives 1 and minus 20
     * hours gives 0.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
