package central.express.cu;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import central.express.cu.home.HomeActivity;
import central.express.cu.login.LoginActivity;
import central.express.cu.model.Config;
import central.express.cu.model.Token;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher. Stores an anonymous token for the screens used before sign-in, refreshes the stored
 * User's profile and counters, then opens home for a signed-in user and login otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    ApolloClient apolloClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        if (realm.where(Config.class).findFirst() == null) {
            realm.beginTransaction();
            realm.createObject(Config.class);
            realm.commitTransaction();
        }
        getToken();
    }

    void getToken() {
        apolloClient.mutate(new GetTokenMutation()).enqueue(new ApolloCall.Callback<GetTokenMutation.Data>() {
            @Override
            public void onResponse(final Response<GetTokenMutation.Data> response) {
                runOnUiThread(() -> {
                    if (response.getData() != null && response.getData().getToken() != null) {
                        Realm realm = Realm.getInstance(MyApplication.realmConfig);
                        realm.beginTransaction();
                        realm.where(Token.class).findAll().deleteAllFromRealm();
                        Token token = realm.createObject(Token.class);
                        token.setToken(response.getData().getToken().token());
                        realm.commitTransaction();
                    }
                    route();
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                runOnUiThread(() -> route());
            }
        });
    }

    void route() {
        User user = Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst();
        if (user == null) {
            open(LoginActivity.class);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        apolloClient.query(new GetUserQuery())
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<GetUserQuery.Data>() {
                    @Override
                    public void onResponse(final Response<GetUserQuery.Data> response) {
                        runOnUiThread(() -> {
                            if (response.getData() != null && response.getData().me() != null) {
                                saveCounts(response.getData().me());
                            }
                            open(HomeActivity.class);
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> open(HomeActivity.class));
                    }
                });
    }

    void saveCounts(GetUserQuery.Me me) {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        realm.beginTransaction();
        user.setAwardCount(me.myAwardCount() + "");
        user.setOrderCount(me.myOrderCount() + "");
        user.setAddressCount(me.myAddressCount() + "");
        user.setMissionCount(me.myMissionCount() + "");
        user.setFavouriteCount(me.myFavouriteCount() + "");
        user.setNotificationCount(me.myNotificationCount() + "");
        user.setCardCount(me.myCardCount() + "");
        user.setCartItemCount(me.myCartItemCount() + "");
        user.setEmail(me.Email());
        user.setGender(me.Gender());
        user.setBirthday(me.BirthDay() == null ? null : me.BirthDay().toString());
        user.setImageUrl(me.ImageUrl());
        user.setPointBalance(me.point() + "");
        realm.commitTransaction();
    }

    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
