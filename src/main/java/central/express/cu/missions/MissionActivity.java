/*
 * Fetches the member's missions from the GraphQL server using the stored token, converts each
 * result into an Fbp and lists them with FbpAdapter. While the request runs the list is hidden
 * behind a progress bar. Both outcomes hide the bar and show the list again.
 */
package central.express.cu.missions;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.BaseActivity;
import central.express.cu.FbpsQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.model.Fbp;
import central.express.cu.model.User;
import central.express.cu.promo.adapters.FbpAdapter;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's missions with their progress; each opens the mission's detail.
 */
public class MissionActivity extends BaseActivity {

    RecyclerView recyclerView;
    ProgressBar loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the award screen's layout, which supplies the recyclerView and loadingProgress
        // used here.
        setContentView(R.layout.activity_award);
        setToolbar("Миний даалгавар");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);

        loadMissions();
    }

    void loadMissions() {
        loadingProgress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // The token is read from the first stored User and put into the header before Realm is
        // closed, because the managed User can't be read afterwards.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();

        // enqueue returns at once, and each callback moves to the UI thread before touching any
        // view.
        ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build()
                .query(new FbpsQuery())
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<FbpsQuery.Data>() {
                    @Override
                    public void onResponse(final Response<FbpsQuery.Data> response) {
                        runOnUiThread(() -> {
                            loadingProgress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The list starts empty, so a response without data still gets an
                            // adapter and shows an empty list.
                            ArrayList<Fbp> fbps = new ArrayList<>();
                            if (response.getData() != null && response.getData().fbps() != null) {
                                // Each server item is copied field by field into a plain Fbp, and
                                // EndingDate is stored in its string form.
                                for (FbpsQuery.Fbp item : response.getData().fbps()) {
                                    Fbp fbp = new Fbp();
                                    fbp.setId(item.id());
                                    fbp.setDescription(item.Description());
                                    fbp.setText(item.Text());
                                    fbp.setNumberOfBenefitCoupons(item.NumberOfBenefitCoupons());
                                    fbp.setEndingDate(item.EndingDate().toString());
                                    fbp.setImageUrl(item.ImageUrl());
                                    fbp.setQuantityToTrigger(item.QuantityToTrigger());
                                    fbp.setProgress(item.progress());
                                    fbp.setCouponCount(item.couponCount());
                                    fbps.add(fbp);
                                }
                            }
                            // The layout manager and adapter are set only once a response arrives;
                            // before that the list is hidden.
                            recyclerView.setLayoutManager(new LinearLayoutManager(MissionActivity.this));
                            recyclerView.setAdapter(new FbpAdapter(MissionActivity.this, fbps, false));
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // On failure the list is shown again but stays empty, since no adapter is
                        // set, and no error message appears.
                        runOnUiThread(() -> {
                            loadingProgress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        });
                    }
                });
    }
}
