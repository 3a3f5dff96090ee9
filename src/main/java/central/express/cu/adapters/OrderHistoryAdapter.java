/*
 * Shows past orders in a RecyclerView with their number, formatted amount, creation time and a
 * status icon and label. Only delivered and canceled states get status styling. A delivered row's
 * status label opens a store review dialog, and the dialog's result is reported in a CustomDialog.
 * A canceled row clears that listener again. Every row's select button opens OrderDetailFragment,
 * and setProducts swaps the list and redraws all rows.
 */
package central.express.cu.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.cart.dialogs.OrderDetailFragment;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomReviewStoreServiceDialog;
import central.express.cu.model.Order;
import central.express.cu.model.Review;
import central.express.cu.type.ReviewRateType;
import central.express.cu.util.Util;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.RecyclerViewHolders> {

    private Context context;
    ArrayList<Order> orders;
    FragmentManager fragmentManager;

    /**
     * These codes match OrderActiveAdapter's values for the same states.
     */
    public static final int STATUS_DELIVERED = 8;
    public static final int STATUS_CANCELED = 9;

    public OrderHistoryAdapter(Context context, ArrayList<Order> orders, FragmentManager fragmentManager) {
        this.context = context;
        this.orders = orders;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Keeps the caller's list reference and rebinds every visible row, since no item-level change
     * is reported.
     */
    public void setProducts(ArrayList<Order> orderList) {
        orders = orderList;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_order_history, parent, false);
        return new RecyclerViewHolders(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, final int position) {
        // A null entry skips binding, so a recycled holder keeps the previous row's content and
        // listeners.
        final Order data = orders.get(position);
        if (data != null) {

            holder.orderNumberText.setText("Захиалга #" + data.getNumber());
            holder.priceText.setText(Util.getPriceFormat(data.getAmount()));
            holder.orderedDateText.setText(data.getCreatedAt() + " хийгдсэн");
            // States other than 8 and 9 match neither branch. In that case the status image, label
            // and label listener stay as the holder's previous bind left them.
            if (data.getState() == STATUS_DELIVERED) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_status_check);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorSecondary));
                holder.currentStatusText.setText("Хүргэгдсэн");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                // A delivered order's status opens the store service review.
                holder.currentStatusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The review carries the order label as its content and the STORE rate
                        // type. The listener only shows the returned status, title and message in
                        // a CustomDialog.
                        Review review = new Review();
                        review.setContent("Захиалга #" + data.getNumber());
                        review.setRateType(ReviewRateType.STORE.rawValue());
                        CustomReviewStoreServiceDialog reviewDialog = new CustomReviewStoreServiceDialog(review);
                        reviewDialog.setOnSendReviewListener(new CustomReviewStoreServiceDialog.OnSendReviewListener() {
                            @Override
                            public void onSendReview(String title, String message, int status) {
                                new CustomDialog(status, title, message).show(fragmentManager, "");
                            }
                        });
                        reviewDialog.show(fragmentManager, "");
                    }
                });
            } else if (data.getState() == STATUS_CANCELED) {
                holder.currentStatusImage.setImageResource(R.mipmap.ic_close);
                holder.currentStatusImage.setColorFilter(context.getResources().getColor(R.color.colorAccent));
                holder.currentStatusText.setText("Цуцлагдсан");
                holder.currentStatusText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                // Clearing the listener is needed because this holder may be recycled from a
                // delivered row. Without it, tapping a canceled order's status would open a
                // review.
                holder.currentStatusText.setOnClickListener(null);
            }

            // Replaced on every bind so that the captured data matches the order this recycled
            // holder now shows.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDetailFragment orderDetailFragment = new OrderDetailFragment(data);
                    orderDetailFragment.show(fragmentManager, "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list's size, so the list must not be null.
        return this.orders.size();
    }

    /**
     * Looks up the row's six views once per inflated cell_order_history, and the adapter writes to
     * them directly while binding.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView orderedDateText, orderNumberText, priceText, currentStatusText;
        ImageView currentStatusImage;
        FrameLayout selectButton;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            orderedDateText = itemView.findViewById(R.id.orderedDateText);
            orderNumberText = itemView.findViewById(R.id.orderNumberText);
            priceText = itemView.findViewById(R.id.priceText);
            currentStatusText = itemView.findViewById(R.id.currentStatusText);
            currentStatusImage = itemView.findViewById(R.id.currentStatusImage);
            selectButton = itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View view) {
            Log.e("click", "click");
        }
    }


}
