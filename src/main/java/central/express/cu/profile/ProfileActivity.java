/*
 * Shows the signed-in user's profile and opens the screens that edit each part of it. On every
 * resume it reads the first stored User from Realm and writes its avatar, name, point balance,
 * address count, birthday, gender and phone into the views, so edits made on the child screens
 * appear on return. Logout sends a GraphQL logout mutation with the user's JWT and deletes every
 * stored User in an async Realm transaction. After the deletion succeeds it opens the login screen
 * in a fresh task.
 */
package central.express.cu.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.LogoutMutation;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.address.AddressActivity;
import central.express.cu.login.LoginActivity;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends BaseActivity {
    ImageView avatarImage;
    TextView userNameText, balanceText,addressCountText,birthDateText,phoneText,genderText;
    FrameLayout editButton, passButton, logoutButton, addressButton,phoneButton,birthDateButton,genderButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setToolbar("Хэрэглэгч");
        avatarImage = (ImageView) findViewById(R.id.avatarImage);
        userNameText = (TextView) findViewById(R.id.userNameText);
        balanceText = (TextView) findViewById(R.id.balanceText);
        editButton = (FrameLayout) findViewById(R.id.editButton);
        genderButton = (FrameLayout) findViewById(R.id.genderButton);
        addressButton = (FrameLayout) findViewById(R.id.addressButton);
        birthDateButton = (FrameLayout) findViewById(R.id.birthDateButton);
        phoneButton = (FrameLayout) findViewById(R.id.phoneButton);
        passButton = (FrameLayout) findViewById(R.id.passButton);
        logoutButton = (FrameLayout) findViewById(R.id.logoutButton);
        addressCountText = (TextView) findViewById(R.id.addressCountText);
        birthDateText = (TextView) findViewById(R.id.birthDateText);
        phoneText = (TextView) findViewById(R.id.phoneText);
        genderText = (TextView) findViewById(R.id.genderText);

        // Each row only starts its editing activity; no result is awaited because onResume reloads
        // the data on return.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this,ProfileEditActivity.class));
            }
        });

        genderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this,GenderEditActivity.class));
            }
        });

        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this,PasswordEditActivity.class));
            }
        });

        addressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, AddressActivity.class));
            }
        });

        birthDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, BirthDateEditActivity.class));
            }
        });

        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, PhoneEditActivity.class));
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token and id are read from the stored user before the transaction deletes
                // it.
                final Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();
                // The logout request is fire-and-forget: its callbacks are empty and local data is
                // cleared without waiting for the server.
                logout(user.getToken(),user.getId());
                // The deletion runs on the background Realm passed as bgRealm; the outer instance
                // stays open until the success callback closes it.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        RealmResults<User> dbUsers = bgRealm.where(User.class).findAll();
                        dbUsers.deleteAllFromRealm();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        realm.close();
                        try {
                            finish();
                            Intent intent = new Intent(ProfileActivity.this,LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // task, so Back from the login screen cannot return to the profile
                            // screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume rather than onCreate lets values changed by the edit screens show
        // when the user comes back.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user =  realm.where(User.class).findFirst();
        Log.e("user",user.getImageUrl()+" s");
        try {
            // Picasso loads the image asynchronously into the view; any exception thrown while
            // starting the load is only printed and leaves the current image.
            Picasso.get().load(user.getImageUrl()).into(avatarImage);
        }catch (Exception e){e.printStackTrace();}

        // Last name comes before first name, e.g. last name X and first name Y show as X Y.
        userNameText.setText(user.getLastName() + " " + user.getFirstName());
        String balance = user.getPointBalance();
        // A trailing .0 is stripped from the stored balance string, e.g. 150.0 shows as 150, while
        // 150.5 and 150 stay unchanged.
        balanceText.setText(balance.endsWith(".0") ? balance.substring(0, balance.length() - 2) : balance);
        addressCountText.setText(user.getAddressCount() + " хаяг");
        // When the stored birthday is null or empty, the view keeps whatever text it already
        // holds.
        if(user.getBirthday() != null && !user.getBirthday().isEmpty()){
            birthDateText.setText(user.getBirthday());
        }
        // Only the exact value Male selects the first label; any other value, including null or
        // lowercase male, shows the second.
        genderText.setText("Male".equals(user.getGender())?"Эрэгтэй":"Эмэгтэй");
        phoneText.setText(user.getMobilePhone());
        realm.close();
    }

    /**
     * Builds a fresh client on each call and enqueues the logout mutation with the token as a JWT
     * header; both callbacks are empty, so the outcome is ignored.
     */
    void logout(String token,String id){
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Map<String, String> authHeaders = new HashMap<>();
        authHeaders.put("Authorization", "JWT " + token);
        apolloClient.mutate(new LogoutMutation(id))
                .requestHeaders(RequestHeaders.builder().addHeaders(authHeaders).build())
                .enqueue(new ApolloCall.Callback<LogoutMutation.Data>() {
                    @Override
                    public void onResponse(final Response<LogoutMutation.Data> response) {

                    }

                    @Override
                    public void onFailure(ApolloException e) {

                    }
                });
    }
}
