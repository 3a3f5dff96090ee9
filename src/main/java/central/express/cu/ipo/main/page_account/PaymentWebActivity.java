/*
 * Shows a payment page in a WebView, loading the URL from the PAYMENT_URL intent extra with
 * JavaScript turned on. A nested WebViewClient holds the activity and its progress bar. It shows
 * the bar while a page loads and keeps http(s) links inside the view. It hands other schemes to
 * outside apps and closes the activity after such a hand-off or when a link contains SUCCESS.
 */
package central.express.cu.ipo.main.page_account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import central.express.cu.BaseActivity;
import central.express.cu.R;

public class PaymentWebActivity extends BaseActivity {
    private WebView paymentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web);

        setToolbar("Төлбөр төлөх");
        findViewById(R.id.right_buttons).setVisibility(View.GONE);

        String url = getIntent().getStringExtra("PAYMENT_URL");

        ProgressBar paymentProgress = findViewById(R.id.payment_progress);

        paymentWebView = (WebView) findViewById(R.id.payment_webview);
        WebSettings webSettings = paymentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(new PaymentWebActivity.MyWebViewClient(PaymentWebActivity.this, paymentProgress));
        paymentWebView.loadUrl(url);

        Toolbar mainToolbar = (Toolbar) findViewById(R.id.toolbar_main);
        // Toolbar back steps through the web history first and closes the screen only from the
        // first page.
        mainToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentWebView.canGoBack()) {
                    paymentWebView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen rewinds the WebView to the first page of its history; on the
        // first resume after onCreate there is no history, so the loop does nothing.
        while (paymentWebView.canGoBack()) {
            paymentWebView.goBack();
        }
    }

    private static class MyWebViewClient extends WebViewClient {
        private final AppCompatActivity context;
        private final ProgressBar paymentProgress;

        public MyWebViewClient(AppCompatActivity context, ProgressBar paymentProgress) {
            this.context = context;
            this.paymentProgress = paymentProgress;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            paymentProgress.setVisibility(View.VISIBLE);
        }

        // Non-http links (e.g. payment app schemes) are handed to an external app
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The prefix test accepts both http and https; any other scheme is opened with
            // ACTION_VIEW.
            if (!request.getUrl().toString().startsWith("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                try {
                    view.getContext().startActivity(intent);
                    context.finish();
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), "Өөр төлбөрийн хэрэгсэл ашиглана уу.", Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            // Loading the URL here and returning true keeps every http(s) navigation in this same
            // WebView.
            view.loadUrl(request.getUrl().toString());
            // The success check only looks for the substring in the URL; the load above has
            // already started, but the activity closes right after the toast.
            if (request.getUrl().toString().contains("SUCCESS")) {
                Toast.makeText(view.getContext(), "Амжилттай төлөгдлөө.", Toast.LENGTH_SHORT).show();
                context.finish();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            paymentProgress.setVisibility(View.GONE);
            // A page that finishes on a non-http URL is stepped back off, so the view returns to
            // the previous page.
            if (!url.startsWith("http")) {
                view.goBack();
            }
        }
    }
}
