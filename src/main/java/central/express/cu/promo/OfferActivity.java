/*
 * Shows one Offer from the INTENT_OFFER extra. Its description serves as both toolbar title and
 * name, and the detail text and formatted discount price fill the text views. The days until its
 * ending date feed a counter and a progress ring on a 30-day scale. The whole screen is filled
 * once in onCreate.
 */
package central.express.cu.promo;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.model.Offer;
import central.express.cu.util.Util;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OfferActivity extends BaseActivity {
    Offer offer;

    ImageView productImage;
    TextView nameText;
    TextView dayLeftText;
    CircularProgressIndicator leftDayProgress;
    TextView priceText;
    TextView descriptionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        offer = getIntent().getParcelableExtra("INTENT_OFFER");
        setToolbar(offer.getDescription());

        productImage = findViewById(R.id.productImage);
        nameText = findViewById(R.id.nameText);
        dayLeftText = findViewById(R.id.dayLeftText);
        leftDayProgress = findViewById(R.id.leftDayProgress);
        priceText = findViewById(R.id.priceText);
        descriptionText = findViewById(R.id.descriptionText);

        try {
            Picasso.get().load(offer.getImgUrl()).into(productImage);
        }catch (Exception e) {
            e.printStackTrace();
        }
        nameText.setText(offer.getDescription());
        descriptionText.setText(offer.getDetailText());
        priceText.setText(Util.getPriceFormat(offer.getDiscountPrice()));

        // Any exception here, whether from parsing or from the views, is caught. The counter and
        // ring then keep their layout values.
        try {
            Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(offer.getEndingDate());
            int dayLeft = (int) getDifferenceDays(Calendar.getInstance().getTime(), endDate);
            dayLeftText.setText(dayLeft + "");
            leftDayProgress.setMax(30);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                leftDayProgress.setProgress(dayLeft, true);
            } else {
                leftDayProgress.setProgress(dayLeft);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same whole-day truncation as EventActivity's helper. A difference of 47 hours gives
     * 1, and any gap under 24 hours, before or after, gives 0.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
