/*
 * Shows one Event taken from the INTENT_EVENT intent extra, all in a single pass in onCreate.
 * Picasso loads its image asynchronously, and its name and branch fill text views. The days left
 * until its end date drive both a counter and a progress ring, and its HTML content is rendered in
 * a WebView. getDifferenceDays is a static helper that turns two instants into whole days.
 */
package central.express.cu.promo;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.model.Event;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class EventActivity extends BaseActivity {

    Event data;

    CircularProgressIndicator leftDayProgress;
    ImageView image;
    TextView nameText;
    TextView addressText;
    WebView webView;
    TextView detailsText;
    TextView dayLeftText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        setToolbar("Event");
        data = getIntent().getParcelableExtra("INTENT_EVENT");
        leftDayProgress = findViewById(R.id.leftDayProgress);
        nameText = findViewById(R.id.nameText);
        image = findViewById(R.id.image);
        addressText = findViewById(R.id.addressText);
        detailsText = findViewById(R.id.detailsText);
        dayLeftText = findViewById(R.id.dayLeftText);

        webView = findViewById(R.id.webView);

        // The try keeps a failure while starting the image load from aborting onCreate; the
        // download itself completes later.
        try {
            Picasso.get().load(data.getImageUrl()).into(image);
        }catch (Exception e) {
            e.printStackTrace();
        }

        nameText.setText(data.getName());
        addressText.setText(data.getBranchName());

        try {
            // The end date parses to midnight local time, so days are counted to the start of that
            // day. An end date more than a day in the past gives a negative count.
            Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(data.getEndDate());
            int dayLeft = (int) getDifferenceDays(Calendar.getInstance().getTime(), endDate);
            dayLeftText.setText(dayLeft + "");
            // The ring uses a fixed 30-day scale, and the progress bar clamps the value to 0..30.
            // It is animated on API 24 and up, where setProgress(int, boolean) exists.
            leftDayProgress.setMax(30);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                leftDayProgress.setProgress(dayLeft, true);
            } else {
                leftDayProgress.setProgress(dayLeft);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // With a null base URL, relative links or images in the HTML have nothing to resolve
        // against; the string is decoded as UTF-8.
        webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
    }

    /**
     * Subtracts epoch milliseconds and truncates toward zero. At 10:00, an end date two days ahead
     * is 38 hours away, which gives 1. A difference of minus 10 hours gives 0.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
