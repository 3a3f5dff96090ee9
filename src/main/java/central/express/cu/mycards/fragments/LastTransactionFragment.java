/*
 * Loads the signed-in user's transactions with one GraphQL query as soon as the view is created,
 * and lists them with TransactionAdapter. The list is hidden behind a progress bar while the
 * request runs. The JWT token comes from the first User stored in Realm, and results reach the
 * views on the UI thread only while the fragment is attached to an activity.
 */
package central.express.cu.mycards.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.TransactionsQuery;
import central.express.cu.model.Transaction;
import central.express.cu.model.User;
import central.express.cu.mycards.adapters.TransactionAdapter;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LastTransactionFragment extends Fragment {

    RecyclerView transactionsRecyclerView;
    ProgressBar loadingProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_last_transaction, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        transactionsRecyclerView = view.findViewById(R.id.transactionsRecyclerView);
        loadingProgress = view.findViewById(R.id.loadingProgress);

        this.getTransactions();

    }

    /**
     * Swaps the list for the spinner and sends the query. A response with data rebuilds the
     * adapter; a failure only brings the list back.
     */
    void getTransactions() {
        transactionsRecyclerView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);

        // A new client is built on each call and pointed at Constants.BASE_DOMAIN.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        // The header value is built before closing, because the User object cannot be read after
        // its Realm instance is closed.
        String authorization = "JWT "+user.getToken();
        realm.close();

        Map headers = new HashMap();
        headers.put("Authorization", authorization);

        apolloClient.query(new TransactionsQuery()).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<TransactionsQuery.Data>() {
            @Override
            public void onResponse(@NotNull final Response<TransactionsQuery.Data> response) {

                // The callback runs off the UI thread; when the fragment has no activity, the
                // answer is dropped, since there are no views to update.
                if( getActivity() != null ) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            transactionsRecyclerView.setVisibility(View.VISIBLE);
                            loadingProgress.setVisibility(View.GONE);

                            ArrayList trans = new ArrayList();

                            // Only missing data is checked here; the loop then walks
                            // transactions() directly.
                            if( response.getData() != null) {

                                for(TransactionsQuery.Transaction transaction : response.getData().transactions()) {

                                    Transaction tran = new Transaction();
                                    tran.setAmount(transaction.amount());

                                    // When a transaction has no branch, its branch name is never
                                    // set.
                                    if( transaction.branch() != null) {
                                        tran.setBranchName(transaction.branch().Description());
                                    }

                                    // date() is cast to String; a value of any other type would
                                    // throw ClassCastException here.
                                    tran.setDate((String) transaction.date());
                                    tran.setId(transaction.id());
                                    tran.setInvoiceId(transaction.invoiceId());

                                    trans.add(tran);
                                }

                                // A new adapter is built on each load, so calling getTransactions
                                // again replaces the whole list.
                                transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                TransactionAdapter transactionAdapter = new TransactionAdapter(getActivity(), trans);
                                transactionsRecyclerView.setAdapter(transactionAdapter);

                            }
                        }
                    });
                }

            }

            @Override
            public void onFailure(@NotNull final ApolloException e) {

                // On a failed first load the list has no adapter, so it shows as empty once the
                // spinner is hidden.
                if( getActivity() != null ) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            transactionsRecyclerView.setVisibility(View.VISIBLE);
                            loadingProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

    }
}
