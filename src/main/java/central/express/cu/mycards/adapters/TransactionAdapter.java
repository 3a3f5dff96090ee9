/*
 * Binds a list of transactions to RecyclerView rows showing the branch name, the amount formatted
 * by Util.getPriceFormat, and the date. The list passed to the constructor is used as given, and
 * nothing here replaces it.
 */
package central.express.cu.mycards.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.R;
import central.express.cu.model.Transaction;
import central.express.cu.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.RecyclerViewHolders> {

    private Context context;
    ArrayList<Transaction> transactions;

    public TransactionAdapter(Context context, ArrayList<Transaction> transactions){
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_transaction, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holders, int position) {
        // A null entry is left unbound.
        Transaction data = transactions.get(position);
        if(data != null){
            holders.titleText.setText(data.getBranchName());
            holders.amountText.setText(Util.getPriceFormat(data.getAmount()));
            try{
                // Dates arrive as year-month-day joined by dashes and are shown joined by dots, so
                // only the separators change. Text after the date, such as a time, is ignored
                // because parse reads from the start of the string. A value that fails to parse,
                // or a null, lands in the catch and clears the text.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data.getDate());
                String dateString = new SimpleDateFormat("yyyy.MM.dd").format(date);
                holders.bodyText.setText(dateString);
            }catch (Exception e){
                e.printStackTrace();
                holders.bodyText.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleText, bodyText, amountText;

        /**
         * Looks up the row's three text views once, so binding does not search the layout again.
         */
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            bodyText = itemView.findViewById(R.id.bodyText);
            amountText = itemView.findViewById(R.id.amountText);
        }

        @Override
        public void onClick(View v) {
            Log.e("click", "click");
        }
    }
}
