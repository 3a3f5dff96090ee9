/*
 * Lists the signed-in user's linked bank cards and lets the user pick one as the selected card,
 * add a new card, or delete one. getCards, addCard and deleteCard each read the JWT token from the
 * first User stored in Realm, build a new Apollo client, send one GraphQL request with that token
 * in the Authorization header, and show a spinner until the callback posts its result back to the
 * UI thread. getCards runs each time the view is created, and again after a successful add or
 * delete. The shared state is the single MyCardSelected row in Realm. The adapter reads it on
 * every bind, and both the row switch and the add-card result write to it.
 */
package central.express.cu.mycards.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.AddCardMutation;
import central.express.cu.DeleteCardMutation;
import central.express.cu.MyApplication;
import central.express.cu.MyCardsQuery;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.Card;
import central.express.cu.model.MyCardSelected;
import central.express.cu.model.User;
import central.express.cu.mycards.AddCardActivity;
import central.express.cu.mycards.dialog.CardMenuDotFragment;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.suke.widget.SwitchButton;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConnectedCardsFragment extends Fragment {

    RecyclerView cardRecyclerView;
    FrameLayout continueButton;
    LinearLayout continueContainer;
    ProgressBar continueButtonLoading, progressLoading;
    /**
     * Matched in onActivityResult so that only the add-card activity's result is handled.
     */
    int REQUEST_ADD_CARD = 101;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connected_cards, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cardRecyclerView = view.findViewById(R.id.cardRecyclerView);
        continueButton = view.findViewById(R.id.continueButton);
        continueContainer = view.findViewById(R.id.continueContainer);
        continueButtonLoading = view.findViewById(R.id.continueButtonLoading);
        // The async callbacks use these fields, so they always point at the views of the current
        // view instance.
        progressLoading = view.findViewById(R.id.progressLoading);


        // The bottom button starts the add-card flow; while the request runs, its container is
        // swapped for a spinner.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectedCardsFragment.this.addCard();
            }
        });

        // Loads the list on every view creation, including when the fragment returns from the back
        // stack.
        this.getCards();
    }

    /**
     * Shows the spinner and sends the card query. On a response, it rebuilds the list from the
     * returned cards. On a failure, it only hides the spinner, which leaves any earlier adapter in
     * place, or none on the first load.
     */
    void getCards() {
        // A new client is built for each call and pointed at Constants.BASE_DOMAIN; nothing is
        // reused between requests.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        final ArrayList trans = new ArrayList();
        cardRecyclerView.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // Requires a stored User row. findFirst returns null when there is none, and the token
        // read below would then throw a NullPointerException.
        User user = realm.where(User.class).findFirst();

        Map headers = new HashMap();
        headers.put("Authorization", "JWT "+user.getToken());
        // The token is copied into the header string before closing, because a Realm object cannot
        // be read once its instance is closed.
        realm.close();


        // enqueue returns at once; one of the two callbacks runs later with the outcome.
        apolloClient.query(new MyCardsQuery()).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<MyCardsQuery.Data>() {
            @Override
            public void onResponse(@NotNull final Response<MyCardsQuery.Data> response) {
                // Apollo callbacks arrive on a background thread, so all view changes are posted
                // to the UI thread.
                // An answer that arrives after the fragment has left its activity is dropped.
                if (ConnectedCardsFragment.this.getActivity() == null) return;
                ConnectedCardsFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The spinner goes away whatever the answer holds, so the user never stays
                        // stuck on a loading screen.
                        cardRecyclerView.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);

                        ArrayList<Card> cards = new ArrayList<>();
                        // When data or myCards is missing, the previous adapter stays as it was.
                        // An empty list from the server produces an empty adapter.
                        if( response.getData() != null && response.getData().myCards() != null) {
                            for(MyCardsQuery.MyCard card : response.getData().myCards()) {
                                // Each server card is copied into a plain Card. The adapter uses
                                // its id both to compare against the stored selection and to
                                // delete the card.
                                Card cc = new Card();
                                cc.setBankName(card.bank());
                                cc.setCardHolder(card.cardHolder());
                                cc.setCardNumber(card.cardNumber());
                                cc.setId(card.cardId());
                                cc.setDeleteUrl(card.deleteUrl());
                                cards.add(cc);
                            }

                            // A new layout manager and adapter are set on every load, so the list
                            // is fully rebuilt after each add or delete instead of being patched.
                            cardRecyclerView.setLayoutManager(new LinearLayoutManager(ConnectedCardsFragment.this.getActivity()));
                            CardAdapter cardAdapter = new CardAdapter(ConnectedCardsFragment.this.getActivity(), cards);
                            cardRecyclerView.setAdapter(cardAdapter);

                        }
                    }
                });
            }

            @Override
            public void onFailure(@NotNull final ApolloException e) {

                // A network or parse failure is only logged; no message is shown to the user.
                e.printStackTrace();

                if (ConnectedCardsFragment.this.getActivity() == null) return;
                ConnectedCardsFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        cardRecyclerView.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);

                    }
                });
            }
        });

    }

    /**
     * Asks the server to start adding a card. The mutation answers with a redirect URL, which is
     * opened in AddCardActivity. The outcome returns through onActivityResult.
     */
    void addCard() {
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        final ArrayList trans = new ArrayList();

        // Swapping the button for a spinner keeps the user from sending a second request while
        // this one is running.
        continueContainer.setVisibility(View.GONE);
        continueButtonLoading.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        Map headers = new HashMap();
        headers.put("Authorization", "JWT "+user.getToken());
        realm.close();

        // Constants.ADD_CARD_REDIRECT is sent as the mutation's argument.
        apolloClient.mutate(new AddCardMutation(Constants.ADD_CARD_REDIRECT)).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<AddCardMutation.Data>() {
            @Override
            public void onResponse(@NotNull final Response<AddCardMutation.Data> response) {
                if (ConnectedCardsFragment.this.getActivity() == null) return;
                ConnectedCardsFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        continueContainer.setVisibility(View.VISIBLE);
                        continueButtonLoading.setVisibility(View.GONE);

                        // Without data or an addCard result, only the button comes back and
                        // nothing else happens.
                        if( response.getData() != null && response.getData().addCard() != null ) {
                            String redirectUrl = response.getData().addCard().redirectUrl();
                            Intent intent = new Intent(ConnectedCardsFragment.this.getActivity(), AddCardActivity.class);
                            // The redirect URL reaches the activity under the extra key
                            // INTENT_ADD_CARD_URL.
                            intent.putExtra("INTENT_ADD_CARD_URL", redirectUrl);
                            // Starting the activity from the fragment, rather than from its
                            // activity, routes the result to this fragment's onActivityResult with
                            // REQUEST_ADD_CARD.
                            ConnectedCardsFragment.this.startActivityForResult(intent, REQUEST_ADD_CARD);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NotNull final ApolloException e) {

                e.printStackTrace();

                if (ConnectedCardsFragment.this.getActivity() == null) return;
                ConnectedCardsFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        continueContainer.setVisibility(View.VISIBLE);
                        continueButtonLoading.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    /**
     * Deletes the card with the given id. It takes that row's button and progress bar so the
     * spinner shows on the card being removed. On success it shows a dialog and reloads the list;
     * otherwise it shows the server's first error message.
     */
    void deleteCard(String id, FrameLayout selectButton, ProgressBar cardProgressBar) {
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        final ArrayList trans = new ArrayList();

        // Hides only this card's button, so the other rows stay usable while the delete runs.
        selectButton.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        Map headers = new HashMap();
        headers.put("Authorization", "JWT "+user.getToken());
        realm.close();

        apolloClient.mutate(new DeleteCardMutation(id)).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<DeleteCardMutation.Data>() {
            @Override
            public void onResponse(@NotNull final Response<DeleteCardMutation.Data> response) {
                if (ConnectedCardsFragment.this.getActivity() == null) return;
                ConnectedCardsFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The row views are restored before the result is checked, so they come
                        // back on success and on failure alike.
                        selectButton.setVisibility(View.VISIBLE);
                        cardProgressBar.setVisibility(View.GONE);

                        if( response.getData() != null && response.getData().deleteCard() != null) {
                            // The stored selection is left unchanged. If it named the deleted
                            // card, no row in the reloaded list will match it, and every card
                            // shows its switch.
                            new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилттай", "Карт устгагдлаа").show(ConnectedCardsFragment.this.getChildFragmentManager(), "");
                            ConnectedCardsFragment.this.getCards();
                        } else {
                            // No dialog appears when the response has neither data nor an errors
                            // list.
                            if( response.getErrors() != null && response.getErrors().get(0) != null) {
                                String errorMessage = response.getErrors().get(0).getMessage();
                                new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилтгүй", errorMessage).show(ConnectedCardsFragment.this.getChildFragmentManager(), "");
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NotNull final ApolloException e) {

                // On a transport failure the row simply returns to normal, and the list is not
                // reloaded.
                e.printStackTrace();

                if (ConnectedCardsFragment.this.getActivity() == null) return;
                ConnectedCardsFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        selectButton.setVisibility(View.VISIBLE);
                        cardProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    /**
     * Handles the result from AddCardActivity, whose intent carries a desc message and, on
     * success, the new cardId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if( requestCode == REQUEST_ADD_CARD ) {
            if( resultCode == Activity.RESULT_OK ) {
                try {
                    // A null data intent makes these reads throw; the catch below logs it, and no
                    // dialog, selection or reload follows.
                    String desc = data.getStringExtra("desc");
                    String cardId = data.getStringExtra("cardId");
                    new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилттай", desc).show(this.getChildFragmentManager(), "");

                    // The newly added card becomes the selected one. The single MyCardSelected row
                    // is created if it is missing, or overwritten if it exists.
                    Realm realm = Realm.getInstance(MyApplication.realmConfig);
                    MyCardSelected cardSelected = realm.where(MyCardSelected.class).findFirst();

                    // Realm requires a write transaction for both createObject and setters on a
                    // managed object.
                    realm.beginTransaction();
                    if( cardSelected == null ) {
                        MyCardSelected newCard = realm.createObject(MyCardSelected.class);
                        newCard.setId(cardId);
                    } else {
                        cardSelected.setId(cardId);
                    }
                    realm.commitTransaction();
                    realm.close();

                    // Reloading shows the new card, which is already highlighted because its id
                    // was just stored.
                    this.getCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A cancelled add shows the returned desc in an error dialog, and leaves the selection
            // and the list untouched.
            if( resultCode == Activity.RESULT_CANCELED ) {
                try {
                    String desc = data.getStringExtra("desc");
                    new CustomDialog(CustomDialog.DIALOG_ERROR, "Цуцлагдлаа", desc).show(this.getChildFragmentManager(), "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Binds one card per row and highlights the card whose id matches the stored selection. It is
     * an inner class so that it can reach the fragment's resources, its child fragment manager and
     * deleteCard.
     */
    public class CardAdapter extends RecyclerView.Adapter<CardAdapter.RecyclerViewHolders> {
        private Context context;
        ArrayList<Card> cards;

        public CardAdapter(Context context, ArrayList<Card> cards) {
            this.context = context;
            this.cards = cards;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_card, parent, false);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {

            // The list passed to the constructor is used as given. The fragment replaces the whole
            // adapter instead of changing this list.
            Card data = cards.get(position);

            if( data != null) {
                holder.bankNameText.setText(data.getBankName());
                holder.holderText.setText(data.getCardHolder());
                holder.cartNumberText.setText(formatCard(data.getCardNumber()));


                // The current selection is read from Realm on every bind, so a change from the
                // switch or from an add shows up on the next rebind. The instance is closed at the
                // end of the bind.
                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                MyCardSelected cardSelected = realm.where(MyCardSelected.class).findFirst();

                // Every row is first reset to the unselected look. Holders are recycled, and
                // without this reset a reused row would keep another card's highlight.
                holder.selectButton.setBackgroundColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPrimaryWhite));
                holder.selectButton.setElevationShadowColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorGrey));

                holder.bankNameText.setTextColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPlaceholder));
                holder.cartNumberText.setTextColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPlaceholder));
                holder.holderText.setTextColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPlaceholder));

                holder.switchButton.setVisibility(View.VISIBLE);
                holder.switchButton.setChecked(false);

                if( cardSelected != null ) {
                    if( data.getId().equals(cardSelected.getId())) {

                        holder.selectButton.setBackgroundColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPrimary));
                        holder.selectButton.setElevationShadowColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPrimary));

                        holder.bankNameText.setTextColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPrimaryWhite));
                        holder.cartNumberText.setTextColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPrimaryWhite));
                        holder.holderText.setTextColor(ConnectedCardsFragment.this.getResources().getColor(R.color.colorPrimaryWhite));

                        // The selected card hides its switch, so the switch is offered only on
                        // cards that can still be chosen.
                        holder.switchButton.setVisibility(View.GONE);
                    }
                }
                realm.close();

                // Any toggle makes this card the selected one; isChecked is never read, so
                // switching off selects it too.
                holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                        // A new Realm instance is opened here because the one used during the bind
                        // has already been closed.
                        Realm realm = Realm.getInstance(MyApplication.realmConfig);
                        MyCardSelected cardSelected = realm.where(MyCardSelected.class).findFirst();

                        if( cardSelected == null ) {

                            realm.beginTransaction();
                            MyCardSelected newCard = realm.createObject(MyCardSelected.class);
                            newCard.setId(data.getId());
                            realm.commitTransaction();

                        } else {
                            realm.beginTransaction();
                            cardSelected.setId(data.getId());
                            realm.commitTransaction();
                        }
                        realm.close();

                        // All rows are rebound because the old selected row must lose its
                        // highlight as well as this one gaining it.
                        CardAdapter.this.notifyDataSetChanged();

                    }
                });

                // Waits for a layout pass so that the button's measured width is known. The
                // listener removes itself on its first call, so each bind resizes the card once.
                holder.selectButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            // removeGlobalOnLayoutListener is the only removal method before
                            // JELLY_BEAN; later versions use removeOnGlobalLayoutListener.
                            holder.selectButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            holder.selectButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        // Card height follows a 2.5:4 ratio of its width
                        double vvv = holder.selectButton.getMeasuredWidth() / 4 * 2.5;
                        // getMeasuredWidth() / 4 is integer division done before the multiply. A
                        // 1002 px width gives 250 * 2.5 = 625.0, and the cast makes a 625 px
                        // height.
                        int height = (int) vvv;
                        FrameLayout.LayoutParams params;
                        // New params start with no margins, so all four are set again below.
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);

                        params.leftMargin = ConnectedCardsFragment.this.getResources().getDimensionPixelOffset(R.dimen.margin_small);
                        params.rightMargin = ConnectedCardsFragment.this.getResources().getDimensionPixelOffset(R.dimen.margin_small);
                        params.topMargin = ConnectedCardsFragment.this.getResources().getDimensionPixelOffset(R.dimen.margin_xsmall);
                        params.bottomMargin = ConnectedCardsFragment.this.getResources().getDimensionPixelOffset(R.dimen.margin_xsmall);
                        holder.selectButton.setLayoutParams(params);

                        // The menu click handler is attached inside the layout callback, so it
                        // does not exist until the row has been laid out once.
                        holder.moreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CardMenuDotFragment fragment = new CardMenuDotFragment();
                                // Setting the listener after show() still works, because onDelete
                                // can only fire after the user taps inside the sheet.
                                fragment.show(ConnectedCardsFragment.this.getChildFragmentManager(), "");
                                fragment.setOnCardMenuDotListener(new CardMenuDotFragment.OnCardMenuDotListener() {
                                    @Override
                                    public void onDelete() {
                                        // The id and views are captured from this bind, so the
                                        // delete targets the card this row showed when it was
                                        // bound.
                                        ConnectedCardsFragment.this.deleteCard(data.getId(), holder.selectButton, holder.cardProgressBar);
                                    }
                                });
                            }
                        });
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return this.cards.size();
        }

        /**
         * Groups the number into blocks of four for display. For example, "1234567812345678"
         * becomes "1234 5678 1234 5678", and "123456" becomes "1234 56". Four or fewer characters
         * come back unchanged, and null gives null.
         */
        public String formatCard(String cardNumber) {
            if (cardNumber == null) return null;
            // Adds a space after every group of four characters except the last one
            final String regex = ".{4}(?!$)";
            final String replacement = "$0" + " ";
            return cardNumber.replaceAll(regex, replacement);
        }

        /**
         * Looks up the row's views once per holder so that binding does not search the layout
         * again.
         */
        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView bankNameText, cartNumberText, holderText;
            FrameLayout selectButton, moreButton;
            SwitchButton switchButton;
            ProgressBar cardProgressBar;


            public RecyclerViewHolders(View itemView) {
                super(itemView);
                bankNameText = itemView.findViewById(R.id.bankNameText);
                cartNumberText = itemView.findViewById(R.id.cartNumberText);
                holderText = itemView.findViewById(R.id.holderText);
                selectButton = itemView.findViewById(R.id.selectButton);
                switchButton = itemView.findViewById(R.id.switchButton);
                moreButton = itemView.findViewById(R.id.moreButton);
                cardProgressBar = itemView.findViewById(R.id.cardProgressBar);
            }

            @Override
            public void onClick(View view) {
                Log.e("click", "click");
            }
        }
    }

}
