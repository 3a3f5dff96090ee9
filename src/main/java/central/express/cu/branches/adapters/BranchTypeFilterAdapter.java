/*
 * Shows branch types as toggleable icon cells and reports the current selection. Each cell's
 * background shows the type's selected flag. A tap flips that flag on the shared list, rebinds
 * every cell, and passes a freshly built list of all selected types to the listener set through
 * setOnFilterListener. The selection is stored in the BranchType objects themselves, so the
 * caller's list sees the same flags.
 */
package central.express.cu.branches.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.BranchType;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BranchTypeFilterAdapter extends RecyclerView.Adapter<BranchTypeFilterAdapter.RecyclerViewHolders> {

    ArrayList<BranchType> branchTypes;
    private Context context;

    /**
     * This must be set before the first tap, because the click handler calls it without a null
     * check.
     */
    OnFilterListener onFilterListener;

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    public interface OnFilterListener {
        void onChange(ArrayList<BranchType> selectedTypes);
    }

    public BranchTypeFilterAdapter(Context context, ArrayList<BranchType> branchTypes) {
        this.context = context;
        this.branchTypes = branchTypes;
    }

    @Override
    public BranchTypeFilterAdapter.RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_branch_filter_type, viewGroup, false);
        BranchTypeFilterAdapter.RecyclerViewHolders rcv = new BranchTypeFilterAdapter.RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(BranchTypeFilterAdapter.RecyclerViewHolders holders, int position) {
        BranchType data = branchTypes.get(position);
        if (data != null) {
            // Both branches set a colour, because recycled cells would otherwise keep the
            // background of the type they showed before.
            if (data.isSelected()) {
                holders.selectButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }else{
                holders.selectButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary10));
            }
            try {
                Picasso.get().load(data.getIcon()).into(holders.iconImage);
            }catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener is attached on each bind and captures this position's data, so a
            // recycled cell always toggles the type it currently shows.
            holders.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    data.setSelected(!data.isSelected());
                    // notifyDataSetChanged rebinds every cell, not just the one that was tapped.
                    notifyDataSetChanged();

                    // The list is rebuilt on every tap from the whole list, in list order. With
                    // types A, B and C where A and C are selected, tapping B sends [A, B, C], and
                    // tapping B again sends [A, C]. An empty list means nothing is selected.
                    ArrayList<BranchType> selectedTypes = new ArrayList<>();

                    for (BranchType branchType: branchTypes) {
                        if (branchType.isSelected()) {
                            selectedTypes.add(branchType);
                        }
                    }
                    onFilterListener.onChange(selectedTypes);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.branchTypes.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconImage;
        FrameLayout selectButton;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
