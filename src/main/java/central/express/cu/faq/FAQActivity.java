/*
 * Loads the FAQ list from the GraphQL server and shows it in a RecyclerView, with a spinner
 * visible while the request runs. onCreate binds the views and calls faqList. faqList reads the
 * stored user's token, sends the query with a JWT Authorization header, and maps each returned
 * entry into an FAQ model. The callback may run off the main thread, so stopLoading and the list
 * setup both post their work to the UI thread.
 */
package central.express.cu.faq;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.BaseActivity;
import central.express.cu.FaqsQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.FAQAdapter;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.FAQ;
import central.express.cu.model.User;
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

public class FAQActivity extends BaseActivity {

    RecyclerView faqRecyclerView;
    ProgressBar progressLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_a_q);
        setToolbar("Түгээмэл асуулт хариулт");
        faqRecyclerView = findViewById(R.id.faqRecyclerView);
        progressLoading = findViewById(R.id.progressLoading);
        faqList();
    }

    void faqList(){
        progressLoading.setVisibility(View.VISIBLE);
        faqRecyclerView.setVisibility(View.GONE);
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // A User row must exist. findFirst returns null when there is none, and the token read
        // below would then throw.
        User user = realm.where(User.class).findFirst();
        Map<String, String> headerValue = new HashMap<>();
        // The token string is copied into the header map before the Realm closes, because the
        // managed User cannot be read after close.
        headerValue.put ("Authorization", "JWT " + user.getToken());
        realm.close();
        apolloClient.query(new FaqsQuery()).requestHeaders(RequestHeaders.builder().addHeaders(headerValue).build()).enqueue(new ApolloCall.Callback<FaqsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<FaqsQuery.Data> response) {
                // Both callback paths end loading, so the spinner hides and the list shows even
                // when nothing was bound to it.
                stopLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Data takes priority: a response with data is bound even if it also
                        // carries errors. Otherwise only the first error's message is shown, and a
                        // response with neither data nor errors just stops loading.
                        if(response.getData() != null){
                            ArrayList<FAQ> faqs = new ArrayList<>();
                            for(FaqsQuery.Faq faq : response.getData().faqs()){
                                FAQ f = new FAQ();
                                f.setAnswer(faq.answer());
                                f.setQuestion(faq.question());
                                faqs.add(f);
                            }
                            faqRecyclerView.setLayoutManager(new LinearLayoutManager(FAQActivity.this));
                            faqRecyclerView.setAdapter(new FAQAdapter(FAQActivity.this, faqs));
                        }
                        else if(response.getErrors() != null && response.getErrors().size() > 0){
                            CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "Амжилтгүй", response.getErrors().get(0).getMessage());
                            dialog.show(getSupportFragmentManager(), "");
                        }
                    }
                });
            }
            @Override
            public void onFailure(@NotNull ApolloException e) {
                // On a transport failure the list is revealed empty and no message is shown.
                stopLoading();
            }
        });
    }

    void stopLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                faqRecyclerView.setVisibility(View.VISIBLE);
                progressLoading.setVisibility(View.GONE);
            }
        });
    }
}
