/*
 * Adapts a list of BranchType values to a row of icon cells. Each cell inflates cell_branch_type,
 * and Picasso loads the type's icon into its image view. The adapter keeps a reference to the list
 * it receives and has no selection or click behaviour.
 */
package central.express.cu.branches.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.R;
import central.express.cu.model.BranchType;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BranchTypeAdapter extends RecyclerView.Adapter<BranchTypeAdapter.RecyclerViewHolders> {

    private Context context;
    ArrayList<BranchType> branchTypes;

    public BranchTypeAdapter(Context context, ArrayList<BranchType> branchTypes) {
        this.context = context;
        this.branchTypes = branchTypes;
    }

    @Override
    public BranchTypeAdapter.RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_branch_type, viewGroup, false);
        BranchTypeAdapter.RecyclerViewHolders rcv = new BranchTypeAdapter.RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(BranchTypeAdapter.RecyclerViewHolders holders, int position) {
        BranchType data = branchTypes.get(position);
        // A null entry keeps its slot in the row but loads no icon. Load errors are only logged.
        if (data != null) {
            try {
                Picasso.get().load(data.getIcon()).into(holders.iconImage);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is the number of
        // cells.
        return this.branchTypes.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconImage;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
