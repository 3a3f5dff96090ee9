/*
 * Shows one Discount passed in the launching intent under INTENT_DISCOUNT. Its name becomes the
 * toolbar title, and its start and end dates are re-parsed and shown together as a single range
 * line.
 */
package central.express.cu.promo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.model.Discount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiscountActivity extends BaseActivity {
    Discount discount;

    ImageView productImage;
    TextView nameText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // The extra must be present, because discount is dereferenced on the next line with no
        // null check.
        discount = getIntent().getParcelableExtra("INTENT_DISCOUNT");
        setToolbar(discount.getName());
        productImage = findViewById(R.id.productImage);
        nameText = findViewById(R.id.nameText);
        // Each value is parsed as yyyy-MM-dd and rewritten with dots, and the two are joined by "
        // - ". Only ParseException is caught, so if either date fails to parse, nameText keeps its
        // layout text.
        try {
            Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(discount.getStartedAt());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = formatter.format(startDate);
            Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(discount.getEndedAt());
            String eDate = formatter.format(endDate);
            nameText.setText(sDate + " - " + eDate);
        }catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
