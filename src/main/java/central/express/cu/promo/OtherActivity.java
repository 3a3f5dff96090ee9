/*
 * Shows one Other item from the INTENT_OTHER extra. Its short info titles the toolbar, its image
 * loads through Picasso, and its content is rendered as HTML in a WebView.
 */
package central.express.cu.promo;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.model.Other;

import com.squareup.picasso.Picasso;

public class OtherActivity extends BaseActivity {
    Other other;

    ImageView productImage;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        other = getIntent().getParcelableExtra("INTENT_OTHER");
        setToolbar(other.getShortInfo());

        productImage = findViewById(R.id.productImage);

        try {
            Picasso.get().load(other.getImage()).into(productImage);
        }catch (Exception e) {
            e.printStackTrace();
        }

        webView = findViewById(R.id.webView);
        // The content is loaded as an HTML string with no base URL, so relative paths inside it
        // cannot resolve.
        webView.loadDataWithBaseURL(null, other.getContent(), "text/html", "UTF-8", null);
    }
}
