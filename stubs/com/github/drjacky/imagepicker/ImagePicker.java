// Stand-in for the ImagePicker library, which no registry serves: only the members this app calls.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {

    public static final class Companion {

        public static Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    /** Builds the Intent for ImagePickerActivity, which returns the picked image as a file Uri. */
    public static final class Builder {

        private final Activity activity;
        private final float[] crop = new float[2];
        private final int[] maxSize = new int[2];
        private boolean keepRatio = true, camera;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Centre-crops the image to the aspect ratio x:y. */
        public Builder crop(float x, float y) {
            crop[0] = x;
            crop[1] = y;
            return this;
        }

        /** Scales the image down to fit width x height; without keepRatio each side is limited on its own. */
        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            maxSize[0] = width;
            maxSize[1] = height;
            this.keepRatio = keepRatio;
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Intent createIntent() {
            return new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_CAMERA, camera)
                    .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, maxSize)
                    .putExtra(ImagePickerActivity.EXTRA_KEEP_RATIO, keepRatio);
        }
    }
}
