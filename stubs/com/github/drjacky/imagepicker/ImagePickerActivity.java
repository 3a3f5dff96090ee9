// Stand-in for the ImagePicker library's picker screen, which no registry serves: a window-less Activity that
// takes a photo or a gallery image, crops and scales it as ImagePicker.Builder asked, saves it as a JPEG in the
// cache and returns its file Uri (the app reads Uri.getPath() as a file path). Result 64 means it failed.
package com.github.drjacky.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Runs one pick per launch: onCreate either asks for CAMERA through Permissions.check and then
 * starts a capture into a temporary file, or opens the system picker for any image type, both with
 * request code 1. The capture file's path survives recreation through onSaveInstanceState, and a
 * restored instance starts nothing itself but waits for the result. onActivityResult hands the
 * source Uri to a background thread for process, then back on the UI thread deletes the camera
 * file and finishes with the new cache JPEG's Uri or with result 64. A cancelled pick finishes
 * without setting a result, so the caller sees RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    static final String EXTRA_CAMERA = "camera", EXTRA_CROP = "crop", EXTRA_MAX_SIZE = "maxSize",
            EXTRA_KEEP_RATIO = "keepRatio";
    private static final int RESULT_ERROR = 64;

    /** Where the camera writes; null when picking from the gallery. */
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photo");
            photo = path == null ? null : new File(path);
        } else if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // with CAMERA declared in the manifest, the capture intent needs it granted
            Permissions.check(this, new String[]{Manifest.permission.CAMERA}, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    capture();
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    fail();
                }
            });
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) outState.putString("photo", photo.getPath());
    }

    /** The photo goes where the app's own camera photos go, so the app's FileProvider paths cover it. */
    private void capture() {
        try {
            photo = File.createTempFile("camera", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
        } catch (IOException | RuntimeException e) {
            fail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri source = photo != null ? Uri.fromFile(photo) : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || source == null) {
            finish();
            return;
        }
        new Thread(() -> {
            Uri picked = process(source);
            runOnUiThread(() -> {
                if (photo != null) photo.delete();
                if (picked == null) {
                    fail();
                } else {
                    setResult(RESULT_OK, new Intent().setData(picked));
                    finish();
                }
            });
        }).start();
    }

    private void fail() {
        setResult(RESULT_ERROR);
        finish();
    }

    private Uri process(Uri source) {
        float[] crop = getIntent().getFloatArrayExtra(EXTRA_CROP);
        int[] max = getIntent().getIntArrayExtra(EXTRA_MAX_SIZE);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // decode at a power-of-two fraction that still leaves at least the largest allowed size
            while (max[0] > 0 && max[1] > 0 && options.outWidth / (options.inSampleSize * 2) >= max[0]
                    && options.outHeight / (options.inSampleSize * 2) >= max[1]) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) return null;
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            if (crop[0] > 0 && crop[1] > 0) {
                float ratio = crop[0] / crop[1];
                int w = Math.min(width, Math.round(height * ratio)), h = Math.min(height, Math.round(width / ratio));
                bitmap = Bitmap.createBitmap(bitmap, (width - w) / 2, (height - h) / 2, w, h);
                width = w;
                height = h;
            }
            if (max[0] > 0 && max[1] > 0) {
                float sx = Math.min(1f, (float) max[0] / width), sy = Math.min(1f, (float) max[1] / height);
                if (getIntent().getBooleanExtra(EXTRA_KEEP_RATIO, true)) sx = sy = Math.min(sx, sy);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * sx)),
                        Math.max(1, Math.round(height * sy)), true);
            }
            File file = File.createTempFile("picked", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
