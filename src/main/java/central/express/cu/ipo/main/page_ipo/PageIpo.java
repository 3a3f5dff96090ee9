/*
 * Fragment that shows the state of a share offering and lets the user download and view two PDF
 * documents. On resume it reads a cached countdown response from shared preferences, or fetches
 * one from the backend. It compares the current time with the estimated start time. Before the
 * start, it runs a one-second countdown and fills the offering details. After the start, it shows
 * a progress bar built from a second backend call. Both download buttons use one Fetch instance
 * and per-download observers that are attached in onResume, detached in onPause, and whose
 * completed paths are stored so later views can open the file.
 */
package central.express.cu.ipo.main.page_ipo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import carbon.widget.FrameLayout;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.model.User;
import central.express.cu.text.Bold;
import central.express.cu.text.Regular;
import central.express.cu.util.Constants;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.MutableExtras;
import com.tonyodev.fetch2core.Reason;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both download buttons send their clicks to onClick, which decides between opening and
 * downloading from the label each button currently shows.
 */
public class PageIpo extends Fragment implements View.OnClickListener {
    /**
     * These values are passed to changeStates and pick which container is visible: NOT_STARTED
     * shows the countdown card and ONGOING shows the progress card, while COMPLETED changes only
     * the button states.
     */
    private static final int TYPE_NOT_STARTED = 0;
    private static final int TYPE_ONGOING = 1;
    private static final int TYPE_COMPLETED = 2;

    /**
     * The two cards start hidden in onCreateView and stay hidden until a countdown response has
     * been parsed.
     */
    private CardView containerTypeNotStarted, containerTypeOngoing;
    private ProgressBar progressBar;
    /**
     * At most one timer is kept here; startCountdownTimer cancels any earlier one and onStop
     * cancels and clears it, so no tick runs after the fragment stops.
     */
    private CountDownTimer ipoTimer;
    /**
     * Static and replaced with a new client in every request's onPreExecute, so it is shared by
     * all instances and always holds the client of the latest request.
     */
    private static OkHttpClient client;

    private LinearProgressIndicator ipoProgressIndicator;

    //Type # 2 elements //
    private Bold ipoPercent;
    private Bold ipoPrice;
    private Regular ipoTotal;
    private Regular ipoEndDate;

    //Download buttons //
    private FrameLayout downloadProspectus, downloadESG;
    private LinearLayout containerProspectus, containerESG;
    private PDFView pdfView;
    private Regular btnTextESG, btnTextPro;

    //Type # 1 elements //
    private Regular countdownPrice, countdownQuantity, countdownEndDate, countdownStartDate;
    private Bold countdownDays, countdownHours, countdownMinutes, countdownSeconds;

    //Download states //
    private com.tonyodev.fetch2.Request downloadRequestESG, downloadRequestPRO;
    private Fetch fetch;
    private FetchObserver<Download>  downloadFetchObserverPRO;
    private FetchObserver<Download>  downloadFetchObserverESG;
    /**
     * Absolute target paths; onClick opens them once a button shows its open label, and they are
     * either restored from preferences or set when a download is queued.
     */
    private String filePathESG, filePathPRO;

