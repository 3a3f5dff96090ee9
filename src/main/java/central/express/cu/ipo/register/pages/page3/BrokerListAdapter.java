/*
 * Shows a list of brokers under section headers, where each row's kind comes from its model's item
 * type and only one broker can be selected at a time. Rows are added one at a time with addItem or
 * dropped all at once with removeAllItems. Tapping a broker card marks it selected, unmarks every
 * other row, refreshes each row and passes the chosen model to the page's view model. Each section
 * header takes its text, description and spacing from the model's registered flag.
 */
package central.express.cu.ipo.register.pages.page3;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.R;
import central.express.cu.ipo.register.viewmodel.Page3Model;
import central.express.cu.ipo.register.viewmodel.ViewModelPage3;

import java.util.ArrayList;
import java.util.List;

public class BrokerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the model's own item type, so models must use these two numbers for
     * rows to be inflated and bound as expected.
     */
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;
    private final FragmentActivity activity;
    private final ViewModelPage3 viewModelPage3;
    /**
     * Not final because removeAllItems swaps in a new list; click handlers read this field when
     * they run, not when they were bound.
     */
    private List<Page3Model> page3ModelList = new ArrayList<>();

    public BrokerListAdapter(FragmentActivity activity, ViewModelPage3 viewModelPage3) {
        this.activity = activity;
        this.viewModelPage3 = viewModelPage3;
    }

    public void addItem(Page3Model item) {
        page3ModelList.add(item);
        // After the add the size is n, so the new row sits at n - 1; for example, the first item
        // added to an empty list is reported at position 0.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        Page3Model page3Model = page3ModelList.get(position);
        return page3Model.getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than TYPE_ITEM, not only TYPE_SECTION, gets the section layout.
        if (viewType != TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broker_type_section, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broker_type_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Page3Model page3Model = page3ModelList.get(position);

        switch (getItemViewType(position)) {
            case TYPE_SECTION:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

                String section;

                // The registered header hides its description and top spacer, and the other header
                // shows both. Both branches set every view because holders are recycled and would
                // otherwise keep a previous row's state.
                if (page3Model.isRegistered()) {
                    sectionViewHolder.hideDescription();
                    sectionViewHolder.removeTopMargin();
                    section = "ТАНЫ БҮРТГЭЛТЭЙ БОКЕР";
                } else {
                    sectionViewHolder.showDescription();
                    sectionViewHolder.setTopMargin();
                    section = "ТАНЫ БҮРТГҮҮЛЭХ БОЛОМЖТОЙ БРОКЕРУУД";
                }

                sectionViewHolder.setSectionName(section);
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.setBrokerName(page3Model.getBrokerName());

                if (page3Model.isSelected()) {
                    // Selected cards swap the colours, with a primary background and white text;
                    // unselected cards get a white background and primary text.
                    itemViewHolder.container.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary85));
                    itemViewHolder.brokerName.setTextColor(Color.WHITE);
                } else {
                    itemViewHolder.container.setCardBackgroundColor(Color.WHITE);
                    itemViewHolder.brokerName.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary85));
                }

                // A null or an empty account number both hide the field, and GONE also frees the
                // space it would take.
                if (page3Model.getAccountNumber() != null) {
                    if (!page3Model.getAccountNumber().isEmpty()) {
                        itemViewHolder.accountNumber.setText(page3Model.getAccountNumber());
                        itemViewHolder.accountNumber.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.accountNumber.setVisibility(View.GONE);
                    }
                } else {
                    itemViewHolder.accountNumber.setVisibility(View.GONE);
                }

                itemViewHolder.container.setOnClickListener(v -> {
                    for (int i = 0; i < page3ModelList.size(); i++) {

                        // The position is read at click time, so it is still correct after later
                        // insertions. A detached holder returns NO_POSITION, which matches no
                        // index, so every row is unselected and the view model is not updated.
                        if (i == holder.getAdapterPosition()) {
                            page3ModelList.get(i).setSelected(true);
                            viewModelPage3.getPage3Model().setValue(page3ModelList.get(i));
                        } else {
                            page3ModelList.get(i).setSelected(false);
                        }
                        // Every row is refreshed, section rows included, because the position of
                        // the previous selection is not tracked.
                        notifyItemChanged(i);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return page3ModelList.size();
    }

    public void removeAllItems() {
        // The field gets a fresh list instead of a clear(), and notifyDataSetChanged makes the
        // view rebind all rows.
        page3ModelList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        private final TextView sectionName;
        private final TextView sectionDescription;
        /**
         * Works as the header's top margin; setTopMargin and removeTopMargin switch it with
         * visibility instead of changing layout params.
         */
        private final Space space;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            space = itemView.findViewById(R.id.space);
            sectionName = itemView.findViewById(R.id.section);
            sectionDescription = itemView.findViewById(R.id.section_description);
        }

        public void setSectionName(String name) {
            sectionName.setText(name);
        }

        public void showDescription() {
            sectionDescription.setVisibility(View.VISIBLE);
        }

        public void hideDescription() {
            sectionDescription.setVisibility(View.GONE);
        }

        public void setTopMargin() {
            space.setVisibility(View.VISIBLE);
        }

        public void removeTopMargin() {
            space.setVisibility(View.GONE);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView brokerName;
        private final TextView accountNumber;
        /**
         * Public so the adapter can set the card colour and attach the click listener directly.
         */
        public final CardView container;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            brokerName = itemView.findViewById(R.id.broker_name);
            accountNumber = itemView.findViewById(R.id.account_number);
        }

        public void setBrokerName(String name) {
            brokerName.setText(name);
        }

        public void setAccountNumber(String number) {
            accountNumber.setText(number);
        }
    }
}
