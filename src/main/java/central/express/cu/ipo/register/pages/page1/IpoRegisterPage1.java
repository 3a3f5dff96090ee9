/*
 * Lets the user pick front and rear photos of an ID card from the camera or the gallery and shows
 * them. It reports which image paths are ready through a list in the activity-scoped
 * ViewModelPage1, which the activity reads to enable its continue button. A picked front image is
 * stored as Base64 in shared preferences and uploaded as multipart form data to the user info
 * endpoint. Its path joins the list only when the server answers with a JSON object that has no
 * message key, and that answer is saved for later pages. A picked rear image is stored and added
 * at once. The remove buttons restore the placeholder and take the matching path back out, finding
 * it by the path saved in preferences.
 */
package central.express.cu.ipo.register.pages.page1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import carbon.widget.FrameLayout;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomLoadingDialog;
import central.express.cu.ipo.register.viewmodel.ViewModelPage1;
import central.express.cu.model.User;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.github.drjacky.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IpoRegisterPage1 extends Fragment implements View.OnClickListener {

    public static final MediaType JSON
            = MediaType.get("application/json; charset=utf-8");
    /**
     * Shared by all instances. Each upload sets both in onPreExecute just before doInBackground
     * reads them.
     */
    private static OkHttpClient client;
    private static Request request;
    private ViewModelPage1 viewModelRegisterIpo;
    private ImageView idCardImage;
    private ImageView idCardImageBack;
    private ActivityResultLauncher<Intent> launcher;
    private ActivityResultLauncher<Intent> launcherBack;
    private FrameLayout btnUploadCamera;
    private FrameLayout btnUploadGallery;
    private FrameLayout btnRemoveImage;
    private FrameLayout btnUploadCameraBack;
    private FrameLayout btnUploadGalleryBack;
    private FrameLayout btnRemoveImageBack;
    private CustomLoadingDialog customLoadingDialog;

    public static IpoRegisterPage1 newInstance() {
        IpoRegisterPage1 fragment = new IpoRegisterPage1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One editor is created here and captured by both result callbacks, which apply it after
        // each write.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // On success the front image is shown, the buttons flip to the remove state,
                    // its Base64 JPEG is stored under front_image, and the file is sent to the
                    // server; the path reaches the view model only after the server accepts it.
                    // Result code 64 clears front_image and shows an error toast. Any other code,
                    // such as a cancel, changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        final Uri imageUri = Objects.requireNonNull(result.getData()).getData();
                        Picasso.get().load(imageUri).into(idCardImage);
                        toggleIDCardButtonStates();
                        String stringFile = base64FromUri(imageUri);
                        editor.putString("front_image", stringFile);
                        editor.apply();
                        getUserInfoFromIDCardImage(imageUri.getPath(), stringFile);
                    } else if (result.getResultCode() == 64) {
                        String stringFile = "";
                        editor.putString("front_image", stringFile);
                        editor.apply();
                        Toast.makeText(getContext(), "Алдаа гарлаа, дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
                    }
                });
        launcherBack = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Unlike the front image, the rear image is added to the view model at once
                    // without a server check, and its path and file name are saved for the remove
                    // button.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        final Uri imageUri = Objects.requireNonNull(result.getData()).getData();
                        Picasso.get().load(imageUri).into(idCardImageBack);
                        toggleIDBackCardButtonStates();
                        editor.putString("rear_image", base64FromUri(imageUri));
                        editor.apply();

                        // The last path segment is the file name, so a path ending in /card.jpg
                        // yields card.jpg.
                        String[] groups = imageUri.getPath().split("/");
                        editor.putString("FILE_PATH_REAR", imageUri.getPath());
                        editor.putString("FILE_NAME_REAR", groups[groups.length - 1]);
                        editor.apply();

                        updateRegistrationViewModel(imageUri.getPath(), -1);
                    } else if (result.getResultCode() == 64) {
                        String stringFile = "";
                        editor.putString("rear_image", stringFile);
                        editor.apply();
                        Toast.makeText(getContext(), "Алдаа гарлаа, дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
                    }
                });
        // Created before any callback can fire. The same list object is what setValue hands to the
        // view model.
        imagePathList = new ArrayList<>();
        // Scoped to the activity, so this page and RegisterIpoUser share one ViewModelPage1.
        viewModelRegisterIpo = new ViewModelProvider(requireActivity()).get(ViewModelPage1.class);
    }

    private List<String> imagePathList;

    /**
     * An empty string means remove: the entry at updatePosition goes out if it is in range, so an
     * index of -1 from a failed lookup removes nothing. Any other string is appended, with no
     * duplicate check. Either way the same list is posted again, which notifies the activity's
     * observer. Example: removing index 0 from [front, rear] posts [rear], size 1, so page 1
     * counts as incomplete.
     */
    private void updateRegistrationViewModel(String getDataToUpdate, int updatePosition) {
        if (getDataToUpdate.isEmpty()) {
            if (!imagePathList.isEmpty()) {
                if (updatePosition >= 0 && updatePosition < imagePathList.size()) {
                    imagePathList.remove(updatePosition);
                }
            }
        } else {
            imagePathList.add(getDataToUpdate);
        }
        viewModelRegisterIpo.getRegisterModel().setValue(imagePathList);
    }

    /**
     * Flips the camera and gallery buttons, then sets the remove button opposite to the gallery
     * button's new state, so remove shows exactly when the upload buttons are hidden.
     */
    private void toggleIDCardButtonStates() {
        btnUploadCamera.setVisibility(btnUploadCamera.isVisible() ? View.GONE : View.VISIBLE);
        btnUploadGallery.setVisibility(btnUploadGallery.isVisible() ? View.GONE : View.VISIBLE);
        btnRemoveImage.setVisibility(btnUploadGallery.isVisible() ? View.GONE : View.VISIBLE);
    }

    private void toggleIDBackCardButtonStates() {
        btnUploadCameraBack.setVisibility(btnUploadCameraBack.isVisible() ? View.GONE : View.VISIBLE);
        btnUploadGalleryBack.setVisibility(btnUploadGalleryBack.isVisible() ? View.GONE : View.VISIBLE);
        btnRemoveImageBack.setVisibility(btnUploadGalleryBack.isVisible() ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ipo_register_page1, container, false);
        idCardImage = view.findViewById(R.id.idcard_image);
        idCardImageBack = view.findViewById(R.id.idcard_back_image);

        FrameLayout idCardContainer = view.findViewById(R.id.idcard_container);
        FrameLayout idCardBackContainer = view.findViewById(R.id.idcard_back_container);
        // Both card containers and the warning box get layout params from the same helper; the
        // warning box keeps a wrap-content height.
        idCardContainer.setLayoutParams(Util.getLayoutParamsForIdCardContainer(requireActivity()));
        idCardBackContainer.setLayoutParams(Util.getLayoutParamsForIdCardContainer(requireActivity()));

        LinearLayout warningContainer = view.findViewById(R.id.warning_container);
        warningContainer.setLayoutParams(Util.getLayoutParamsForIdCardContainer(requireActivity(), ViewGroup.LayoutParams.WRAP_CONTENT));

        btnUploadCamera = view.findViewById(R.id.btn_img_upload_camera);
        btnUploadGallery = view.findViewById(R.id.btn_img_upload_gallery);
        btnRemoveImage = view.findViewById(R.id.btn_remove_img);
        // All six buttons share this fragment's onClick, which dispatches by view id.
        btnUploadCamera.setOnClickListener(this);
        btnUploadGallery.setOnClickListener(this);
        btnRemoveImage.setOnClickListener(this);

        btnUploadCameraBack = view.findViewById(R.id.btn_back_img_upload_camera);
        btnUploadGalleryBack = view.findViewById(R.id.btn_back_img_upload_gallery);
        btnRemoveImageBack = view.findViewById(R.id.btn_remove_back_img);
        btnUploadCameraBack.setOnClickListener(this);
        btnUploadGalleryBack.setOnClickListener(this);
        btnRemoveImageBack.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every picker intent crops to a 16:9 ratio and caps the result at 1080 by 1080. Camera
        // and gallery differ only in the image source, and front and rear only in which launcher
        // receives the result.
        switch (v.getId()) {
            case R.id.btn_img_upload_gallery:
                Intent imagePicker = ImagePicker.Companion.with(requireActivity())
                        .crop(16f, 9f)
                        .maxResultSize(1080, 1080, true)
                        .galleryOnly()
                        .createIntent();
                launcher.launch(imagePicker);
                break;
            case R.id.btn_img_upload_camera:
                imagePicker = ImagePicker.Companion.with(requireActivity())
                        .crop(16f, 9f)
                        .maxResultSize(1080, 1080, true)
                        .cameraOnly()
                        .createIntent();
                launcher.launch(imagePicker);
                break;
            case R.id.btn_remove_img:
                Picasso.get().load(R.mipmap.ic_background_idcard).into(idCardImage);
                toggleIDCardButtonStates();
                // The front path is in the list only once the server has accepted it, so it is
                // removed by its value, not by its place.
                updateRegistrationViewModel("", imagePathList.indexOf(requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE).getString("FILE_PATH", "")));
                break;
            case R.id.btn_back_img_upload_camera:
                imagePicker = ImagePicker.Companion.with(requireActivity())
                        .crop(16f, 9f)
                        .maxResultSize(1080, 1080, true)
                        .cameraOnly()
                        .createIntent();
                launcherBack.launch(imagePicker);
                break;
            case R.id.btn_back_img_upload_gallery:
                imagePicker = ImagePicker.Companion.with(requireActivity())
                        .crop(16f, 9f)
                        .maxResultSize(1080, 1080, true)
                        .galleryOnly()
                        .createIntent();
                launcherBack.launch(imagePicker);
                break;
            case R.id.btn_remove_back_img:
                Picasso.get().load(R.mipmap.ic_background_idcard).into(idCardImageBack);
                toggleIDBackCardButtonStates();
                // The rear path is looked up by the value saved under FILE_PATH_REAR when it was
                // picked.
                updateRegistrationViewModel("", imagePathList.indexOf(requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE).getString("FILE_PATH_REAR", "")));
                break;
        }
    }

    /**
     * Decodes the picked image, recompresses it as JPEG at quality 50 and returns it
     * Base64-encoded; an IOException while loading yields an empty string.
     */
    private String base64FromUri(Uri imageUri) {
        Bitmap bitmap = null;
        String encodedImage = "";
        try {
            bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), imageUri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedImage;
    }

    /**
     * The upload runs in three phases. onPreExecute, on the main thread, shows the loading dialog
     * and builds the request. doInBackground runs the call off the main thread. onPostExecute
     * decides whether the front image counts.
     */
    private void getUserInfoFromIDCardImage(final String imagePath, String stringFile) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                customLoadingDialog = new CustomLoadingDialog("Бид таны мэдээллийг шалгаж байна. Түр хүлээнэ үү");
                customLoadingDialog.show(requireActivity().getSupportFragmentManager(), "");
                // The bearer token comes from the first User stored in Realm.
                User realmUser = Realm.getInstance(MyApplication.realmConfig).where(User.class).findFirst();
                client = new OkHttpClient();
                String access_token = realmUser.getToken();

                JSONObject json = new JSONObject();

                // The file is sent as the image_front form part under its own file name.
                RequestBody requestBody = RequestBody.create(new File(imagePath), MediaType.parse("image/*"));
                String[] groups = imagePath.split("/");

                RequestBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("image_front", groups[groups.length - 1], requestBody)
                        .build();

                SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The path is saved before the upload, so once the server accepts it the remove
                // button can find it in the list.
                editor.putString("FILE_PATH", imagePath);
                editor.putString("FILE_NAME", groups[groups.length - 1]);
                editor.apply();

                // Posted to the user info path under Constants.APP, with the token in a bearer
                // Authorization header.
                request = new Request.Builder().url(Constants.APP + "/nv/api/rest/userinfo/")
                        .addHeader("Authorization", "Bearer " + access_token)
                        .addHeader("Content-Type", "application/json")
                        .post(formBody)
                        .build();
            }

            @Override
            protected String doInBackground(Void... voids) {
                String string;
                // Any failure, network, refused request or body, becomes "", which onPostExecute
                // treats as not accepted.
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    assert body != null;
                    string = response.isSuccessful() ? body.string() : "";
                } catch (Exception e) {
                    string = "";
                    e.printStackTrace();
                }
                return string;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // An answer that arrives after the page has left its activity (a rotation, or the
                // screen closed) is dropped.
                if (!isAdded()) return;
                // True only for non-empty text that parses as a JSON object or a JSON array.
                boolean isJsonObject = !(s == null || s.isEmpty()) && IpoRegisterPage1.isJSONValid(s);
                SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                try {
                    // An empty or non-object response throws here and is treated in the catch
                    // below like a rejected image.
                    JSONObject jsonObject = new JSONObject(s);
                    // A message key is taken as the server refusing the image: the saved response
                    // is cleared and nothing is added to the list.
                    if (jsonObject.has("message")) {
                        editor.putString("response_from_page1", "");
                        editor.apply();
                        Toast.makeText(requireActivity(), "Алдаа гарлаа, та зургын чанараа шалгаад дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                    } else if (isJsonObject) {
                        // The full answer is kept for later pages, and only at this point does the
                        // front path join the view model list.
                        editor.putString("response_from_page1", s);
                        editor.apply();
                        updateRegistrationViewModel(imagePath, -1);
                    } else {
                        editor.putString("response_from_page1", "");
                        editor.apply();
                        Toast.makeText(requireActivity(), "Алдаа гарлаа, та зургын чанараа шалгаад дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    editor.putString("response_from_page1", "");
                    editor.apply();
                    Toast.makeText(requireActivity(), "Алдаа гарлаа, та зургын чанараа шалгаад дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after each outcome that gets past the isAdded check, whether success
                // or failure.
                customLoadingDialog.dismiss();
            }
        }.execute();
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array; anything else returns
     * false.
     */
    private static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the file in append mode, so each call adds the text and a line break at the end. A
     * missing file is created first, and I/O errors are only printed.
     */
    public void appendLog(String fileName, String text) {
        File logFile = new File(fileName);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
