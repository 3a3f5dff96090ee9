/*
 * Lists cards in a RecyclerView, each row showing the card number and bank name with a select
 * button. Pressing a row's button runs selectCard, which stores that card's id as the single
 * MyCardSelected record in Realm. It then restores the button and reports the card through the
 * OnCardAdapterEvent listener. The listener is set separately through setOnSelectCardListener, and
 * the whole list can be swapped with setMyCards.
 */
package central.express.cu.mycards.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.model.Card;
import central.express.cu.model.MyCardSelected;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloClient;

import io.realm.Realm;

import java.util.ArrayList;

public class CardSmallAdapter extends RecyclerView.Adapter<CardSmallAdapter.RecyclerViewHolders> {

    private Context context;
    ArrayList<Card> cards;
    ApolloClient apolloClient;
    FragmentManager fragmentManager;

    /**
     * The context must be a BaseActivity, because stopLoading casts it to one to reach
     * runOnUiThread.
     */
    public CardSmallAdapter(Context context, ArrayList<Card> cards, FragmentManager fragmentManager){
        apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        this.context = context;
        this.cards = cards;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Must be set before any select button is pressed, since selectCard calls it without a null
     * check.
     */
    OnCardAdapterEvent onCardAdapterEvent;

    public interface OnCardAdapterEvent {
        void onSelect(Card card);
    }

    public void setOnSelectCardListener(OnCardAdapterEvent onSelectCardListener) {
        this.onCardAdapterEvent = onSelectCardListener;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_small_card, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final Card data = cards.get(position);
        if(data != null){
            // Rows read as card number, a dash, then bank name; a null entry is left unbound.
            holder.cardText.setText(data.getCardNumber() + " - " + data.getBankName());
            // The handler captures this row's card and holder, and each rebind replaces the
            // listener on a recycled view.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectCard(data, holder.selectButton, holder.progressLoading);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws every row.
     */
    public void setMyCards(ArrayList<Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public ArrayList<Card> getMyCards() {
        return cards;
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView cardText;
        FrameLayout selectButton;
        ProgressBar progressLoading;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.cardText);
            selectButton = itemView.findViewById(R.id.selectButton);
            progressLoading = itemView.findViewById(R.id.progressLoading);
        }

        @Override
        public void onClick(View v) {
            Log.e("click", "click");
        }
    }

    /**
     * Runs entirely on the calling thread, in this order: spinner on and button off, Realm write,
     * button back, then the listener.
     */
    void selectCard(final Card card, final FrameLayout container, final ProgressBar progressLoading){

        progressLoading.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        //Save in Realm
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // findFirst keeps at most one record. The first selection creates it, and later ones
        // overwrite its id, so only the latest choice survives.
        MyCardSelected myCardSelected = realm.where(central.express.cu.model.MyCardSelected.class).findFirst();
        realm.beginTransaction();
        if(myCardSelected == null){
            myCardSelected = realm.createObject(central.express.cu.model.MyCardSelected.class);
            myCardSelected.setId(card.getId());
        }else{
            //Update
            myCardSelected.setId(card.getId());
        }
        realm.commitTransaction();
        // Each getInstance is paired with this close, after the transaction has been committed.
        realm.close();

        stopLoading(container, progressLoading);
        onCardAdapterEvent.onSelect(card);
    }

    /**
     * Posts the visibility swap to the UI thread of the activity held as context; when called
     * already on that thread, runOnUiThread runs it at once.
     */
    void stopLoading(final FrameLayout container, final ProgressBar progressLoading){
        ((BaseActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);
                progressLoading.setVisibility(View.GONE);
            }
        });
    }
}
