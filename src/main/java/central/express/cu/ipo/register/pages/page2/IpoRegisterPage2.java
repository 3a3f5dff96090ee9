/*
 * Hosts the second registration page: a vertical RecyclerView driven by an
 * InputFieldsRecyclerAdapter that shares the activity's ViewModelPage2. getRefillDataFromShared
 * fills the adapter with five text rows, prefilled from the JSON stored under response_from_page1
 * when it parses. It then starts a background fetch of the user's saved addresses, which arrive
 * later as address rows after the text rows. The fragment adds no rows until
 * getRefillDataFromShared runs; each call appends, and nothing here clears the adapter.
 */
package central.express.cu.ipo.register.pages.page2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.ipo.register.viewmodel.Page2Model;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IpoRegisterPage2 extends Fragment {

    /**
     * Created once in onCreate and handed to every view built in onCreateView, so the rows it
     * holds are kept when the view is rebuilt.
     */
    private InputFieldsRecyclerAdapter adapter;
    private OkHttpClient client;
    private Request request;

    public IpoRegisterPage2() {
    }

    public static IpoRegisterPage2 newInstance() {
        return new IpoRegisterPage2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the activity scopes the adapter's shared view model to it; the fragment is
        // attached by this point, so requireActivity does not throw.
        adapter = new InputFieldsRecyclerAdapter(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ipo_register_page2, container, false);
        RecyclerView inputFieldContainer = view.findViewById(R.id.input_fields);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        inputFieldContainer.setLayoutManager(layoutManager);
        inputFieldContainer.setAdapter(adapter);
        return view;
    }

    /**
     * Rows are added in a fixed order (last name, first name, register number, email, phone)
     * because the adapter picks each preference key from the row's position. The address request
     * starts only after these five are added, so address rows land after them.
     */
    public void getRefillDataFromShared() throws JSONException {
        SharedPreferences page1Data = requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String data = page1Data.getString("response_from_page1", "");
        // A missing entry reads as the empty default and drops to the blank rows at the end.
        if (!data.isEmpty()) {

            // A key missing from the saved JSON gets a blank row, so every row keeps the position
            // of the preference key the adapter writes for it.
            if (isJSONValid(data)) {
                List<Page2Model> page2ModelsList = new ArrayList<>();
                // isJSONValid also accepts a top-level array, but this constructor needs an
                // object; for an array it throws JSONException, which leaves through the throws
                // clause before any row is added or the address request starts.
                JSONObject jo = new JSONObject(data);

                //last name
                if (jo.has("last_name")) {
                    String last_name = jo.getString("last_name");
                    page2ModelsList.add(new Page2Model("Овог", last_name, InputFieldsRecyclerAdapter.TYPE_FIELD));
                } else {
                    page2ModelsList.add(new Page2Model("Овог", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                }
                //first name
                if (jo.has("first_name")) {
                    String first_name = jo.getString("first_name");
                    page2ModelsList.add(new Page2Model("Нэр", first_name, InputFieldsRecyclerAdapter.TYPE_FIELD));
                } else {
                    page2ModelsList.add(new Page2Model("Нэр", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                }

                //user's registry number
                if (jo.has("register_number")) {
                    String registry_number = jo.getString("register_number");
                    page2ModelsList.add(new Page2Model("Регистерийн дугаар", registry_number, InputFieldsRecyclerAdapter.TYPE_FIELD));
                } else {
                    page2ModelsList.add(new Page2Model("Регистерийн дугаар", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                }
                //user's email
                if (jo.has("email")) {
                    String e_mail = jo.getString("email");
                    page2ModelsList.add(new Page2Model("И-мэйл хаяг", e_mail, InputFieldsRecyclerAdapter.TYPE_FIELD));
                } else {
                    page2ModelsList.add(new Page2Model("И-мэйл хаяг", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                }
                //user's phone number
                if (jo.has("phone_number")) {
                    String phone_number = jo.getString("phone_number");
                    page2ModelsList.add(new Page2Model("Утасны дугаар", phone_number, InputFieldsRecyclerAdapter.TYPE_FIELD));
                } else {
                    page2ModelsList.add(new Page2Model("Утасны дугаар", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                }

                addItemToInputFields(page2ModelsList);
            } else {
                List<Page2Model> page2ModelsList = new ArrayList<>();

                page2ModelsList.add(new Page2Model("Овог", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                page2ModelsList.add(new Page2Model("Нэр", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                page2ModelsList.add(new Page2Model("Регистерийн дугаар", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                page2ModelsList.add(new Page2Model("И-мэйл хаяг", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
                page2ModelsList.add(new Page2Model("Утасны дугаар", "", InputFieldsRecyclerAdapter.TYPE_FIELD));

                addItemToInputFields(page2ModelsList);
            }
        } else {
            List<Page2Model> page2ModelsList = new ArrayList<>();

            page2ModelsList.add(new Page2Model("Овог", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
            page2ModelsList.add(new Page2Model("Нэр", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
            page2ModelsList.add(new Page2Model("Регистерийн дугаар", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
            page2ModelsList.add(new Page2Model("И-мэйл хаяг", "", InputFieldsRecyclerAdapter.TYPE_FIELD));
            page2ModelsList.add(new Page2Model("Утасны дугаар", "", InputFieldsRecyclerAdapter.TYPE_FIELD));

            addItemToInputFields(page2ModelsList);
        }
        getAddressList();
    }

    /**
     * Returns true when the text parses as either a JSON object or a JSON array, and discards the
     * parsed result. For example, "{}" and "[]" pass, while plain text fails both parses and
     * returns false.
     */
    private static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            // a valid JSONArray counts as well
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public void addItemToInputFields(@Nullable List<Page2Model> page2ModelsList) {
        // A null list adds nothing; each item goes through addItem separately, so the adapter gets
        // one insert notification per row.
        if (page2ModelsList != null) {
            for (int i = 0; i < page2ModelsList.size(); i++) {
                Page2Model p = page2ModelsList.get(i);
                adapter.addItem(p);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void getAddressList() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the background step. The token is copied out of
                // the first stored User before the Realm is closed, since managed Realm objects
                // can't be read after close.
                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();
                client = new okhttp3.OkHttpClient();
                String access_token = user.getToken();
                realm.close();
                request = new Request.Builder()
                        .url(Constants.SHOP + "/nv/api/rest/user/addresses")
                        .addHeader("Authorization", "Bearer " + access_token) // add request headers
                        .addHeader("Content-Type", "application/json")
                        .build();

            }

            @Override
            protected String doInBackground(Void... voids) {
                String response = "";
                try {
                    // The synchronous execute call runs on the task's background thread, using the
                    // client and request set in onPreExecute.
                    okhttp3.ResponseBody responseBody = client
                            .newCall(request)
                            .execute()
                            .body();
                    // A missing body throws here; that and any network failure are caught below
                    // and leave the result empty, which onPostExecute ignores.
                    Objects.requireNonNull(responseBody);
                    response = responseBody.string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                JSONArray jsonArray = null;
                // Runs on the main thread, so rows can be added to the adapter directly.
                if (s != null && !s.isEmpty()) {
                    boolean isValid = isJSONValid(s);
                    if (isValid) {
                        try {
                            // Only a top-level array yields rows; a JSON object passes isJSONValid
                            // but throws here and is caught, adding nothing.
                            jsonArray = new JSONArray(s);
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Page2Model p = new Page2Model(InputFieldsRecyclerAdapter.TYPE_ADDRESS);
                                if (jsonObject.has("address_id")) {
                                    p.addressId = jsonObject.getInt("address_id");
                                }
                                if (jsonObject.has("desc")) {
                                    p.addressDesc = jsonObject.getString("desc");
                                }
                                // An is_default of 1 selects the address; when the key is absent,
                                // only the first element is selected. For example,
                                // [{"desc":"A"},{"desc":"B"}] selects A, while
                                // [{"is_default":0},{"is_default":1}] selects the second.
                                if (jsonObject.has("is_default")) {
                                    p.addressIsSelected = jsonObject.getInt("is_default") == 1;
                                }else{
                                    p.addressIsSelected = i == 0;
                                }
                                adapter.addItem(p);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }.execute();

    }
}