    /**
     * The keys proFilePath, esgFilePath, COUNTDOWN_RESPONSE and PROGRESS_RESPONSE are all written
     * through this editor with apply.
     */
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    public static PageIpo newInstance() {
        return new PageIpo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same default Fetch instance serves both downloads and is closed in onDestroy.
        fetch = Fetch.Impl.getDefaultInstance();
        sharedPref = requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        // Maps each Fetch event to the button label and clickability. A completed download
        // switches to the open label and re-enables the button. An error or cancel goes back to
        // the download label. Any other event disables the button so a second tap cannot queue a
        // duplicate while the file is in flight.
        downloadFetchObserverPRO = (download, reason) -> {
            if(reason == Reason.DOWNLOAD_COMPLETED) {
                btnTextPro.setText("Нээх");
                downloadProspectus.setClickable(true);
                // The path is saved only on completion, so onCreateView never restores a path to a
                // partial file.
                editor.putString("proFilePath", filePathPRO);
                editor.apply();
            } else if(reason == Reason.DOWNLOAD_ERROR || reason == Reason.DOWNLOAD_CANCELLED) {
                btnTextPro.setText("Татах");
                downloadProspectus.setClickable(true);
            } else {
                btnTextPro.setText("Татаж байна");
                downloadProspectus.setClickable(false);
            }
        };

        downloadFetchObserverESG = (download, reason) -> {
            if(reason == Reason.DOWNLOAD_COMPLETED) {
                btnTextESG.setText("Нээх");
                downloadESG.setClickable(true);
                editor.putString("esgFilePath", filePathESG);
                editor.apply();
            } else if(reason == Reason.DOWNLOAD_ERROR || reason == Reason.DOWNLOAD_CANCELLED) {
                btnTextESG.setText("Татах");
                downloadESG.setClickable(true);
            } else {
                btnTextESG.setText("Татаж байна");
                downloadESG.setClickable(false);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observers are detached here and reattached in onResume, so view updates happen only
        // while the fragment is in the foreground; the null checks skip downloads that were never
        // queued.
        if(downloadRequestPRO != null)
            fetch.removeFetchObserversForDownload(downloadRequestPRO.getId(), downloadFetchObserverPRO);
        if(downloadRequestESG != null)
            fetch.removeFetchObserversForDownload(downloadRequestESG.getId(), downloadFetchObserverESG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fetch.close();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling in onStop stops ticks from writing to views and stops onFinish from firing a
        // new request after the fragment is hidden.
        if(ipoTimer != null) {
            ipoTimer.cancel();
            ipoTimer = null;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ipo_page, container, false);

        containerTypeNotStarted = v.findViewById(R.id.container_type_1);
        containerTypeOngoing = v.findViewById(R.id.container_type_2);
        // Both cards stay hidden while the progress bar shows, until a parsed response makes them
        // visible.
        containerTypeNotStarted.setVisibility(View.GONE);
        containerTypeOngoing.setVisibility(View.GONE);

        progressBar = v.findViewById(R.id.progress);

        //Countdown type #1
        countdownDays = v.findViewById(R.id.countdown_days);
        countdownHours = v.findViewById(R.id.countdown_hours);
        countdownMinutes = v.findViewById(R.id.countdown_minutes);
        countdownSeconds = v.findViewById(R.id.countdown_seconds);
        countdownPrice = v.findViewById(R.id.info_price);
        countdownStartDate = v.findViewById(R.id.info_start_date);
        countdownEndDate = v.findViewById(R.id.info_close_date);
        countdownQuantity = v.findViewById(R.id.info_total_shares);

        //Download buttons
        containerProspectus = v.findViewById(R.id.layout_prospectus);
        containerESG = v.findViewById(R.id.layout_esg);
        downloadProspectus = v.findViewById(R.id.btn_download_prospectus);
        downloadESG = v.findViewById(R.id.btn_download_esg);
        pdfView = v.findViewById(R.id.pdfView);
        btnTextESG = v.findViewById(R.id.btn_text_esg);
        btnTextPro = v.findViewById(R.id.btn_text_pro);

        //Progress elements //
        ipoProgressIndicator = v.findViewById(R.id.ipo_progress);
        ipoEndDate = v.findViewById(R.id.ipoCloseDate);
        ipoPercent = v.findViewById(R.id.ipo_percent);
        ipoPrice = v.findViewById(R.id.ipo_price);
        ipoTotal = v.findViewById(R.id.ipo_total);

        //Attaching click listeners
        downloadProspectus.setOnClickListener(this);
        downloadESG.setOnClickListener(this);

        //Back button listener //
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(pdfView.isShown()) {
                    closePdf();
                } else
                    requireActivity().finish();
            }
        });

        // A saved path counts only if the file still exists. An empty or missing path leaves
        // filePath null and the label on download, so onClick downloads instead of opening a
        // missing file.
        String savedProPath = sharedPref.getString("proFilePath", "");
        String savedEsgPath = sharedPref.getString("esgFilePath", "");

        if(savedProPath.isEmpty())
            btnTextPro.setText("Татах");
        else {
            File pro = new File(savedProPath);
            if(pro.exists()) {
                filePathPRO = savedProPath;
                btnTextPro.setText("Нээх");
            } else
                btnTextPro.setText("Татах");
        }

        if(savedEsgPath.isEmpty())
            btnTextESG.setText("Татах");
        else {
            File esg = new File(savedEsgPath);
            if(esg.exists()) {
                filePathESG = savedEsgPath;
                btnTextESG.setText("Нээх");
            } else
                btnTextESG.setText("Татах");
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the cached countdown when there is one, so the network call is made only when
        // nothing has been cached yet; buildCountdownResponse falls back to the request if the
        // cache fails to parse.
        String savedResponse = sharedPref.getString("COUNTDOWN_RESPONSE", "");
        if(savedResponse.isEmpty()) {
            getIPOEstimatedTimeRequest();
        } else
            buildCountdownResponse(savedResponse);

        // Reattaches observers to a download that is still running, so its label catches up with
        // events after a pause.
        if(downloadRequestPRO != null)
            fetch.attachFetchObserversForDownload(downloadRequestPRO.getId(), downloadFetchObserverPRO);
        if(downloadRequestESG != null)
            fetch.attachFetchObserversForDownload(downloadRequestESG.getId(), downloadFetchObserverESG);
    }

    /**
     * Every case enables both download buttons; the declared ParseException is never thrown by the
     * code in this method.
     */
    public void changeStates(int type) throws ParseException {
        switch (type) {
            case TYPE_NOT_STARTED:
                containerTypeNotStarted.setVisibility(View.VISIBLE);
                containerTypeOngoing.setVisibility(View.GONE);
                changeDownloadButtonStates(true, true);
                break;
            case TYPE_ONGOING:
                containerTypeNotStarted.setVisibility(View.GONE);
                containerTypeOngoing.setVisibility(View.VISIBLE);
                changeDownloadButtonStates(true, true);
                break;
            case TYPE_COMPLETED:
                changeDownloadButtonStates(true, true);
                break;
        }
    }

    private void updateProgress(int progress) {
        ipoProgressIndicator.setProgressCompat(progress, true);
    }

    private void changeDownloadButtonStates(boolean prospectusState, boolean esgState) {
        // Disabled buttons are dimmed to half opacity as well as made unclickable.
        containerProspectus.setAlpha(prospectusState ? 1f : .5f);
        containerESG.setAlpha(esgState ? 1f : .5f);
        downloadProspectus.setClickable(prospectusState);
        downloadESG.setClickable(esgState);
    }

    /**
     * Both strings must match yyyy-MM-dd'T'HH:mm:ss without zone or fraction. The timer runs for
     * the whole gap between them and updates once per second.
     */
    private void startCountdownTimer(String now, String end) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date nowDate = simpleDateFormat.parse(now);
        Date endDate = simpleDateFormat.parse(end);

        // For example, an end exactly 90 seconds after now gives a difference of 90000 ms and a
        // 90-second timer; a zero or negative gap goes to the else branch.
        long difference = Objects.requireNonNull(endDate).getTime() - Objects.requireNonNull(nowDate).getTime();
        if(difference > 0) {
            // An existing timer is cancelled and rebuilt, so every pass counts down from the fresh
            // difference.
            if(ipoTimer != null) {
                ipoTimer.cancel();
                ipoTimer = null;
            }
            if(ipoTimer == null) {
                ipoTimer = new CountDownTimer(difference, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // getDifference joins its four fields with the literal word divider, so
                        // splitting on it gives days, hours, minutes and seconds in that order.
                        String[] parts = getDifference(millisUntilFinished).split("divider");
                        countdownDays.setText(parts[0]);
                        countdownHours.setText(parts[1]);
                        countdownMinutes.setText(parts[2]);
                        countdownSeconds.setText(parts[3]);
                    }

                    // When the countdown reaches zero, a fresh countdown is requested, which leads
                    // back through the start-time comparison and can switch the page to the
                    // ongoing state.
                    @Override
                    public void onFinish() {
                        //Get new countdown created //
                        getIPOEstimatedTimeRequest();
                    }
                };
            }
            ipoTimer.start();
        } else {
            // A non-positive gap, including now equal to end, resets the display to zeros; onTick
            // and onFinish do not run in this case.
            countdownDays.setText("00");
            countdownHours.setText("00");
            countdownMinutes.setText("00");
            countdownSeconds.setText("00");
            Toast.makeText(getContext(), "Wrong date format", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Breaks milliseconds into whole days, hours, minutes and seconds by successive division and
     * remainder. For example, 90061000 ms is 1 day with 3661000 left, then 1 hour with 61000 left,
     * then 1 minute with 1000 left, then 1 second, giving 1divider1divider1divider1. Values are
     * not zero-padded.
     */
    public String getDifference(long millis) {
        long days  = millis / ((1000 * 60 * 60 * 24));
        millis = millis % ((1000 * 60 * 60 * 24));
        long hours = millis / ((1000 * 60 * 60));
        millis = millis % ((1000 * 60 * 60));
        long minutes = millis / ((1000 * 60 ));
        millis = millis % ((1000 * 60 ));
        long seconds = millis / ((1000));

        return days+ "divider" +hours+ "divider" +minutes+ "divider" +seconds;
    }

    /**
     * Fetches progress data. When countdownResponse is true, it fills the countdown card's detail
     * fields and uses startDate as the shown start. When it is false, it fills the ongoing card
     * and pushes the unit price to the host activity. Either way the parsed object is cached as
     * PROGRESS_RESPONSE.
     */
    private void getIPOOngoingStatusRequest(boolean countdownResponse, String startDate) {
        new AsyncTask<Void, Void, String>() {
            private Request request;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                String AccessToken;
                // The access token comes from the first stored User and is read on the main thread
                // before the background call; the Realm instance is closed by try-with-resources.
                try(Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                    User user = realm.where(User.class).findFirst();
                    AccessToken = user.getToken();
                }
                client = new OkHttpClient();
                request = new Request.Builder()
                        .url(Constants.BACKEND + "/nv/api/rest/progress/")
                        .addHeader("Authorization", "Bearer " + AccessToken)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // Any network or body failure becomes an empty string, which onPostExecute
                    // ignores without changing the views.
                    Response response = client.newCall(request).execute();
                    return Objects.requireNonNull(response.body()).string();
                } catch(Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onPostExecute(String r) {
                super.onPostExecute(r);

                // Invalid text stops here; a top-level JSON array passes isJSONValid but then
                // throws in the JSONObject constructor and lands in the catch.
                if(r != null && !r.isEmpty()) {
                    boolean validJSON = isJSONValid(r);
                    if(!validJSON) return;

                    try {
                        JSONObject jsonObject = new JSONObject(r);
                        int totalQuantity = jsonObject.getInt("final");
                        int currentQuantity = jsonObject.getInt("current");
                        int unitPrice = jsonObject.getInt("unit_price");
                        String endDateTime = jsonObject.getString("end_date");
                        String[] endDateSeparated = endDateTime.split("T");

                        if(!countdownResponse) {
                            // The percent is truncated toward zero; for example, current 250 of
                            // final 1000 gives 25.0 and then 25. With final 0, the float division
                            // gives infinity or NaN, which the cast turns into Integer.MAX_VALUE
                            // or 0.
                            float percentAsFloat = (currentQuantity * 100f) / totalQuantity;
                            int percent = (int)percentAsFloat;
                            updateProgress(percent);
                            ipoPercent.setText(percent+"%");
                            ipoTotal.setText(totalQuantity + "ш хувьцаа");
                            // end_date is split at T, and indexes 0 and 1 are joined with a space;
                            // an end_date without a T throws ArrayIndexOutOfBoundsException, which
                            // this catch does not handle.
                            ipoEndDate.setText(""+endDateSeparated[0]+" "+endDateSeparated[1]+"-д хаагдана");
                            ipoPrice.setText(unitPrice+"₮");

                            // The casts assume the host is ActivityMyIpo, and the isAdded check
                            // keeps requireActivity from throwing when the response arrives after
                            // the fragment has been detached.
                            if(isAdded()) {
                                //Updating stock price //
                                ((ActivityMyIpo) requireActivity()).setLabelText(unitPrice);
                                ((ActivityMyIpo) requireActivity()).updateStockPrice(unitPrice);
                            }
                        } else {
                            countdownQuantity.setText(""+totalQuantity);
                            countdownEndDate.setText(endDateSeparated[0] + " " + endDateSeparated[1]);
                            countdownStartDate.setText(startDate);
                            countdownPrice.setText(unitPrice+"₮");
                        }
                        // Caching this lets buildCountdownResponse fill the countdown details
                        // later without a second request.
                        cacheProgressResponse(jsonObject);
                    } catch(JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * Requests the countdown, caches it when it carries now, and uses the server's now rather than
     * the device clock to choose between the not-started and ongoing paths.
     */
    private void getIPOEstimatedTimeRequest() {
        new AsyncTask<Void, Void, String>() {
            private Request request;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                String AccessToken;
                try(Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                    User user = realm.where(User.class).findFirst();
                    AccessToken = user.getToken();
                }
                client = new OkHttpClient();
                request = new Request.Builder()
                        .url(Constants.BACKEND + "/nv/api/rest/countdown/")
                        .addHeader("Authorization", "Bearer " + AccessToken)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    Response response = client.newCall(request).execute();
                    return Objects.requireNonNull(response.body()).string();
                } catch(Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String r) {
                super.onPostExecute(r);

                if(r != null && !r.isEmpty()) {
                    boolean validJSON = isJSONValid(r);
                    if(!validJSON) return;

                    try {
                        JSONObject jsonObject = new JSONObject(r);
                        String now = null, estimated = null;

                        // Only responses that contain now are cached, so the cache always holds a
                        // response from a countdown call that included a server time.
                        if(jsonObject.has("now")) {
                            cacheCountDown(jsonObject);
                            now = jsonObject.getString("now");
                        }

                        if(jsonObject.has("estimated"))
                            estimated = jsonObject.getString("estimated");

                        if(now != null && estimated != null) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date nowDate = simpleDateFormat.parse(now);
                            Date endDate = simpleDateFormat.parse(estimated);
                            if(nowDate != null && endDate != null) {
                                // Both cards are made visible here, and changeStates then hides
                                // the one that does not apply.
                                progressBar.setVisibility(View.GONE);
                                containerTypeOngoing.setVisibility(View.VISIBLE);
                                containerTypeNotStarted.setVisibility(View.VISIBLE);
                                int nowComparedToEnd = nowDate.compareTo(endDate);
                                // Equal times count as not started; startCountdownTimer then sees
                                // a zero gap and shows zeros.
                                if(nowComparedToEnd <= 0) {
                                    startCountdownTimer(now, estimated);
                                    String[] temp = estimated.split("T");
                                    // The substring keeps the first eight characters after T,
                                    // which is HH:mm:ss, so the time part must have at least eight
                                    // characters.
                                    String date = temp[0] + " " +temp[1].substring(0, 8);
                                    getIPOOngoingStatusRequest(true, date);
                                    changeStates(TYPE_NOT_STARTED);
                                } else {
                                    getIPOOngoingStatusRequest(false, "");
                                    changeStates(TYPE_ONGOING);
                                }
                            }
                        }
                    } catch(JSONException | ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    @SuppressLint("SetTextI18n")
    private void buildProgressResponse(JSONObject jsonObject, String estimated) throws JSONException {
        int totalQuantity = jsonObject.getInt("final");
        int unitPrice = jsonObject.getInt("unit_price");
        String endDateTime = jsonObject.getString("end_date");
        String[] endDateSeparated = endDateTime.split("T");

        countdownQuantity.setText(""+totalQuantity);
        countdownEndDate.setText(endDateSeparated[0] + " " + endDateSeparated[1]);
        countdownStartDate.setText(estimated);
        countdownPrice.setText(unitPrice+"₮");
    }

    /**
     * Replays a cached countdown against the device clock instead of the cached server now. The
     * page therefore moves from not started to ongoing by local time, and a cached progress
     * response is reused when present.
     */
    private void buildCountdownResponse(String response) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            JSONObject jsonObject = new JSONObject(response);
            String now = simpleDateFormat.format(Calendar.getInstance().getTime());

            String estimated = null;
            if(jsonObject.has("estimated"))
                estimated = jsonObject.getString("estimated");

            if(estimated != null) {
                Date nowDate = simpleDateFormat.parse(now);
                Date endDate = simpleDateFormat.parse(estimated);
                if(nowDate != null && endDate != null) {
                    progressBar.setVisibility(View.GONE);
                    containerTypeOngoing.setVisibility(View.VISIBLE);
                    containerTypeNotStarted.setVisibility(View.VISIBLE);
                    int nowComparedToEnd = nowDate.compareTo(endDate);
                    if(nowComparedToEnd <= 0) {
                        startCountdownTimer(now, estimated);

                        String progressResponse = sharedPref.getString("PROGRESS_RESPONSE", "");

                        String[] temp = estimated.split("T");
                        String date = temp[0] + " " +temp[1].substring(0, 8);

                        if(progressResponse.isEmpty()) {
                            getIPOOngoingStatusRequest(true, date);
                        } else
                            buildProgressResponse(new JSONObject(progressResponse), date);

                        changeStates(TYPE_NOT_STARTED);
                    } else {
                        getIPOOngoingStatusRequest(false, "");
                        changeStates(TYPE_ONGOING);
                    }
                }
            }
        } catch(JSONException | ParseException e) {
            // A cached value that no longer parses triggers a fresh request; that request
            // overwrites the cache only if it carries now.
            e.printStackTrace();
            getIPOEstimatedTimeRequest();
        }
    }

    /**
     * Stores the whole response text; onResume later prefers it over the network.
     */
    private void cacheCountDown(JSONObject response) {
        editor.putString("COUNTDOWN_RESPONSE", response.toString());
        editor.apply();
    }

    private void cacheProgressResponse(JSONObject response) {
        editor.putString("PROGRESS_RESPONSE", response.toString());
        editor.apply();
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array; anything else returns
     * false.
     */
    private static boolean isJSONValid(String response) {
        try {
            new JSONObject(response);
        } catch(JSONException e1) {
            try {
                new JSONArray(response);
            } catch(JSONException e2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The label decides the action. The open label opens the file at the stored path, and any
        // other label, including the downloading label, queues a new download.
        switch (v.getId()) {
            case R.id.btn_download_prospectus:
                if(btnTextPro.getText().equals("Нээх")) openPdf(new File(filePathPRO));
                else enqueueDownloadPRO();
                break;
            case R.id.btn_download_esg:
                if(btnTextESG.getText().equals("Нээх")) openPdf(new File(filePathESG));
                else enqueueDownloadESG();
                break;
        }
    }

    /**
     * Builds the target as the directory from Data.getSaveDir plus a cu_ipo folder and the name
     * Data.getNameFromUrl gives for the URL. The path is recorded before enqueuing so the
     * completed observer can save it.
     */
    private void enqueueDownloadPRO() {
        String url = Constants.BACKEND + "/static/uploads/investment_overview.pdf";
        String filePath = Data.getSaveDir(requireContext()) + "/cu_ipo/" +
                Data.getNameFromUrl(url);
        filePathPRO = filePath;
        downloadRequestPRO = new com.tonyodev.fetch2.Request(url, filePath);
        downloadRequestPRO.setExtras(getExtrasForRequest());
        // The observer is attached before enqueue so the first events reach it. The success
        // callback swaps in the request Fetch returns, and a failure shows a toast without
        // resetting the label.
        fetch.attachFetchObserversForDownload(downloadRequestPRO.getId(), downloadFetchObserverPRO)
                .enqueue(downloadRequestPRO, updatedRequest -> downloadRequestPRO = updatedRequest,
                error -> Toast.makeText(getContext(), "Алдаа гарлаа, дахин оролдоно уу.", Toast.LENGTH_SHORT).show());
    }

    /**
     * Same flow as the prospectus download, but for the ESG report, with its own request, path
     * field and observer.
     */
    private void enqueueDownloadESG() {
        String url = Constants.BACKEND + "/static/uploads/esg_report.pdf";
        String filePath = Data.getSaveDir(requireContext()) + "/cu_ipo/" + Data.getNameFromUrl(url);
        filePathESG = filePath;
        downloadRequestESG = new com.tonyodev.fetch2.Request(url, filePath);
        downloadRequestESG.setExtras(getExtrasForRequest());
        fetch.attachFetchObserversForDownload(downloadRequestESG.getId(), downloadFetchObserverESG)
                .enqueue(downloadRequestESG, updatedRequest -> downloadRequestESG = updatedRequest,
                error -> Toast.makeText(getContext(), "Алдаа гарлаа, дахин оролдоно уу.", Toast.LENGTH_SHORT).show());
    }

    /**
     * Each call builds a new MutableExtras with the same six fixed values, so every request gets
     * its own extras object.
     */
    private Extras getExtrasForRequest() {
        MutableExtras extras = new MutableExtras();
        extras.putBoolean("testBoolean", true);
        extras.putString("testString", "test");
        extras.putFloat("testFloat", Float.MIN_VALUE);
        extras.putDouble("testDouble", Double.MIN_VALUE);
        extras.putInt("testInt", Integer.MAX_VALUE);
        extras.putLong("testLong", Long.MAX_VALUE);
        return extras;
    }

    /**
     * Hides the host activity's app bar, tabs and bottom button so the PDF view fills the screen;
     * the casts need the host to be ActivityMyIpo.
     */
    private void openPdf(File file) {
        ((ActivityMyIpo)requireActivity()).appBarLayout.setVisibility(View.GONE);
        ((ActivityMyIpo)requireActivity()).tabLayout.setVisibility(View.GONE);
        ((ActivityMyIpo)requireActivity()).bottomActionButton.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromFile(file)
                .load();
    }

    /**
     * Undoes openPdf in the reverse order; the back callback calls it whenever the PDF view is
     * shown.
     */
    private void closePdf() {
        pdfView.setVisibility(View.GONE);
        ((ActivityMyIpo)requireActivity()).appBarLayout.setVisibility(View.VISIBLE);
        ((ActivityMyIpo)requireActivity()).tabLayout.setVisibility(View.VISIBLE);
        ((ActivityMyIpo)requireActivity()).bottomActionButton.setVisibility(View.VISIBLE);
    }
}
