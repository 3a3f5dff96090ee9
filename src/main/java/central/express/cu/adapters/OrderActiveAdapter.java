/*
 * Shows a list of orders in a RecyclerView. Each row shows the order number, the formatted amount,
 * the creation time, a status icon and label colored by state, and a four-step progress bar.
 * onCreateViewHolder inflates cell_order_active, and the holder looks up its views once.
 * onBindViewHolder fills those views from the Order at that position and calls
 * setActiveOrderStepUI to color the steps. Tapping a row's select button opens OrderDetailFragment
 * for that order through the FragmentManager passed to the constructor. setProducts swaps the
 * whole list and redraws every row.
 */
package central.express.cu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.cart.dialogs.OrderDetailFragment;
import central.express.cu.model.Order;
import central.express.cu.util.Util;

import java.util.ArrayList;

public class OrderActiveAdapter extends RecyclerView.Adapter<OrderActiveAdapter.RecyclerViewHolders> {

    private Context context;
    ArrayList<Order> orders;
    FragmentManager fragmentManager;

    int currentActiveOrderStatus = 0;
    /**
     * These are the order state codes compared with Order.getState(). Both onBindViewHolder and
     * setActiveOrderStepUI branch on them, so a state other than 2, 3, 6, 8 or 9 matches no branch
     * in either method.
     */
    public static final int STATUS_ORDERED = 2;
    public static final int STATUS_PRERARING = 3;
    public static final int STATUS_ONWAY = 6;
    public static final int STATUS_DELIVERED = 8;
    public static final int STATUS_CANCELED = 9;

    /**
     * The context supplies the colors used while binding, and the fragment manager is used to show
     * the detail dialog. The list must not be null, because getItemCount reads its size on the
     * first layout.
     */
    public OrderActiveAdapter(Context context, ArrayList<Order> orders, FragmentManager fragmentManager) {
        this.context = context;
        this.orders = orders;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Stores the caller's list reference itself. Later edits the caller makes to that list only
     * appear after another notify call. notifyDataSetChanged rebinds every visible row, because no
     * item-level change is reported.
     */
    public void setProducts(ArrayList<Order> actOrders) {
        orders = actOrders;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. Passing the parent
        // still lets the row root's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_order_active, parent, false);
        return new RecyclerViewHolders(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, final int position) {
        // A null entry skips all binding, so a recycled holder keeps the texts, colors and click
        // target of the order it showed before.
        final Order data = orders.get(position);
        if (data != null) {
            // The step bar is colored from the same state value that the branches below use for
            // the status icon and label.
            setActiveOrderStepUI(holder, data.getState());
            holder.orderNumberText.setText("Захиалга #" + data.getNumber());
            holder.priceText.setText(Util.getPriceFormat(data.getAmount()));
            holder.orderedDateText.setText(data.getCreatedAt() + " хийгдсэн");
            // Ordered, preparing and on-way share the warning color, delivered uses the secondary
            // color and canceled uses the accent color. Any other state leaves the status image
            // and label from the holder's previous bind.
            if (data.getState() == STATUS_ORDERED) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_status_ordered);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorWarningDefault));
                holder.currentStatusText.setText("Хүлээн авсан");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorWarningDefault));
            } else if (data.getState() == STATUS_PRERARING) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_status_preparing);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorWarningDefault));
                holder.currentStatusText.setText("Бэлтгэгдэж байна");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorWarningDefault));
            } else if (data.getState() == STATUS_ONWAY) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_status_onway);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorWarningDefault));
                holder.currentStatusText.setText("Замд гарсан");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorWarningDefault));
            } else if (data.getState() == STATUS_DELIVERED) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_status_check);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorSecondary));
                holder.currentStatusText.setText("Хүргэгдсэн");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorSecondary));
            } else if (data.getState() == STATUS_CANCELED) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_close);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorAccent));
                holder.currentStatusText.setText("Цуцлагдсан");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
            // The listener is replaced on every bind and captures this row's data. Because of
            // that, a recycled holder opens the order it now shows and not the one it held
            // earlier. An empty string is used as the fragment tag.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailFragment orderDetailFragment = new OrderDetailFragment(data);
                    orderDetailFragment.show(fragmentManager, "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list currently held, so setProducts must not be given null.
        return this.orders.size();
    }

    // Highlights the progress steps reached for the given order state
    void setActiveOrderStepUI(RecyclerViewHolders holder, int state) {
        // Each state lights steps one to n in the warning color with white icons. Later steps get
        // a white background and placeholder-colored icons. For example, STATUS_ONWAY lights three
        // of four and STATUS_DELIVERED lights all four. STATUS_CANCELED lights none. Unknown states
        // change nothing here, so the steps keep the colors of the last bind.
        if (state == STATUS_ORDERED) {
            holder.round1.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.round3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.round4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
            holder.icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
            holder.icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
        } else if (state == STATUS_PRERARING) {
            holder.round1.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round2.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.round4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
            holder.icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
        } else if (state == STATUS_ONWAY) {
            holder.round1.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round2.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round3.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
        } else if (state == STATUS_DELIVERED) {
            holder.round1.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round2.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round3.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.round4.setBackgroundColor(context.getResources().getColor(R.color.colorWarningDefault));
            holder.icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
            holder.icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryWhite));
        } else if (state == STATUS_CANCELED) {
            // The canceled state resets all four steps to the unlit look. This keeps a holder
            // recycled from a delivered row from staying lit.
            holder.round1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.round2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.round3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.round4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
            holder.icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
            holder.icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
            holder.icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
            holder.icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorPlaceholder));
        }
    }

    /**
     * Caches the row's view lookups once per inflated layout, so binding does not repeat
     * findViewById. The fields are package-visible and written directly by the adapter's bind
     * methods.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView orderedDateText, orderNumberText, priceText, currentStatusText;
        ImageView currentStatusImage, icon1, icon2, icon3, icon4;
        /**
         * round1 to round4 are the step backgrounds that setActiveOrderStepUI fills, and icon1 to
         * icon4 are the matching tinted icons. selectButton is the row's tap target for opening
         * the order detail.
         */
        FrameLayout round1, round2, round3, round4, selectButton;
        TextView title1, title2, title3, title4;

        /**
         * Each id must exist in cell_order_active. A missing id leaves its field null, and the
         * first bind that touches that field throws NullPointerException.
         */
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            orderedDateText = itemView.findViewById(R.id.orderedDateText);
            orderNumberText = itemView.findViewById(R.id.orderNumberText);
            priceText = itemView.findViewById(R.id.priceText);
            currentStatusText = itemView.findViewById(R.id.currentStatusText);
            currentStatusImage = itemView.findViewById(R.id.currentStatusImage);
            icon1 = itemView.findViewById(R.id.icon1);
            icon2 = itemView.findViewById(R.id.icon2);
            icon3 = itemView.findViewById(R.id.icon3);
            icon4 = itemView.findViewById(R.id.icon4);
            round1 = itemView.findViewById(R.id.round1);
            round2 = itemView.findViewById(R.id.round2);
            round3 = itemView.findViewById(R.id.round3);
            round4 = itemView.findViewById(R.id.round4);
            title1 = itemView.findViewById(R.id.title1);
            title2 = itemView.findViewById(R.id.title2);
            title3 = itemView.findViewById(R.id.title3);
            title4 = itemView.findViewById(R.id.title4);
            selectButton = itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View view) {

        }
    }


}
