/*
 * Binds a list of FAQ entries to RecyclerView rows, each showing a question and its answer in two
 * text views. The list is held by reference, rows are inflated from cell_faq, and binding only
 * copies text, with no click handling attached to the rows.
 */
package central.express.cu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.R;
import central.express.cu.model.FAQ;

import java.util.ArrayList;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.RecyclerMissionViewHolders> {
    /**
     * The empty default is overwritten by the constructor argument, so the caller's list is what
     * the adapter shows and counts.
     */
    ArrayList<FAQ> faqs = new ArrayList<>();
    private Context context;

    public FAQAdapter(Context context, ArrayList<FAQ> faqs){
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public RecyclerMissionViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches each row itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_faq, parent, false);
        RecyclerMissionViewHolders rcv = new RecyclerMissionViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerMissionViewHolders holder, int position) {
        FAQ faq = faqs.get(position);
        // A null entry leaves the recycled row showing the text from its previous bind.
        if(faq!=null){
            holder.answerText.setText(faq.getAnswer());
            holder.questionText.setText(faq.getQuestion());
        }
    }

    @Override
    public int getItemCount() {
        return this.faqs.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding only sets text.
     */
    public class RecyclerMissionViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView questionText, answerText;

        public RecyclerMissionViewHolders(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.questionText);
            answerText = (TextView) itemView.findViewById(R.id.answerText);
        }

        @Override
        public void onClick(View view) {
        }

    }
}
