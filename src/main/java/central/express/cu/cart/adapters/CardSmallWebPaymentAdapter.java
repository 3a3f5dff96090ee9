/*
 * Lists web payment providers, one row each, showing the provider's icon loaded by Picasso, its
 * name, and a check mark with highlight color when the item is flagged selected. Tapping a row's
 * select button sets the selected flag on the matching item and clears it on the others, tells the
 * optional listener, and redraws every row. The selection lives only in the isSelected flags of
 * the list passed to the constructor. clearSelectedWebPayments resets those flags without
 * notifying the listener.
 */
package central.express.cu.cart.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.WebPayment;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CardSmallWebPaymentAdapter extends RecyclerView.Adapter<CardSmallWebPaymentAdapter.RecyclerViewHolders> {

    private Context context;
    /**
     * The caller's own list is held, so the flags the click handler and clearSelectedWebPayments
     * set are on the caller's WebPayment objects.
     */
    ArrayList<WebPayment> webPayments;
    /**
     * Optional; stays null until setOnSelectWebPaymentListener is called, and clicks then only
     * change flags.
     */
    OnWebPaymentAdapterEvent onWebPaymentAdapterEvent;
    ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(Constants.BASE_DOMAIN)
            .build();

    FragmentManager fragmentManager;

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_small_webpayment, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView providerText;
        FrameLayout selectButton;
        ProgressBar progressLoading;
        ImageView iconTypeImage, checkImage;


        public RecyclerViewHolders(View itemView) {
            super(itemView);
            providerText = itemView.findViewById(R.id.providerText);
            selectButton = itemView.findViewById(R.id.selectButton);
            progressLoading = itemView.findViewById(R.id.progressLoading);

            iconTypeImage = itemView.findViewById(R.id.iconTypeImage);
            checkImage = itemView.findViewById(R.id.checkImage);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, int position) {
        final WebPayment data = webPayments.get(position);


        // A null entry still counts in getItemCount but gets no binding or click handler.
        if (data != null) {
            if (data.isSelected()) {
                holder.providerText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.checkImage.setVisibility(View.VISIBLE);
            } else {
                holder.providerText.setTextColor(context.getResources().getColor(R.color.colorPlaceholder));
                holder.checkImage.setVisibility(View.GONE);
            }

            try {
                // An exception from Picasso is printed and the rest of the row still binds.
                Picasso.get().load(data.getIconUrl()).into(holder.iconTypeImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.providerText.setText(data.getProvider());
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Matches by provider name, so every item with the tapped provider's name ends
                    // up selected. For example, tapping the second of three distinct providers
                    // leaves the flags false, true, false.
                    for (WebPayment item : webPayments) {
                        if (item.getProvider().equals(data.getProvider())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }

                    if (onWebPaymentAdapterEvent != null) {
                        // Called after the flags are updated, so the listener sees the new
                        // selection in the list.
                        onWebPaymentAdapterEvent.onSelect(data);
                    }

                    // Rebinds all rows so the previously checked row loses its check mark and
                    // highlight.
                    notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return webPayments.size();
    }


    public CardSmallWebPaymentAdapter(Context context, ArrayList<WebPayment> webPayments, FragmentManager fragmentManager) {
        this.context = context;
        this.webPayments = webPayments;
        this.fragmentManager = fragmentManager;
    }


    public void setOnSelectWebPaymentListener(OnWebPaymentAdapterEvent onWebPaymentAdapterEvent) {
        this.onWebPaymentAdapterEvent = onWebPaymentAdapterEvent;
    }


    public interface OnWebPaymentAdapterEvent {
        void onSelect(WebPayment payment);
    }


    /**
     * Unselects every item and redraws without calling onWebPaymentAdapterEvent.
     */
    public void clearSelectedWebPayments() {
        for (WebPayment item : webPayments) {
            item.setSelected(false);
        }

        notifyDataSetChanged();
    }
}
