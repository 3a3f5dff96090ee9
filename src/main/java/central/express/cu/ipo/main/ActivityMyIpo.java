/*
 * Runs a two-tab IPO screen: a pager holding an IPO page and an account page, plus a bottom action
 * button whose behaviour depends on the user's account and the IPO timing. onCreate starts
 * checkAccount, which sets the button title from the account response and then calls
 * getIPOEstimatedTimeRequest; that request compares the server's current and estimated times and
 * passes the result to initBottomSheet, which binds the button's click. Orders are posted from the
 * buy sheet created by updateStockPrice, and after success the account page at pager index 1
 * reloads its orders. Each request reads the bearer token from the first Realm User on the main
 * thread before running in the background.
 */
package central.express.cu.ipo.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.ipo.main.bottomsheet.PageBankInfo;
import central.express.cu.ipo.main.bottomsheet.PageBuy;
import central.express.cu.ipo.main.bottomsheet.PagePayment;
import central.express.cu.ipo.main.page_account.ModelAccount;
import central.express.cu.ipo.main.page_account.PageAccount;
import central.express.cu.ipo.main.page_account.PaymentWebActivity;
import central.express.cu.ipo.register.RegisterIpoUser;
import central.express.cu.ipo.register.pages.page1.IpoRegisterPage1;
import central.express.cu.model.User;
import central.express.cu.text.Bold;
import central.express.cu.text.Regular;
import central.express.cu.util.Constants;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only so that clicks on a view with id confirm_button can start
 * an order; the pager tabs use their own listener.
 */
public class ActivityMyIpo extends BaseActivity implements View.OnClickListener {

