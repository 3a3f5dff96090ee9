/*
 * Shows address search results with their name and distance, and turns a tapped result into a new
 * MyAddress for DetailAddressActivity. The click closes the hosting FindAddressActivity and passes
 * the address under "INTENT_ADDRESS", carrying the result's id, its name as the detail, a fixed
 * name, and empty strings for the remaining fields. The context given to the constructor must be
 * that FindAddressActivity, since the click casts it.
 */
package central.express.cu.address.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;

import central.express.cu.R;
import central.express.cu.address.DetailAddressActivity;
import central.express.cu.address.FindAddressActivity;
import central.express.cu.model.MyAddress;
import central.express.cu.model.SearchAddress;

import java.util.ArrayList;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.RecyclerViewHolders> {

    private final Context context;
    ArrayList<SearchAddress> searchAddresses;

    public SearchAddressAdapter(Context context,ArrayList<SearchAddress> searchAddresses) {
        this.context = context;
        this.searchAddresses = searchAddresses;

    }


    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_search_address, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holders, int position) {
        SearchAddress address = searchAddresses.get(position);
        if(address != null) {
            holders.distanceText.setText(address.getDistance());
            holders.nameText.setText(address.getName());
            // Marquee ellipsizing only scrolls a selected view, so setSelected(true) makes long
            // names scroll instead of staying cut off.
            holders.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holders.nameText.setSelected(true);

            // finish() runs first, yet the same context still starts the detail screen, leaving
            // the search screen off the back stack.
            holders.selectButton.setOnClickListener((view) -> {
                ((FindAddressActivity)context).finish();

                Intent intent = new Intent(context, DetailAddressActivity.class);
                MyAddress myAddress = new MyAddress();
                // Unknown fields are set to empty strings rather than left unset, so the detail
                // screen receives defined values for them.
                myAddress.setStage("");
                myAddress.setPhoneNumber("");
                myAddress.setName("Гэр");
                myAddress.setId(address.getId());
                myAddress.setEntranceCode("");
                myAddress.setEntrance("");
                myAddress.setDoor("");
                myAddress.setDetail(address.getName());

                // The whole object travels as an extra, and the detail screen reads it back under
                // this same key.
                intent.putExtra("INTENT_ADDRESS",myAddress);
                context.startActivity(intent);

            });
        }


    }

    @Override
    public int getItemCount() {
        return this.searchAddresses.size();
    }

    public static class RecyclerViewHolders extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView distanceText;
        public LinearLayout selectButton;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            distanceText = (TextView) itemView.findViewById(R.id.distanceText);

            selectButton = (LinearLayout) itemView.findViewById(R.id.selectButton);

        }

    }
}
