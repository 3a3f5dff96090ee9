/*
 * Shows one coupon from the Fbp passed under "INTENT_FBP": its image, description, reformatted end
 * date and text, plus a QR code built from the coupon barcode. Everything is filled once in
 * onCreate.
 */
package central.express.cu.reward;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.model.Fbp;
import central.express.cu.util.Util;

import com.google.zxing.BarcodeFormat;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AwardDetailActivity extends BaseActivity {

    ImageView productImage;
    ImageView couponQrImage;
    TextView nameText;
    TextView expireDateText;
    TextView descriptionText;

    Fbp fbp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_detail);
        setToolbar("Купон ашиглах");

        // There is no null check, so this screen expects to be started with the extra set, as
        // AwardActivity does.
        fbp = getIntent().getParcelableExtra("INTENT_FBP");

        productImage = (ImageView)findViewById(R.id.productImage);
        nameText = (TextView)findViewById(R.id.nameText);
        expireDateText = (TextView)findViewById(R.id.expireDateText);
        descriptionText = (TextView)findViewById(R.id.descriptionText);
        couponQrImage = (ImageView)findViewById(R.id.couponQrImage);

        try{
            Picasso.get().load(fbp.getImageUrl()).into(productImage);
        }catch (Exception e){
            e.printStackTrace();
        }
        nameText.setText(fbp.getDescription());

        try {
            // The same conversion as in the list row: "yyyy-MM-dd" is shown as "yyyy.MM.dd". If
            // parsing fails, the expiry text is left as the layout sets it.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(fbp.getEndingDate());
            String endTime = new SimpleDateFormat("yyyy.MM.dd").format(date);

            expireDateText.setText(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        descriptionText.setText(fbp.getText());
        try{
            // The barcode string is encoded as a 1000×1000 QR bitmap. Any encoding error is
            // caught, which leaves the image empty while the rest of the screen still shows.
            Bitmap bitmap = Util.encodeAsBitmap(fbp.getCouponBarCode(), BarcodeFormat.QR_CODE, 1000, 1000);
            couponQrImage.setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
