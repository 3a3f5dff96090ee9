/*
 * Handles Firebase Cloud Messaging callbacks: it saves each refreshed registration token into the
 * app's Realm Config row and turns each message delivered to onMessageReceived into a local
 * notification. onMessageReceived reads five string keys from the data payload and replaces
 * missing ones with empty strings. sendNotification then builds a notification that opens
 * SplashActivity when tapped. On Android 8 and later it first creates the channel that the builder
 * names.
 */
package central.express.cu.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SplashActivity;
import central.express.cu.model.Config;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    @Override
    public void onNewToken(@NotNull String token) {
        super.onNewToken(token);
        Realm realm = null;
        try {
            realm = Realm.getInstance(MyApplication.realmConfig);
            // Only the first Config row is updated. With no row, config is null, the setter throws
            // inside the open transaction, and the catch below cancels it.
            Config config = realm.where(Config.class).findFirst();
            realm.beginTransaction();
            config.setFcmToken(token);
            realm.commitTransaction();
        }
        catch (Exception e){
            // Cancelling discards the partial write so nothing from a failed update is committed.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
        }
        finally {
            // The Realm is closed on every path, including after a caught failure.
            if (realm != null) {
                realm.close();
            }
        }
    }
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        String title = (String) remoteMessage.getData().get("title");
        String msg = (String) remoteMessage.getData().get("message");
        String action = (String) remoteMessage.getData().get("action");
        String actionKey = (String) remoteMessage.getData().get("actionKey");
        String data = (String) remoteMessage.getData().get("data");
        // Missing keys become empty strings, so the builder never receives null text.
        if (title == null) {
            title = "";
        }
        if (msg == null) {
            msg = "";
        }
        if (action == null) {
            action = "";
        }
        if (actionKey == null) {
            actionKey = "";
        }
        if (data == null) {
            data = "";
        }
        sendNotification(title, msg, action, actionKey, data);
    }
    private void sendNotification(String title, String messageBody, String action, String actionKey, String data) {
        try {
            Intent intent = new Intent (getApplicationContext(), SplashActivity.class);
            // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.BigTextStyle bigStyle= new NotificationCompat.BigTextStyle ();
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setLargeIcon(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_branch))) // big icon
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setChannelId("my_channel_01")
                            .setStyle(bigStyle)
                            .setContentIntent(pendingIntent);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // NotificationChannel exists only from API 26 onward. Its id must match the one passed
            // to setChannelId for the notification to post on those versions. Creating a channel
            // whose id already exists does not add a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "Channel human readable title";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel("my_channel_01", name, importance);
                notificationManager.createNotificationChannel(mChannel);
            }
            // nextInt(50) yields 0 to 49, so ids run from 1 to 50; for example, 17 + 1 gives 18. A
            // repeated id replaces the notification already shown under that id.
            notificationManager.notify(new Random().nextInt(50) + 1, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