    public TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    public FrameLayout bottomActionButton;
    private LinearLayout bottomButtonContainer;
    private Regular label;
    /**
     * Besides being displayed, this title's text is the account state that initBottomSheet reads:
     * checkAccount sets it to one text when the account exists, to another when it does not, and
     * to "-" when the response is unusable.
     */
    private Bold title;
    /**
     * Holds the last state passed to initBottomSheet, which is TYPE_NOT_STARTED or TYPE_ONGOING in
     * this class.
     */
    public int ipoStateType;
    /**
     * Stays null until updateStockPrice runs, and each later call replaces it. Both the buy button
     * and the order request read it.
     */
    private PageBuy bottomSheetFragmentBuy;
    private AdapterMyIpo adapterMyIpo;
    public AppBarLayout appBarLayout;
    private PagePayment pagePayment;
    /**
     * Replaced by a new instance after a successful bank update, so the next
     * showBankInfoBottomSheet opens a fresh sheet.
     */
    private PageBankInfo pageBankInfo;
    /**
     * These values are chosen by getIPOEstimatedTimeRequest from the server times and passed to
     * initBottomSheet.
     */
    private static final int TYPE_NOT_STARTED = 0;
    private static final int TYPE_ONGOING = 1;
    private static final int TYPE_COMPLETED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_my_ipo);
        setToolbar("Миний CU хувьцаа");
        findViewById(R.id.right_buttons).setVisibility(View.GONE);
        appBarLayout = findViewById(R.id.appbar);
        progressBar = findViewById(R.id.progress);
        bottomButtonContainer = findViewById(R.id.bottom_button_state_ready);
        bottomActionButton = findViewById(R.id.bottom_button);
        title = findViewById(R.id.bottom_button_title);
        label = findViewById(R.id.bottom_button_label);
        // Both sheets are created once here and reused by the show and dismiss methods.
        pagePayment = PagePayment.newInstance();
        pageBankInfo = PageBankInfo.newInstance();

        // The order matters: initTabLayout reads the tabs that setupWithViewPager creates inside
        // initViewPager.
        initViewPager();
        initTabLayout();
        // Starts the request chain; the bottom button gets its click handler only when the
        // countdown response is handled later.
        checkAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag below is read from the app's private preference file named by a string
        // resource.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();

        // One-shot flag read from shared preferences, reset to false below: only the first resume
        // after it was set shows the account tab (which reloads itself) and checks the account again.
        boolean accountCreated = sharedPreferences.getBoolean("accountCreated", false);
        if (accountCreated) {
            // Index 1 is the account page; other methods cast adapterMyIpo.getItem(1) to
            // PageAccount.
            viewPager.setCurrentItem(1, true);
            checkAccount();
            preferencesEditor.putBoolean("accountCreated", false);
            preferencesEditor.apply();
        }
    }

    /**
     * Binds the bottom button from two inputs: the title text that checkAccount left behind and
     * the IPO state. It hides the progress bar and shows the button in every case.
     */
    private void initBottomSheet(int ipoStateType) {

        this.ipoStateType = ipoStateType;
        bottomButtonContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // This is the exact text checkAccount sets when the account JSON has an "id". Any other
        // title, including "-", falls to the register branch at the end.
        if (title.getText().toString().equals("Захиалга өгөх")) {
            // Before opening, the button is dimmed to 40% opacity, the price label is hidden, and
            // a click only shows a toast.
            if(ipoStateType == TYPE_NOT_STARTED) {
                bottomActionButton.setOnClickListener(v -> {
                    Toast.makeText(getApplicationContext(), "Та IPO нээгдсэний дараа захиалга өгөх боломжтой", Toast.LENGTH_SHORT).show();
                });
                bottomButtonContainer.setAlpha(0.4f);
                label.setVisibility(View.GONE);
            } else if(ipoStateType == TYPE_ONGOING){
                label.setVisibility(View.VISIBLE);
                bottomButtonContainer.setAlpha(1f);
                bottomActionButton.setOnClickListener(v -> {
                    // The page is fetched from the adapter on each click, so the model is whatever
                    // PageAccount holds at that moment.
                    PageAccount pageAccount = (PageAccount) adapterMyIpo.getItem(1);
                    ModelAccount accountModel = pageAccount.accountModel;
                    if (accountModel != null) {
                        if (accountModel.getStatus() != null) {
                            // The comparison is exact and case-sensitive. A null model, a null
                            // status or any other status all lead to the same warning toast.
                            if (accountModel.getStatus().equals("success")) {
                                // An id of -1 opens the buy sheet. Any other id opens a confirm
                                // dialog, and confirming it asks the account page to remove the
                                // order with that id.
                                if(accountModel.id == -1){
                                    // If updateStockPrice has not run yet, this click does
                                    // nothing.
                                    if (bottomSheetFragmentBuy != null) {
                                        bottomSheetFragmentBuy.show(getSupportFragmentManager(), "BUY");
                                    }
                                } else {
                                    CustomDialog mHourlyPaymentsDialog = new CustomDialog(CustomDialog.DIALOG_CANCEL_ORDER_CONFIRM, "", "МХБ-ийн систем дээр хувьцааны захиалгыг зөвхөн нэг удаа үүсгэх боломжтой тул өмнөх захиалгаа цуцалж байж шинэ захиалга үүсгэдэг.\nӨмнөх захиалгаа цуцлах уу ?");
                                    mHourlyPaymentsDialog.setOnSelectAddressListener(() -> {
                                        ((PageAccount) adapterMyIpo.getItem(1)).removeLastOrder(accountModel.id);
                                    });
                                    mHourlyPaymentsDialog.show(getSupportFragmentManager(), "");
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), getText(R.string.warning_account_not_created_btn), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getText(R.string.warning_account_not_created_btn), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getText(R.string.warning_account_not_created_btn), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // This branch does not reset the 0.4 opacity set by the not-started branch.
            label.setVisibility(View.GONE);
            bottomActionButton.setOnClickListener(v -> {
                // Opens the registration flow. onResume then acts on the "accountCreated"
                // preference flag when this screen returns.
                Intent intent = new Intent(this, RegisterIpoUser.class);
                startActivity(intent);
            });
        }
    }

    /**
     * Writes the prefix followed by the integer's decimal form, so 500 shows as the prefix
     * followed by 500.
     */
    public void setLabelText(int pay){
        label.setText("Нэгжийн үнэ:" + pay);
    }

    /**
     * Tab count and tab titles come from AdapterMyIpo through setupWithViewPager, and tapping a
     * tab pages the pager.
     */
    private void initViewPager() {
        tabLayout = findViewById(R.id.tab_ipo);
        viewPager = findViewById(R.id.viewPager_ipo);
        adapterMyIpo = new AdapterMyIpo(getSupportFragmentManager());
        viewPager.setAdapter(adapterMyIpo);
        viewPager.setScrollbarFadingEnabled(true);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Expects tabs at positions 0 and 1. If either is missing, requireNonNull throws a
     * NullPointerException during onCreate. Each tab gets the cell_tab view, and tab 0 starts in
     * the selected style.
     */
    private void initTabLayout() {

        TabLayout.Tab ipoTab = tabLayout.getTabAt(0);
        Objects.requireNonNull(ipoTab).setCustomView(R.layout.cell_tab);
        TabLayout.Tab accountTab = tabLayout.getTabAt(1);
        Objects.requireNonNull(accountTab).setCustomView(R.layout.cell_tab);

        // The views are looked up once and captured by the listener below, which restyles them on
        // every selection change.
        TextView ipoName = Objects.requireNonNull(ipoTab.getCustomView()).findViewById(R.id.name);
        TextView accountName = Objects.requireNonNull(accountTab.getCustomView()).findViewById(R.id.name);

        android.widget.FrameLayout ipoBackground = Objects.requireNonNull(ipoTab.getCustomView()).findViewById(R.id.selectedBackground);
        android.widget.FrameLayout accountBackground = Objects.requireNonNull(accountTab.getCustomView()).findViewById(R.id.selectedBackground);

        ipoBackground.setVisibility(View.VISIBLE);
        accountBackground.setVisibility(View.INVISIBLE);

        ipoName.setTextColor(getResources().getColor(R.color.colorPrimary));
        ipoName.setText("IPO");
        accountName.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        accountName.setText("Миний данс");

        // Selection and unselection swap the text colour and background visibility. Any position
        // other than 0 is treated as the account tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ipoName.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ipoBackground.setVisibility(View.VISIBLE);
                } else {
                    accountName.setTextColor(getResources().getColor(R.color.colorPrimary));
                    accountBackground.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ipoName.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                    ipoBackground.setVisibility(View.INVISIBLE);
                } else {
                    accountName.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                    accountBackground.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only confirm_button is handled; clicks from any other view are ignored.
        int id = v.getId();
        if (id == R.id.confirm_button) {
            sendOrderRequest();
        }
    }

    /**
     * Reads the amount and price text from the buy sheet. If either is empty it shows the sheet's
     * error; otherwise it builds a body like {"price":…, "quantity":12} and posts it.
     */
    private void sendOrderRequest() {
        Editable amountEdit = bottomSheetFragmentBuy.amount.getText();
        String amount = Objects.requireNonNull(amountEdit).toString();
        Editable priceEdit = bottomSheetFragmentBuy.price.getText();
        String price = Objects.requireNonNull(priceEdit).toString();

        if (amount.isEmpty() || price.isEmpty()) {
            bottomSheetFragmentBuy.showEmptyFieldError();
        } else if (bottomSheetFragmentBuy != null) {
            JSONObject data = new JSONObject();
            try {
                // The price comes from getPrice() rather than the price field's text, and goes
                // through String.valueOf and parseFloat. A value that cannot be parsed as a float
                // throws NumberFormatException and ends in the toast below.
                data.put("price", Float.parseFloat(String.valueOf(bottomSheetFragmentBuy.getPrice())));
                // The quantity is parsed from the raw amount text, so "12" gives 12, and "1.5" or
                // "abc" throws NumberFormatException.
                data.put("quantity", Integer.parseInt(String.valueOf(bottomSheetFragmentBuy.amount.getText())));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                // An amount past the int range is not sent.
                Toast.makeText(getApplicationContext(), "Алдаа гарлаа дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Calls the String overload, which performs the actual network call.
            sendOrderRequest(data.toString());
        }
    }

    /**
     * The payment data is set before show, so the sheet has the model when it is displayed.
     */
    public void showPaymentBottomSheet(ModelAccount modelAccount) {
        pagePayment.setPaymentData(modelAccount);
        pagePayment.show(getSupportFragmentManager(), "PAYMENT");
    }

    /**
     * After closing the sheet, the account page reloads its order list.
     */
    public void dismissPaymentBottomSheet() {
        pagePayment.dismiss();
        ((PageAccount) adapterMyIpo.getItem(1)).getMyOrderListRequest();
    }

    public void showBankInfoBottomSheet() {
        pageBankInfo.show(getSupportFragmentManager(), "BANK_INFO");
    }

    /**
     * Posts the three bank fields to the bank update endpoint. On success, the bank sheet is
     * closed and replaced, and the account page is cleared and reloaded. Any other outcome is only
     * logged, or silently ignored.
     */
    public void sendAccountInfoRequest(String bankName, String accountNumber, String customerName) {
        new AsyncTask<Void, Void, String>() {
            private OkHttpClient client;
            private Request request;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // onPreExecute runs on the main thread. It builds the request into this task's
                // own client and request fields, which doInBackground then executes.
                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                // The token is read before close(), because a Realm object cannot be read after
                // its Realm is closed.
                User gUser = realm.where(User.class).findFirst();

                client = new OkHttpClient();
                String token = gUser.getToken();
                realm.close();

                MediaType JSON = IpoRegisterPage1.JSON;
                JSONObject postdata = new JSONObject();
                try {
                    postdata.put("user_bank_name", bankName);
                    postdata.put("user_bank_number", accountNumber);
                    postdata.put("user_bank_account_name", customerName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON media type is shared with IpoRegisterPage1, and the body is the
                // serialized postdata.
                RequestBody body = RequestBody.create(JSON, postdata.toString());
                request = new Request.Builder()
                        .url(Constants.IPO_API + "/nv/api/rest/account/bank/update/")
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .build();
            }

            @Override
            protected String doInBackground(Void... params) {
                // An empty string is the failure value: any exception, including the
                // NullPointerException from a missing body, is logged and "" is returned.
                String result = "";
                try {
                    Response response = client.newCall(request).execute();
                    result = Objects.requireNonNull(response.body()).string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                boolean validJSON = false;
                // An empty or non-JSON response leaves validJSON false, and the method ends
                // without any message to the user.
                if (response != null && !response.isEmpty()) {
                    validJSON = isJSONValid(response);
                }
                if (validJSON) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status_data")) {
                            String status_data = jsonObject.getString("status_data");
                            // This is a substring check, so any status_data text containing
                            // "success" counts as success.
                            if (status_data.contains("success")) {
                                pageBankInfo.dismiss();
                                pageBankInfo = PageBankInfo.newInstance();
                                // The account tab is shown first. The list is cleared only if its
                                // adapter exists, and then the account is requested again.
                                viewPager.setCurrentItem(1, true);
                                if(((PageAccount) adapterMyIpo.getItem(1)).accountAdapter != null) {
                                    ((PageAccount) adapterMyIpo.getItem(1)).accountAdapter.clearAllData();
                                }
                                ((PageAccount) adapterMyIpo.getItem(1)).getMyAccountRequest();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * Passes the URL to PaymentWebActivity under the "PAYMENT_URL" extra.
     */
    public void showPaymentWebView(String uri){
        Intent intent = new Intent(getApplicationContext(), PaymentWebActivity.class);
        intent.putExtra("PAYMENT_URL", uri);
        startActivity(intent);
    }

    /**
     * Fetches the account with a GET request and sets the title from the reply. On a valid object,
     * or on an empty or invalid reply, it then requests the countdown.
     */
    private void checkAccount() {
        new AsyncTask<Void, Void, String>() {
            private OkHttpClient client;
            private Request request;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User gUser = realm.where(User.class).findFirst();

                client = new OkHttpClient();
                String token = gUser.getToken();
                realm.close();
                request = new Request.Builder()
                        .url(Constants.IPO_API + "/nv/api/rest/account/")
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }

            @Override
            protected String doInBackground(Void... params) {
                String result = "";
                try {
                    Response response = client.newCall(request).execute();
                    result = Objects.requireNonNull(response.body()).string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);

                boolean validJSON = false;
                // A null or empty body skips parsing and goes to the "-" branch below.
                if (response != null && !response.isEmpty()) {
                    validJSON = isJSONValid(response);
                }
                if (validJSON) {
                    try {
                        // A JSON array passes isJSONValid but fails here. It lands in the catch,
                        // which only logs, so the countdown is not requested and the button stays
                        // hidden.
                        JSONObject jsonObject = new JSONObject(response);
                        // Only the presence of "id" matters; its value is not read.
                        if(jsonObject.has("id")){
                            title.setText("Захиалга өгөх");
                        } else {
                            title.setText("Данс холбох");
                        }
                        getIPOEstimatedTimeRequest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // "-" is not the existing-account text, so initBottomSheet will bind the
                    // button to registration.
                    title.setText("-");
                    getIPOEstimatedTimeRequest();
                }
            }
        }.execute();
    }

    /**
     * Posts the order JSON to the create endpoint while the buy sheet shows its progress. It then
     * waits 500 ms, reports the result, and always closes the sheet.
     */
    private void sendOrderRequest(String postData) {
        new AsyncTask<Void, Void, String>() {
            private OkHttpClient client;
            private Request request;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress shown here is dismissed in onFinish below, whatever the outcome.
                if (bottomSheetFragmentBuy != null) {
                    bottomSheetFragmentBuy.showProgress();
                }

                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User gUser = realm.where(User.class).findFirst();

                client = new OkHttpClient();
                String token = gUser.getToken();
                realm.close();

                MediaType JSON = IpoRegisterPage1.JSON;
                // postData is sent exactly as built by the other overload.
                RequestBody body = RequestBody.create(JSON, postData);
                request = new Request.Builder()
                        .url(Constants.IPO_API + "/nv/api/rest/ipo/create/")
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .build();
            }

            @Override
            protected String doInBackground(Void... params) {
                String result = "";
                try {
                    Response response = client.newCall(request).execute();
                    result = Objects.requireNonNull(response.body()).string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                boolean validJSON = false;
                if (response != null && !response.isEmpty()) {
                    validJSON = isJSONValid(response);
                }
                final boolean finalValidJSON = validJSON;

                // A single 500 ms timer with an empty onTick delays the handling. onFinish runs on
                // the main thread, where the views can be touched.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (finalValidJSON) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // status_code is read from the JSON body and compared with 200.
                                // The HTTP status of the response itself is not checked.
                                if (jsonObject.has("status_code")) {
                                    int statusCode = jsonObject.getInt("status_code");
                                    if (statusCode == HttpsURLConnection.HTTP_OK) {
                                        // On 200, the account tab is shown and its order list is
                                        // reloaded.
                                        viewPager.setCurrentItem(1, true);
                                        ((PageAccount) adapterMyIpo.getItem(1)).getMyOrderListRequest();
                                    } else if (jsonObject.has("detail")) {
                                        Toast.makeText(getApplicationContext(), jsonObject.getString("detail"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Алдаа гарлаа дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Алдаа гарлаа дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
                        }
                        // Runs on every path after the delay, including invalid JSON and a caught
                        // JSONException.
                        bottomSheetFragmentBuy.dismissProgress();
                        bottomSheetFragmentBuy.dismiss();
                    }
                }.start();
            }
        }.execute();
    }

    /**
     * Gets the server's "now" and "estimated" times. After a 500 ms delay it picks the IPO state
     * for initBottomSheet, or shows the retry error when either time is missing or unparsable.
     */
    private void getIPOEstimatedTimeRequest() {
        new AsyncTask<Void, Void, String>() {
            private OkHttpClient client;
            private Request request;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User gUser = realm.where(User.class).findFirst();

                client = new OkHttpClient();
                String token = gUser.getToken();
                realm.close();
                request = new Request.Builder()
                        .url(Constants.IPO_API + "/nv/api/rest/countdown/")
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }

            @Override
            protected String doInBackground(Void... params) {
                String result = "";
                try {
                    Response response = client.newCall(request).execute();
                    result = Objects.requireNonNull(response.body()).string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                boolean validJSON = false;
                // A null or empty body leaves validJSON false and leads straight to
                // showCountdownError after the delay.
                if (response != null && !response.isEmpty()) {
                    validJSON = isJSONValid(response);
                }
                final boolean finalValidJSON = validJSON;

                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (finalValidJSON) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Both values start as null so that a missing key is caught by the
                                // check below.
                                String now = null;
                                String estimated = null;
                                if(jsonObject.has("now")){
                                    now = jsonObject.getString("now");
                                }
                                if(jsonObject.has("estimated")){
                                    estimated = jsonObject.getString("estimated");
                                }

                                // If either field is missing, shows an error and returns without
                                // calling initBottomSheet. The progress is hidden and the button
                                // then retries the request.
                                if(now == null || estimated == null) {
                                    showCountdownError();
                                    return;
                                }

                                // The pattern has no zone, so both strings are read in the
                                // device's default zone. Because both use the same zone, their
                                // order is preserved.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                                // parse(String) reads from the start and ignores trailing text,
                                // such as fractional seconds. A string that does not match throws
                                // ParseException, which is caught below.
                                Date str_now = dateFormat.parse(now);
                                Date str_estimated = dateFormat.parse(estimated);

                                if(str_now == null || str_estimated == null) {
                                    showCountdownError();
                                    return;
                                }

                                // Before the estimated opening time the IPO has not started yet
                                if (str_now.compareTo(str_estimated) < 0) {
                                    // Equal times give compareTo 0, so the IPO counts as ongoing
                                    // exactly at the estimated time.
                                    initBottomSheet(TYPE_NOT_STARTED);
                                } else {
                                    initBottomSheet(TYPE_ONGOING);
                                }
                            } catch (JSONException | ParseException e) {
                                e.printStackTrace();
                                showCountdownError();
                            }
                        } else {
                            showCountdownError();
                        }
                    }
                }.start();
            }
        }.execute();
    }

    /**
     * Used by every onPostExecute in this class. It returns true for any text that parses as a
     * JSON object or array, and false for anything else.
     */
    private static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            // a JSON array counts as valid as well
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the button with an error toast and rebinds its click to retry only the countdown
     * request. The title from checkAccount is kept, and initBottomSheet uses it once a retry
     * succeeds.
     */
    private void showCountdownError() {
        progressBar.setVisibility(View.GONE);
        bottomButtonContainer.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "Алдаа гарлаа дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
        bottomActionButton.setOnClickListener(v -> {
            // While the retry is pending, the button is hidden and the progress bar shown, so the
            // request cannot be started twice from the button.
            bottomButtonContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getIPOEstimatedTimeRequest();
        });
    }

    /**
     * This is the only place the buy sheet is created. Until it is called, the buy button does
     * nothing, and the null check in sendOrderRequest's onPreExecute skips the progress.
     */
    public void updateStockPrice(int stockPrice) {
        bottomSheetFragmentBuy = PageBuy.newInstance(stockPrice);
    }
}
