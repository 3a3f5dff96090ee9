/*
 * Hosts a web page where a card is added, and returns the outcome to the caller; the page's
 * address arrives in the launching Intent under INTENT_ADD_CARD_URL. The WebViewClient reduces
 * each navigated address to scheme, host and path and compares it with
 * Constants.ADD_CARD_REDIRECT. A navigation to that address is read for its status, statusText and
 * cardId query parameters, and the activity ends with RESULT_OK or RESULT_CANCELED. While pages
 * load, the progress bar is shown and the WebView hidden, and the two swap back once a page other
 * than the redirect finishes. The toolbar arrow walks back through web history before closing.
 */
package central.express.cu.mycards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.util.Constants;

public class AddCardActivity extends BaseActivity {
    WebView webView;
    /**
     * Starting address; onCreate replaces it with the Intent extra, which is null when the extra
     * is absent.
     */
    String url = "";
    ProgressBar progressLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        setToolbar(getString(R.string.add_card));
        url = getIntent().getStringExtra("INTENT_ADD_CARD_URL");

        webView = findViewById(R.id.webView);

        progressLoading = findViewById(R.id.progressLoading);

        loadWebView();
    }
    /**
     * Configures the WebView, starts the load, then installs the page client and the toolbar
     * handler; it relies on onCreate having already found webView and progressLoading.
     */
    void loadWebView(){
        WebSettings settings = webView.getSettings();
        // Script and DOM storage are turned on for the page; mixed content is refused only on API
        // 21 and later, where setMixedContentMode exists.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setPluginState(WebSettings.PluginState.ON);


        // Starts with the page hidden behind the spinner, so a half-drawn page is not shown.
        progressLoading.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("OverrideUrlLoading","shouldOverrideUrlLoading");
                Log.e("url",url);

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String domain = uri.getHost();
                String path = uri.getPath();

                // Query, fragment and port are dropped, so a redirect carrying status parameters
                // still equals the bare redirect address.
                String storeUrl = scheme + "://" + domain + path;

                if(storeUrl.equals(Constants.ADD_CARD_REDIRECT)){

                    String status = uri.getQueryParameter("status");
                    String statusText = uri.getQueryParameter("statusText");
                    String cardId = uri.getQueryParameter("cardId");

                    // Only the exact string SUCCESS counts. A missing or different status takes
                    // the cancel branch, which passes statusText back but no cardId.
                    if("SUCCESS".equals(status)) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("desc", statusText);
                        resultIntent.putExtra("cardId", cardId);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }else{
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("desc", statusText);
                        setResult(Activity.RESULT_CANCELED, resultIntent);
                        finish();
                    }
                }

                return false;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("onReceivedError","onReceivedError");
                Log.e("url",url);

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String domain = uri.getHost();
                String path = uri.getPath();

                String storeUrl = scheme + "://" + domain + path;

                if(storeUrl.equals(Constants.ADD_CARD_REDIRECT)){
                    progressLoading.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("onPageStarted","onPageStarted");
                Log.e("url",url);

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String domain = uri.getHost();
                String path = uri.getPath();

                String storeUrl = scheme + "://" + domain + path;

                progressLoading.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("onPageFinished","onPageFinished");
                Log.e("url",url);

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String domain = uri.getHost();
                String path = uri.getPath();

                String storeUrl = scheme + "://" + domain + path;

                // The redirect page stays hidden behind the spinner; any other finished page is
                // revealed.
                if(storeUrl.equals(Constants.ADD_CARD_REDIRECT)){
                    webView.setVisibility(View.GONE);
                    progressLoading.setVisibility(View.VISIBLE);
                }else{
                    progressLoading.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through web history first. Only when none remains does it finish
                // without setting a result, which the caller receives as RESULT_CANCELED with no
                // data.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{

                    finish();
                }
            }
        });
    }
}
