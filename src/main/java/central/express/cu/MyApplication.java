package central.express.cu;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up Realm before any screen runs. Screens write to Realm on the UI thread.
 */
public class MyApplication extends Application {

    public static RealmConfiguration realmConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        realmConfig = new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();
    }
}
