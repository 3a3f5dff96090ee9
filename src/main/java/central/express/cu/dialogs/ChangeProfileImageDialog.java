/*
 * Offers a full-screen, titleless choice between picking a profile image from the gallery and
 * taking one with the camera, and reports the choice to the listener given at construction. Each
 * button dismisses the dialog first and then calls its listener method. Any touch that reaches the
 * root view also dismisses it, and so does pausing, so it never outlives the screen that showed
 * it.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.dialogs.interfaces.OnChangeImageListener;

public class ChangeProfileImageDialog extends DialogFragment {

    /**
     * Called on every button press without a null check, so the constructor argument must not be
     * null.
     */
    OnChangeImageListener onChangeImageListener;
    FrameLayout galleryButton, cameraButton;
    public ChangeProfileImageDialog(OnChangeImageListener onChangeImageListener) {
        this.onChangeImageListener = onChangeImageListener;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog mDialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_change_profile_image, null);
        mDialog.setContentView(rootView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        galleryButton = rootView.findViewById(R.id.galleryButton);
        cameraButton = rootView.findViewById(R.id.cameraButton);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onChangeImageListener.onSelectImage();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onChangeImageListener.onTakeCamera();
            }
        });

        // Touches that the buttons consume never reach here; any other touch on the root dismisses
        // the dialog, and returning false leaves the event unconsumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

        return mDialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }
}
