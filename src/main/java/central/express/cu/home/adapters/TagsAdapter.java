/*
 * RecyclerView adapter that shows each Tag as a name and a Picasso-loaded image. Holders inflated
 * from cell_tag cache their three views, and onBindViewHolder fills them for each position.
 * Tapping a row's selectButton opens SearchActivity with the tag's search text and a fixed set of
 * default filters.
 */
package central.express.cu.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;

import central.express.cu.R;
import central.express.cu.model.Tag;
import central.express.cu.search.SearchActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.RecyclerViewHolders>{


    private Context context;
    /**
     * Held by reference, so the row count follows this list's current size.
     */
    ArrayList<Tag> tags;

    public TagsAdapter(Context context, ArrayList<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public TagsAdapter.RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_tag, parent, false);

        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(TagsAdapter.RecyclerViewHolders holder, int position) {
        Tag data = tags.get(position);
        // A null entry still takes a row but is not bound. A recycled holder is cleared of its
        // earlier content.
        if(data!=null){
            holder.nameText.setText(data.getName());

            try {
                // A failing image load logs and clears the image, instead of aborting the bind.
                Picasso.get().load(data.getImage()).into(holder.tagImage);
            } catch (Exception e) {
                e.printStackTrace();
                Picasso.get().cancelRequest(holder.tagImage);
                holder.tagImage.setImageDrawable(null);
            }
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, SearchActivity.class);
                    // The search starts from the tag's search text with an empty slug, all three
                    // filter flags off, and a price range from 0 to 1,000,000.
                    intent.putExtra("INTENT_SEARCH_VALUE",data.getSearchText());
                    intent.putExtra("INTENT_SEARCH_SLUG","");
                    intent.putExtra("INTENT_FILTER_NEW",false);
                    intent.putExtra("INTENT_FILTER_SALE",false);
                    intent.putExtra("INTENT_FILTER_POPULAR",false);
                    intent.putExtra("INTENT_FILTER_MIN_PRICE",0.0);
                    intent.putExtra("INTENT_FILTER_MAX_PRICE",1000000.0);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.nameText.setText("");
            Picasso.get().cancelRequest(holder.tagImage);
            holder.tagImage.setImageDrawable(null);
            holder.selectButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    /**
     * Row taps are handled by the listener that onBindViewHolder sets on selectButton; this
     * holder's own onClick has an empty body.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView nameText;
        ImageView tagImage;
        LinearLayout selectButton;
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            nameText=(TextView)itemView.findViewById(R.id.nameText);
            tagImage=(ImageView)itemView.findViewById(R.id.tagImage);
            selectButton=(LinearLayout)itemView.findViewById(R.id.selectButton);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
