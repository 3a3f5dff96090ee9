/*
 * Lets the signed-in user change their first and last name and their profile photo, and sends each
 * change to a GraphQL server through Apollo with a JWT header taken from the first User row in
 * Realm. Name edits are checked on every keystroke by isValid, which enables or greys out the save
 * button; saving sends ContactupdateMutation and, on an "ok" message, writes the names back into
 * Realm. Photo changes start from ChangeProfileImageDialog, which calls back onSelectImage or
 * onTakeCamera. The chosen or captured bitmap comes back through onActivityResult, is rotated and
 * downscaled there, and is passed to save, which uploads it as Base64 through SaveimageMutation
 * and stores the returned image URL on the User. Network callbacks run off the main thread, so
 * every UI and Realm step after a response is posted with runOnUiThread.
 */
package central.express.cu.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.ContactupdateMutation;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.SaveimageMutation;
import central.express.cu.dialogs.ChangeProfileImageDialog;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomLoadingDialog;
import central.express.cu.dialogs.interfaces.OnChangeImageListener;
import central.express.cu.model.User;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.facebook.CallbackManager;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfileEditActivity extends BaseActivity implements OnChangeImageListener {

    FrameLayout lastNameClearButton;
    FrameLayout firstNameClearButton;
    EditText lastNameEditText;
    EditText firstNameEditText;
    FrameLayout saveButton;
    TextView saveButtonText;
    ProgressBar saveButtonLoading;
    ImageView avatarImage;
    FrameLayout uploadImageButton;
    CallbackManager callbackManager;
    /**
     * Request codes tell results apart: PERMISSION_REQUEST_CODE tags the storage and camera
     * permission request, and the two request codes after it tag the camera and gallery activities
     * whose results return to onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int REQUEST_CAMERA_CODE = 504;
    private static final int REQUEST_GALLERY_CODE = 506;
    /**
     * Set by createImageFile before the camera starts; currentPhotoPath is the only one read
     * later, when onActivityResult decodes the full-size photo the camera wrote there.
     */
    private File imageFile;
    private String timeStamp;
    private String imageFileName;
    private String currentPhotoPath;

    /**
     * One client per activity instance aimed at Constants.BASE_DOMAIN; the Authorization header is
     * not set here but added to each mutation, so a token changed in Realm is picked up on the
     * next call.
     */
    ApolloClient apolloClient = ApolloClient.builder()
        .serverUrl(Constants.BASE_DOMAIN)
        .build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        setToolbar("");

        lastNameClearButton = findViewById(R.id.lastNameClearButton);
        firstNameClearButton = findViewById(R.id.firstNameClearButton);
        lastNameEditText = findViewById(R.id.lastNameEditText);
        firstNameEditText = findViewById(R.id.firstNameEditText);
        saveButton = findViewById(R.id.saveButton);
        saveButtonText = findViewById(R.id.saveButtonText);
        saveButtonLoading = findViewById(R.id.saveButtonLoading);
        avatarImage = findViewById(R.id.avatarImage);
        uploadImageButton = findViewById(R.id.uploadImageButton);

        // Runs the check once on the empty fields, then forces the button off; setting the stored
        // names into the fields below fires the text watchers from setEditTextConf, which call
        // isValid again and turn the button back on when both names are non-empty.
        isValid();
        saveButton.setEnabled(false);

        setEditTextConf();

        // Reads the first User and treats it as the signed-in user; the instance is closed once
        // the fields and avatar are filled, since nothing here uses it afterwards.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        lastNameEditText.setText(user.getLastName());
        firstNameEditText.setText(user.getFirstName());
        try {
            // Picasso loads the avatar asynchronously; the try keeps a failure while setting up
            // the request from stopping onCreate.
            Picasso.get()
                    .load(user.getImageUrl())
                    .into(avatarImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        realm.close();

        callbackManager = CallbackManager.Factory.create();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the label for the spinner and disables the button so a second tap cannot
                // send a duplicate mutation while this one is in flight; both callbacks undo this.
                saveButtonText.setVisibility(View.GONE);
                saveButtonLoading.setVisibility(View.VISIBLE);
                saveButton.setEnabled(false);


                String lastName = lastNameEditText.getText().toString();
                String firstName = firstNameEditText.getText().toString();


                // This Realm instance is opened on the main thread and stays open until a callback
                // closes it on the main thread too, because the response handler writes to the
                // same User object and Realm objects are bound to the thread that opened them.
                Realm realm = Realm.getInstance(MyApplication.realmConfig);
                User user = realm.where(User.class).findFirst();

                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Authorization", "JWT " + user.getToken());

                // Only the names come from the form; id, phone, email, birthday and gender are
                // resent as stored, so the server receives the full contact record with just the
                // two name fields changed.
                apolloClient.mutate(new
                    ContactupdateMutation(
                        user.getId(),
                        user.getMobilePhone(),
                        user.getEmail(),
                        firstName,
                        lastName,
                        user.getBirthday(),
                        user.getGender()
                    ))
                    .requestHeaders(RequestHeaders.builder().addHeaders(headerMap).build())
                    .enqueue(new ApolloCall.Callback<ContactupdateMutation.Data>() {
                        @Override
                        public void
                        onResponse(final
                            Response<ContactupdateMutation.Data>
                                response) {
                            try {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The button is restored before the result is checked, so
                                        // it is usable again whether the update succeeds or
                                        // returns errors.
                                        saveButtonText.setVisibility(View.VISIBLE);
                                        saveButtonLoading.setVisibility(View.GONE);
                                        saveButton.setEnabled(true);
                                        if (
                                            response.getData() != null && response.getData().contactupdate() != null
                                        ){
                                            // Trimming and lowercasing means replies such as "OK"
                                            // or " ok " also count as success.
                                            if (
                                                response.getData().contactupdate().message().trim().toLowerCase().equals(("ok"))
                                            ){

                                                // Writes the new names to the local User inside a
                                                // transaction so that screens reading Realm later
                                                // see the same names the server accepted.
                                                realm.beginTransaction();
                                                    user.setFirstName( firstName );
                                                    user.setLastName( lastName );
                                                realm.commitTransaction();


                                                CustomDialog customDialog = new CustomDialog(
                                                    CustomDialog.DIALOG_SUCCESS_,
                                                    "Амжилттай",
                                                    "Нэр амжилттай солигдлоо."
                                                );

                                                // Pressing OK on the success dialog closes this
                                                // screen.
                                                customDialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                                    @Override
                                                    public void onClickOk() {
                                                        finish();
                                                    }
                                                });

                                                customDialog.show(
                                                    getSupportFragmentManager(), "");
                                            }

                                        }
                                        else {
                                            // With no data, the first GraphQL error message is
                                            // shown; the try keeps an empty or absent error list
                                            // from crashing the UI thread.
                                            try {
                                                new
                                                    CustomDialog(
                                                        CustomDialog.DIALOG_ERROR,
                                                        "Анхаарулга",
                                                        response.getErrors().get(0).message()
                                                    )
                                                    .show(
                                                        getSupportFragmentManager(),
                                                        ""
                                                    );
                                            } catch(Exception e) { e.printStackTrace(); }
                                        }
                                        // Closes the instance opened in the click handler, on the
                                        // thread that opened it.
                                        realm.close();
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void
                        onFailure(ApolloException e) {
                            // Transport failures restore the button, close the Realm opened for
                            // this request, and show the exception message in an error dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveButtonText.setVisibility(View.VISIBLE);
                                    saveButtonLoading.setVisibility(View.GONE);
                                    saveButton.setEnabled(true);
                                    realm.close();
                                    try {
                                        new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхаарулга", e.getMessage())
                                            .show(getSupportFragmentManager(), "");
                                    } catch(Exception ex) { ex.printStackTrace(); }
                                }
                            });
                        }

                    });




            }
        });

        uploadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker();
            }
        });

    }

    /**
     * Wires both name fields the same way: the clear button shows only while its field has focus,
     * clearing empties the field, and every text change reruns isValid so the save button follows
     * the current contents.
     */
    void setEditTextConf() {
        lastNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastNameClearButton.setVisibility(View.VISIBLE);
                } else {
                    lastNameClearButton.setVisibility(View.GONE);
                }
            }
        });
        lastNameClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the field's text, so the text watcher below fires and
                // isValid disables the save button for the now-empty name.
                lastNameEditText.getText().clear();
            }
        });
        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        firstNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    firstNameClearButton.setVisibility(View.VISIBLE);
                } else {
                    firstNameClearButton.setVisibility(View.GONE);
                }
            }
        });
        firstNameClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstNameEditText.getText().clear();
            }
        });
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Valid only when both names have at least one character; for example, last name "" and first
     * name "Bat" gives false, which greys out and disables the save button. Whitespace counts as a
     * character, so a name of spaces passes.
     */
    boolean isValid() {
        String lastName = lastNameEditText.getText().toString();
        String firstName = firstNameEditText.getText().toString();
        boolean isValid = true;

        isValid = (isValid && lastName.length() != 0);
        isValid = (isValid && firstName.length() != 0);

        setValidStyle(isValid);

        return isValid;
    }

    /**
     * Enabled and disabled states differ in both the button background and the label color, so the
     * state can be seen without tapping.
     */
    void setValidStyle(boolean state) {

        if (state) {
            saveButton.setEnabled(true);
            saveButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            saveButtonText.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        } else {
            saveButton.setEnabled(false);
            saveButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary10));
            saveButtonText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        }
    }

    /**
     * The dialog receives this activity as its OnChangeImageListener and reports the user's choice
     * through onSelectImage or onTakeCamera.
     */
    private void openPicker() {
        ChangeProfileImageDialog changeProfileImageDialog = new ChangeProfileImageDialog(this);
        changeProfileImageDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSelectImage() {
        // The permission request is asynchronous and returns at once, so the gallery picker is
        // launched straight after it without waiting for the user's answer.
        requestPermissionAndContinue();
        pickFromGallery(REQUEST_GALLERY_CODE);
    }

    @Override
    public void onTakeCamera() {
        // The camera path runs its own permission check in dispatchTakePictureIntent before
        // starting the capture.
        requestPermissionAndContinue();
        captureFromCamera();
    }

    private void requestPermissionAndContinue() {
        // Asks only when neither storage permission is granted; if either one is already granted,
        // nothing is requested. The camera permission is requested together with the storage ones.
        if (
            ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                &&
            ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // The explanation dialog appears only when the system reports a rationale is due for
            // both storage permissions; its positive button sends the same request as the else
            // branch.
            if (
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    &&
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("Зѳвшѳѳрѳл авах");
                alertBuilder.setMessage("Таны утасны файлд хандах эрх авах шаардлагатай байна..");
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(
                                ProfileEditActivity.this,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                },
                                PERMISSION_REQUEST_CODE
                        );
                    }
                });
                AlertDialog alert = alertBuilder.create();
                alert.show();
                Log.e("", "permission denied, show dialog");
            } else {
                ActivityCompat.requestPermissions(
                        ProfileEditActivity.this,
                        new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        },
                        PERMISSION_REQUEST_CODE
                );
            }
        }
    }

    private void pickFromGallery(int requestCode) {

        // ACTION_PICK with an image type opens an image chooser; EXTRA_MIME_TYPES narrows the
        // choice to JPEG and PNG.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so the branch below is chosen by request code alone; any
        // code other than the camera one is handled as a gallery pick.
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap thumbnail = null;

        try {
            Log.e("REQUEST_CAMERA_CODE", REQUEST_CAMERA_CODE+"");
            Log.e("REQUEST_CAMERA_CODE", requestCode+" sd");
            if (requestCode == REQUEST_CAMERA_CODE) {

                // With EXTRA_OUTPUT set, the camera writes the full photo to the file from
                // createImageFile, so the image is decoded from that path rather than from the
                // returned intent.
                thumbnail = BitmapFactory.decodeFile(getCurrentPhotoPath());
                ExifInterface ei = new ExifInterface(getCurrentPhotoPath());
                // Camera files often store pixels unrotated and record the turn in the EXIF
                // orientation tag; the switch rotates the bitmap to match, for example ROTATE_90
                // turns a 4032x3024 bitmap into 3024x4032. NORMAL, UNDEFINED and any other value
                // leave it as is.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);

                switch(orientation) {

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        thumbnail = rotateImage(thumbnail, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        thumbnail = rotateImage(thumbnail, 180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        thumbnail = rotateImage(thumbnail, 270);
                        break;

                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                }


            } else {

                // Prefers a small bitmap returned in the "data" extra and otherwise loads the full
                // image from the returned content URI through the content resolver.
                if (data.getExtras() != null && data.getExtras().get("data") != null) {
                    thumbnail = (Bitmap) data.getExtras().get("data");
                } else {
                    Uri uri = data.getData();
                    thumbnail = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                }
            }
            // Downscale large images before uploading
            if (thumbnail != null && (thumbnail.getWidth() > 4000
                    || thumbnail.getHeight() > 4000)) {

                // Branches are tested in order and the first match wins. A side over 4000 divides
                // both sides by 5: 4032x3024 becomes 806x604. A side in (3000, 4000] divides by 4:
                // 3264x2448 becomes 816x612. A side in (2000, 3000] divides by 3, and a side in
                // (1000, 2000] by 2: 1920x1080 becomes 960x540. Images with both sides at most
                // 1000 keep their size.
                thumbnail = Util.getResizedBitmap(thumbnail,
                        thumbnail.getWidth() / 5, thumbnail.getHeight() / 5);

            } else if (thumbnail != null && ((thumbnail.getWidth() > 3000 && thumbnail.getWidth() <= 4000)
                    || (thumbnail.getHeight() > 3000 && thumbnail.getHeight() <= 4000))) {

                thumbnail = Util.getResizedBitmap(thumbnail,
                        thumbnail.getWidth() / 4, thumbnail.getHeight() / 4);

            } else if (thumbnail != null && ((thumbnail.getWidth() > 2000 && thumbnail.getWidth() <= 3000)
                    || (thumbnail.getHeight() > 2000 && thumbnail.getHeight() <= 3000))) {

                thumbnail = Util.getResizedBitmap(thumbnail,
                        thumbnail.getWidth() / 3, thumbnail.getHeight() / 3);

            } else if (thumbnail != null && ((thumbnail.getWidth() > 1000 && thumbnail.getWidth() <= 2000)
                    || (thumbnail.getHeight() > 1000 && thumbnail.getHeight() <= 2000))) {

                thumbnail = Util.getResizedBitmap(thumbnail,
                        thumbnail.getWidth() / 2, thumbnail.getHeight() / 2);

            }
            // Only a bitmap that was decoded gets stored and uploaded; a failed decode stops here
            // or inside the try.
            if (thumbnail != null) {
                save(thumbnail);
            }
        } catch(Exception e) { e.printStackTrace(); }
        // Kept outside the try so the Facebook callback manager receives every activity result,
        // even when image handling throws.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Writes the bitmap as a JPEG at quality 85 into the external storage root and registers that
     * file with MediaStore, then uploads the bitmap itself, not the file, as Base64 PNG. A failure
     * writing the file is caught and printed, and the upload still goes ahead.
     */
    public void save(final Bitmap bmp) {
        String file_path = Environment.getExternalStorageDirectory().toString();
        String name = new SimpleDateFormat("yyyyMMddHHmmss")
            .format(new java.util.Date (0));

        try {
            File dest = new File(file_path, name+".jpg");
            FileOutputStream out = new FileOutputStream(dest);
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();
            MediaStore.Images.Media.insertImage(getContentResolver(),
                dest.getAbsolutePath(),
                dest.getName(), dest.getName()
            );
        } catch(Exception e) { e.printStackTrace(); }

        // Opened on the main thread and closed by whichever callback runs, on the main thread,
        // because the success branch writes the new image URL to this User.
        final Realm realm = Realm.getInstance(MyApplication.realmConfig);
        final User user = realm.where(User.class).findFirst();


        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", "JWT " + user.getToken());

        // The loading dialog covers the screen during the upload and is dismissed first in both
        // callbacks.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog("");
        customLoadingDialog.show(getSupportFragmentManager(), "");

        apolloClient.mutate(new SaveimageMutation(
            user.getId(),
            bitMapToString(bmp)
        ))
        .requestHeaders(RequestHeaders.builder().addHeaders(headerMap).build())
        .enqueue(new ApolloCall.Callback<SaveimageMutation.Data>() {
            @Override
            public void
            onResponse(final
                Response<SaveimageMutation.Data>
                    response) {
                try {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            customLoadingDialog.dismiss();
                            if (
                                response.getData() != null && response.getData().saveimage() != null
                            ){
                                // The avatar shows the local bitmap at once instead of loading the
                                // returned URL, and the URL from output() is saved to Realm for
                                // later screens.
                                avatarImage.setImageBitmap(bmp);
                                realm.beginTransaction();
                                    user.setImageUrl (response.getData().saveimage().output());
                                realm.commitTransaction();
                            }
                            else {
                                // Shows the first GraphQL error; the try keeps an empty or absent
                                // error list from crashing the UI thread.
                                try {
                                    new CustomDialog(
                                        CustomDialog.DIALOG_ERROR,
                                        "Анхаарулга",
                                        response.getErrors().get(0).message()
                                    )
                                    .show(getSupportFragmentManager(), "");

                                } catch(Exception e) { e.printStackTrace(); }
                            }
                            realm.close();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void
            onFailure(ApolloException e) {
                // Prints the exception, then on the main thread dismisses the loading dialog,
                // closes the Realm opened in save, and shows the exception message.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customLoadingDialog.dismiss();
                        realm.close();
                        try {
                            new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхаарулга", e.getMessage())
                                .show(getSupportFragmentManager(), "");
                        } catch(Exception ex) { ex.printStackTrace(); }
                    }
                });
            }
        });

    }

    /**
     * PNG is lossless, so the quality value 100 has no effect, and the string is usually larger
     * than the JPEG written in save. Base64.DEFAULT wraps the output with line breaks, which the
     * mutation sends as part of the string.
     */
    public String bitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }


    /**
     * Creates a uniquely named empty JPEG in the app's external Pictures directory; createTempFile
     * appends random characters after the timestamped prefix. It also stores the absolute path
     * that onActivityResult later decodes.
     */
    private File createImageFile() throws IOException {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date());
        imageFileName = "Photo" + "_" + timeStamp + "_";
        imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * postRotate turns around the origin, and createBitmap shifts the result back into view, so 90
     * and 270 swap width and height; the filter flag smooths the resampled pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Any exception from starting the capture is printed and swallowed, so a failed camera launch
     * leaves the screen unchanged.
     */
    private void captureFromCamera() {
        try {
            dispatchTakePictureIntent();
        } catch(Exception e) { e.printStackTrace(); }
    }

    public void dispatchTakePictureIntent() {

        // Checks CAMERA and RECORD_AUDIO through the Permissions library with no rationale text or
        // options; the capture starts only inside onGranted.
        Permissions.check(this,
            new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            },
            null,
            null,
            new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app handles image capture, and in
                // that case nothing is launched.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (photoFile != null) {
                        Log.e("start", "start");
                        // FileProvider turns the private file into a content URI the camera app
                        // may write to; the authority string must match the provider declared in
                        // the app manifest or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(ProfileEditActivity.this, "central.express.cu.fileprovider",photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(takePictureIntent, REQUEST_CAMERA_CODE);
                    }
                }

            }
        });
    }


}
