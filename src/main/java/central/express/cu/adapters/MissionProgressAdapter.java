/*
 * Draws mission steps in a RecyclerView, each with a check image and two connector lines. Each
 * holder records its image's initial drawable at creation, so unselected steps can go back to it
 * after a selected step used the same holder. The first row hides its leading connector and the
 * last row hides its trailing one, so lines appear only between steps.
 */
package central.express.cu.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.MissionProgress;

import java.util.ArrayList;

public class MissionProgressAdapter extends RecyclerView.Adapter<MissionProgressAdapter.RecyclerMissionViewHolders> {
    /**
     * The empty default is replaced by the constructor's list. Its size is read on every bind to
     * find the last step.
     */
    ArrayList<MissionProgress> missionProgresses = new ArrayList<>();
    private Context context;
    public MissionProgressAdapter(Context context, ArrayList<MissionProgress> missionProgresses){
        this.context = context;
        this.missionProgresses = missionProgresses;
    }

    @Override
    public RecyclerMissionViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mission_progress, parent, false);
        RecyclerMissionViewHolders rcv = new RecyclerMissionViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerMissionViewHolders holder, int position) {
        // A null entry is skipped, so the recycled row keeps its previous image and lines.
        MissionProgress missionProgress = missionProgresses.get(position);
        if(missionProgress!=null){
            // Selected steps show the checkbox image. Unselected steps show the layout's original
            // image.
            if(missionProgress.isSelected()){
                holder.checkImage.setImageResource(R.mipmap.ic_checkbox);
            } else {
                // Needed because a recycled holder may still show the checkbox from an earlier
                // selected step.
                holder.checkImage.setImageDrawable(holder.uncheckedImage);
            }
            // The first step has nothing before it, so its leading connector is hidden.
            if(position==0){
                holder.line1.setVisibility(View.GONE);
            } else {
                holder.line1.setVisibility(View.VISIBLE);
            }
            // The last step hides its trailing connector. A one-step list hides both connectors.
            // Other steps show them.
            if(position==this.missionProgresses.size() - 1){
                holder.line2.setVisibility(View.GONE);
            } else {
                holder.line2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.missionProgresses.size();
    }

    public class RecyclerMissionViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Shows either the checkbox resource or the saved initial drawable, depending on the
         * step's selection.
         */
        ImageView checkImage;
        Drawable uncheckedImage;
        FrameLayout selectButton;
        View line1, line2;

        public RecyclerMissionViewHolders(View itemView) {
            super(itemView);
            checkImage = (ImageView) itemView.findViewById(R.id.checkImage);
            // Read straight after lookup, before any bind changes it, so it holds the image that
            // the layout defines.
            uncheckedImage = checkImage.getDrawable();
            line1 = (View) itemView.findViewById(R.id.line1);
            line2 = (View) itemView.findViewById(R.id.line2);

        }

        @Override
        public void onClick(View view) {
            Log.e("click", "click");
        }
    }
}
