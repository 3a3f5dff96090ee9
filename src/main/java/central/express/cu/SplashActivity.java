/*
 * Runs once at launch. It makes sure the local Realm store has one Config row, then sends a token
 * mutation to the GraphQL server without blocking. It stores the returned token as the only Token
 * row, then starts the login or home screen depending on whether a User row is stored. Both
 * callback outcomes (a response with or without a token, and a failure) lead to the same routing
 * step.
 */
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

import io.realm.Realm;

/**
 * Launcher. Stores an anonymous token for the screens used before sign-in, then opens home for a
 * signed-in user and login otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Built fresh in every onCreate against Constants.BASE_DOMAIN and used only by getToken.
     */
    ApolloClient apolloClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();

        // Seeds one empty Config object the first time the store has none, so later reads through
        // findFirst get a row. On later launches the check finds the row and writes nothing.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        if (realm.where(Config.class).findFirst() == null) {
            realm.beginTransaction();
            realm.createObject(Config.class);
            realm.commitTransaction();
        }
        realm.close();
        getToken();
    }

    void getToken() {
        apolloClient.mutate(new GetTokenMutation()).enqueue(new ApolloCall.Callback<GetTokenMutation.Data>() {
            @Override
            public void onResponse(final Response<GetTokenMutation.Data> response) {
                // Apollo delivers callbacks off the main thread, so the Realm write and the
                // activity start are moved onto the UI thread.
                runOnUiThread(() -> {
                    if (response.getData() != null && response.getData().getToken() != null) {
                        Realm realm = Realm.getInstance(MyApplication.realmConfig);
                        realm.beginTransaction();
                        // All earlier Token rows are deleted in the same transaction as the
                        // insert, so at most one token is stored and findFirst returns the fresh
                        // value.
                        realm.where(Token.class).findAll().deleteAllFromRealm();
                        Token token = realm.createObject(Token.class);
                        token.setToken(response.getData().getToken().token());
                        realm.commitTransaction();
                        realm.close();
                    }
                    // Reached even when the data or its token is null, so an error reply still
                    // moves on to the next screen and leaves any stored token untouched.
                    route();
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                // On a network or parse failure, the previously stored token, if any, stays in
                // place and routing continues.
                runOnUiThread(() -> route());
            }
        });
    }

    /**
     * Any stored User row, whatever its contents, counts as signed in. An empty User table sends
     * the user to login.
     */
    void route() {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        open(user == null ? LoginActivity.class : HomeActivity.class);
        realm.close();
    }

    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
