/*
 * Shows a full-screen dialog with a title, a description and an OK button, filled from the two
 * strings given to the constructor. onCreateDialog inflates the dialog_custom layout, sets both
 * texts and makes OK call the optional OnClickOkListener, set okClicked and dismiss. onPause also
 * dismisses, and it calls the listener only when OK did not, so either way of leaving the dialog
 * reaches the listener.
 */
package central.express.cu.notification.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import carbon.widget.FrameLayout;

import central.express.cu.R;

public class CustomNotificationDetailDialog extends DialogFragment {

    int dialogType;

    OnClickOkListener onClickOkListener;
    FrameLayout okButton;
    /**
     * True only between an OK tap and the next onPause, which reads it to skip a second listener
     * call and then clears it.
     */
    boolean okClicked;

    String titleValue;
    String descValue;

    TextView title;
    TextView desc;

    /**
     * Optional; when no listener is set, OK and onPause just dismiss.
     */
    public void setOnSelectAddressListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public CustomNotificationDetailDialog(String title, String desc) {
        this.titleValue = title;
        this.descValue = desc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View v = inflater.inflate(R.layout.dialog_custom, null);
        dialog.setContentView(v);

        title = (TextView) v.findViewById(R.id.title);
        desc = (TextView) v.findViewById(R.id.desc);
        okButton = (FrameLayout) v.findViewById(R.id.okButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickOkListener != null)
                    onClickOkListener.onClickOk();
                okClicked = true;
                CustomNotificationDetailDialog.this.dismiss();
            }
        });

        title.setText(titleValue);
        desc.setText(descValue);

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always closes the dialog, so it never stays open while the host is in the
        // background.
        dismiss();
        if (onClickOkListener != null && !okClicked)
            onClickOkListener.onClickOk();
        okClicked = false;
    }

    // Intentionally does not save state
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public interface OnClickOkListener {
        void onClickOk();
    }
}
