/*
 * A fragment for one page of a registration flow that lists the brokers a user can pick and
 * submits an account-creation form. setProfileDataToPage3 copies profile values from shared
 * preferences into fields, then getBrokerList fetches the user's broker registration state. It
 * rebuilds the RecyclerView adapter from that answer as one header row plus broker rows, each
 * carrying those profile values. connectAccountRequest posts a multipart form with two image files
 * and the chosen row's fields, then shows a result dialog that records an accountCreated flag and
 * finishes the activity. Both requests take the bearer token of the first Realm User, and both
 * show the loader for as long as they run.
 */
package central.express.cu.ipo.register.pages.page3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.ipo.register.viewmodel.Page3Model;
import central.express.cu.ipo.register.viewmodel.ViewModelPage3;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IpoRegisterPage3 extends Fragment {
    /**
     * Assigned in onCreate. Read by setProfileDataToPage3 and by the dialog listeners in
     * connectAccountRequest, which write the accountCreated flag.
     */
    private SharedPreferences sharedPref;

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance.
     * It is only passed on to the adapter here.
     */
    private ViewModelPage3 viewModelPage3;

    /**
     * Shown in each task's onPreExecute and hidden in its onPostExecute. It exists only after
     * onCreateView, so neither request may start before the view is built.
     */
    private ProgressBar loader;

    /**
     * Shared by both tasks here. Each onPreExecute rebuilds these on the main thread, and its
     * doInBackground sends the request that same task built.
     */
    private static OkHttpClient client;
    private static Request request;

    /**
     * Created in onCreateView. getBrokerList clears it and refills it on every successful reply.
     */
    private BrokerListAdapter brokerListAdapter;

    /**
     * Copied from preferences by setProfileDataToPage3 and stamped onto every broker row. A
     * missing key leaves an empty string, not null.
     */
    private String lastName;
    private String firstName;
    /**
     * Besides filling the rows, this value is appended to the broker query URL in getBrokerList.
     */
    private String registerNumber;
    private String phoneNumber;
    private String emailAddress;
    private String imageFront;
    private String imageBack;

    /**
     * The arguments Bundle is empty, so the fragment takes all of its input from preferences, the
     * view model and later method calls.
     */
    public static IpoRegisterPage3 newInstance() {
        IpoRegisterPage3 fragment = new IpoRegisterPage3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same preference file is read again in connectAccountRequest for the image paths, and
        // it is written with the accountCreated flag.
        sharedPref = requireActivity().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Using requireActivity() as the owner rather than the fragment is what lets this view
        // model be shared across the activity.
        viewModelPage3 = new ViewModelProvider(requireActivity()).get(ViewModelPage3.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ipo_register_page3, container, false);

        loader = view.findViewById(R.id.loader);

        RecyclerView brokers = view.findViewById(R.id.brokers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brokers.setLayoutManager(linearLayoutManager);
        // The adapter gets the activity-scoped view model, which is how a selection in the list
        // can reach code outside this fragment.
        brokerListAdapter = new BrokerListAdapter(requireActivity(), viewModelPage3);
        brokers.setAdapter(brokerListAdapter);

        return view;
    }

    /**
     * Must run after onCreate and onCreateView, because getBrokerList uses sharedPref, loader and
     * brokerListAdapter. Reading the fields first matters too: the task's onPostExecute copies
     * them into rows when the reply arrives.
     */
    public void setProfileDataToPage3() {
        lastName = sharedPref.getString("last_name", "");
        firstName = sharedPref.getString("first_name", "");
        registerNumber = sharedPref.getString("register_number", "");
        emailAddress = sharedPref.getString("email", "");
        phoneNumber = sharedPref.getString("phone_number", "");
        imageFront = sharedPref.getString("front_image", "");
        imageBack = sharedPref.getString("rear_image", "");

        getBrokerList();
    }


    /**
     * Text fields come from the passed model, but the uploaded files come from the FILE_PATH,
     * FILE_NAME, FILE_PATH_REAR and FILE_NAME_REAR preference keys, not from model.imageFront or
     * model.imageBack.
     */
    public void connectAccountRequest(Page3Model model) {
        @SuppressLint("StaticFieldLeak")  AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            private Request taskRequest;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The token is read into a String before realm.close(), because Realm-managed
                // objects can't be read once their instance is closed.
                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                client = new OkHttpClient();
                String token = user.getToken();
                realm.close();

                SharedPreferences sharedPref = requireActivity().getSharedPreferences(
                        getString(R.string.preference_file_key), Context.MODE_PRIVATE);

                // Stays visible until onPostExecute hides it, whichever branch the reply takes.
                loader.setVisibility(View.VISIBLE);

                String filePath = sharedPref.getString("FILE_PATH", "");
                String fileName = sharedPref.getString("FILE_NAME", "");
                String fileRearPath = sharedPref.getString("FILE_PATH_REAR", "");
                String fileRearName = sharedPref.getString("FILE_NAME_REAR", "");
                Log.e("file path", filePath);
                Log.e("file name", fileName);

                // An OkHttp file body reads the file only when the request is written, so an
                // unreadable path fails inside doInBackground and ends up as an empty response.
                RequestBody body = RequestBody.create(new File(filePath), MediaType.parse("image/*"));
                RequestBody bodyRear = RequestBody.create(new File(fileRearPath), MediaType.parse("image/*"));

                // A FORM multipart body with two file parts and seven text parts. addressId goes
                // through String.valueOf, since form parts take strings.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("image_front", fileName, body)
                        .addFormDataPart("image_back", fileRearName, bodyRear)
                        .addFormDataPart("last_name", model.lastName)
                        .addFormDataPart("first_name", model.firstName)
                        .addFormDataPart("broker", model.brokerId)
                        .addFormDataPart("register_number", model.registerNumber)
                        .addFormDataPart("phone_number", model.phoneNumber)
                        .addFormDataPart("email", model.email)
                        .addFormDataPart("address_id", String.valueOf(model.addressId))
                        .build();

                // Built on the main thread. taskRequest keeps this task's own request, so
                // doInBackground sends it even if the other task overwrites the static field.
                taskRequest = request = new Request.Builder()
                        .url(Constants.IPO_API + "/nv/api/rest/account/create/")
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .post(requestBody)
                        .build();
            }

            @Override
            protected String doInBackground(Void... voids) {
                String response;
                try {
                    // A synchronous call on the background thread. requireNonNull turns a null
                    // body into an exception, so every failure, network or I/O, becomes "". The
                    // HTTP status is not checked, so an error status whose body is JSON still
                    // counts as a parsed reply.
                    response = Objects.requireNonNull(client.newCall(taskRequest).execute().body()).string();
                } catch (Exception e) {
                    e.printStackTrace();
                    response = "";
                }
                return response;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);

                boolean isValid = false;

                // Valid means the text parses as a JSON object or a JSON array, as decided by
                // isJSONValid.
                if (response == null || response.isEmpty()) {
                    isValid = false;
                } else {
                    isValid = isJSONValid(response);
                }

                Log.e("page3 response", response);

                // Hidden before any dialog is shown, so the loader never stays up behind a result
                // dialog.
                loader.setVisibility(View.GONE);

                if (isValid) {
                    if (isJSONValid(response)){
                        try {
                            // A top-level JSON array passes the checks above but throws here. It
                            // lands in the catch with only a stack trace and shows no dialog.
                            JSONObject jsonObject = new JSONObject(response);
                            // Success is judged only by the presence of an id key; its value is
                            // never read.
                            if (jsonObject.has("id")) {
                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Баярлалаа", "Таны данс амжилттай холбогдлоо.");
                                // Both the select and the cancel listener store accountCreated as
                                // true and finish the activity, so closing the success dialog
                                // either way ends the flow.
                                customDialog.setOnSelectAddressListener(() -> {
                                    // This sharedPref is the fragment field, because the
                                    // onPreExecute local is out of scope. It refers to the same
                                    // preference file.
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putBoolean("accountCreated", true);
                                    editor.apply();

                                    requireActivity().finish();
                                });
                                customDialog.setOnSelectAddressCancelListener(() -> {
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putBoolean("accountCreated", true);
                                    editor.apply();

                                    requireActivity().finish();
                                });
                                customDialog.show(getChildFragmentManager(), "");
                            } else {
                                // A JSON object without id shows an error dialog with no
                                // listeners, so the activity stays open and the user can submit
                                // again.
                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Уучлаарай", "Алдаа гарлаа, та мэдээллээ шалгаад дахин оролдоно уу");
                                customDialog.show(getChildFragmentManager(), "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Уучлаарай", "Алдаа гарлаа, та мэдээллээ шалгаад дахин оролдоно уу");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                } else {
                    // Empty or unparseable response. The cancel listener here stores the flag as
                    // false and finishes the activity.
                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Уучлаарай", "Алдаа гарлаа, та мэдээллээ шалгаад дахин оролдоно уу");
                    customDialog.setOnSelectAddressCancelListener(() -> {
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean("accountCreated", false);
                        editor.apply();

                        requireActivity().finish();
                    });

                    customDialog.show(getChildFragmentManager(), "");
                }
            }
        };

        asyncTask.execute();
    }

    /**
     * Issues a GET for the user's registered brokers and turns the reply into adapter rows. It
     * must be called after setProfileDataToPage3 has read registerNumber and the other profile
     * fields.
     */
    private void getBrokerList() {
        @SuppressLint("StaticFieldLeak")  AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            private Request taskRequest;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loader.setVisibility(View.VISIBLE);

                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                client = new OkHttpClient();
                String token = user.getToken();
                realm.close();

                // registerNumber is concatenated into the query as it is, so an empty preference
                // sends register_number with no value.
                taskRequest = request = new Request.Builder()
                        .url(Constants.IPO_API + "/nv/api/rest/registered/brokers?register_number=" + registerNumber)
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }

            @Override
            protected String doInBackground(Void... voids) {
                String response;
                try {
                    // Same failure handling as the account request: any exception, including a
                    // null body, yields "". onPostExecute treats that as invalid and shows the
                    // error dialog.
                    response = Objects.requireNonNull(client.newCall(taskRequest).execute().body()).string();
                } catch (Exception e) {
                    e.printStackTrace();
                    response = "";
                }
                return response;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);

                boolean isValid = false;

                if (response == null || response.isEmpty()) {
                    isValid = false;
                } else {
                    isValid = isJSONValid(response);
                }

                if (isValid) {
                    if (isJSONValid(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // An object without registered changes nothing: the list keeps its
                            // rows and no dialog is shown.
                            if (jsonObject.has("registered")) {
                                boolean isRegistered = jsonObject.getBoolean("registered");
                                // A missing or non-array brokers value throws before
                                // removeAllItems, so on that error the old rows stay untouched.
                                JSONArray jsonArray = jsonObject.getJSONArray("brokers");

                                // Cleared first so that repeated calls rebuild the list instead of
                                // appending duplicate rows.
                                brokerListAdapter.removeAllItems();

                                // Header item carrying the registration state
                                Page3Model model = new Page3Model(0);
                                model.setRegistered(isRegistered);

                                brokerListAdapter.addItem(model);

                                StringBuilder brokerNames = new StringBuilder();
                                if (isRegistered) {
                                    // Registered with a non-empty array gives one broker row per
                                    // entry that has an id. For example, two entries, one id
                                    // containing the tested substring and one not, give the header
                                    // plus one row of each broker. Two matching entries give two
                                    // identical rows.
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            // Entries without an id are skipped and add no row.
                                            if (object.has("id")) {
                                                String id = object.getString("id");

                                                // Any id that lacks the substring, even an unknown
                                                // one, becomes the other broker's row.
                                                if (id.contains("golomt")) {
                                                    brokerNames.append(" Голомт");
                                                    Page3Model golomtModel = new Page3Model(1);
                                                    golomtModel.brokerId = "golomtcapital";
                                                    golomtModel.lastName = lastName;
                                                    golomtModel.firstName = firstName;
                                                    golomtModel.registerNumber = registerNumber;
                                                    golomtModel.email = emailAddress;
                                                    golomtModel.phoneNumber = phoneNumber;
                                                    golomtModel.imageFront = imageFront;
                                                    golomtModel.imageBack = imageBack;
                                                    golomtModel.setBrokerName("'Голомт Капитал ҮЦК' ХХК");

                                                    brokerListAdapter.addItem(golomtModel);
                                                } else {
                                                    brokerNames = new StringBuilder(" Апекс");
                                                    Page3Model apexModel = new Page3Model(1);
                                                    apexModel.brokerId = "apexcapital";
                                                    apexModel.lastName = lastName;
                                                    apexModel.firstName = firstName;
                                                    apexModel.registerNumber = registerNumber;
                                                    apexModel.email = emailAddress;
                                                    apexModel.phoneNumber = phoneNumber;
                                                    apexModel.imageFront = imageFront;
                                                    apexModel.imageBack = imageBack;
                                                    apexModel.setBrokerName("'Апекс Капитал ҮЦК' ХХК");

                                                    brokerListAdapter.addItem(apexModel);
                                                }
                                            }
                                        }
                                    } else {
                                        // Registered but with an empty array offers both brokers
                                        // in a fixed order, the same as the unregistered case.
                                        Page3Model apexModel = new Page3Model(1);
                                        apexModel.setBrokerName("'Апекс Капитал ҮЦК' ХХК");
                                        apexModel.brokerId = "apexcapital";
                                        apexModel.lastName = lastName;
                                        apexModel.firstName = firstName;
                                        apexModel.registerNumber = registerNumber;
                                        apexModel.email = emailAddress;
                                        apexModel.phoneNumber = phoneNumber;
                                        apexModel.imageFront = imageFront;
                                        apexModel.imageBack = imageBack;

                                        Page3Model golomtModel = new Page3Model(1);
                                        golomtModel.setBrokerName("'Голомт Капитал ҮЦК' ХХК");
                                        golomtModel.brokerId = "golomtcapital";
                                        golomtModel.lastName = lastName;
                                        golomtModel.firstName = firstName;
                                        golomtModel.registerNumber = registerNumber;
                                        golomtModel.email = emailAddress;
                                        golomtModel.phoneNumber = phoneNumber;
                                        golomtModel.imageFront = imageFront;
                                        golomtModel.imageBack = imageBack;

                                        brokerListAdapter.addItem(apexModel);
                                        brokerListAdapter.addItem(golomtModel);
                                    }
                                } else {
                                    // Not registered always offers both broker rows, in the same
                                    // fixed order as above.
                                    Page3Model apexModel = new Page3Model(1);
                                    apexModel.setBrokerName("'Апекс Капитал ҮЦК' ХХК");
                                    apexModel.brokerId = "apexcapital";
                                    apexModel.lastName = lastName;
                                    apexModel.firstName = firstName;
                                    apexModel.registerNumber = registerNumber;
                                    apexModel.email = emailAddress;
                                    apexModel.phoneNumber = phoneNumber;
                                    apexModel.imageFront = imageFront;
                                    apexModel.imageBack = imageBack;

                                    Page3Model golomtModel = new Page3Model(1);
                                    golomtModel.setBrokerName("'Голомт Капитал ҮЦК' ХХК");
                                    golomtModel.brokerId = "golomtcapital";
                                    golomtModel.lastName = lastName;
                                    golomtModel.firstName = firstName;
                                    golomtModel.registerNumber = registerNumber;
                                    golomtModel.email = emailAddress;
                                    golomtModel.phoneNumber = phoneNumber;
                                    golomtModel.imageFront = imageFront;
                                    golomtModel.imageBack = imageBack;

                                    brokerListAdapter.addItem(apexModel);
                                    brokerListAdapter.addItem(golomtModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Уучлаарай", "Алдаа гарлаа, та мэдээллээ шалгаад дахин оролдоно уу");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                } else {
                    // An empty reply or one that does not parse shows an error dialog with no
                    // listeners, and the list keeps its previous rows.
                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Уучлаарай", "Алдаа гарлаа, та мэдээллээ шалгаад дахин оролдоно уу");
                    customDialog.show(getChildFragmentManager(), "");
                }

                // Placed after every branch, so the loader is hidden whether rows were added, a
                // dialog shown or an exception caught.
                loader.setVisibility(View.GONE);
            }
        };

        asyncTask.execute();
    }

    /**
     * Tries a JSON object first, then a JSON array, and returns true if either parses. For
     * example, "{}" and "[1]" give true, while "abc" fails both parses and gives false. The parsed
     * value is discarded, so callers parse the text again themselves.
     */
    private static boolean isJSONValid(String jsonString) {
        try {
            new JSONObject(jsonString);
        } catch (JSONException ex) {
            try {
                new JSONArray(jsonString);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
