/*
 * Shows a full-screen loading dialog with an optional message and tells the hosting activity when
 * it closes. Pausing dismisses it, and dismissing the dialog calls onDismiss, which forwards to
 * the activity when that activity implements DialogInterface.OnDismissListener.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import carbon.widget.FrameLayout;

import central.express.cu.R;

public class CustomLoadingDialog extends DialogFragment {

	String titleValue = "";
	String descValue = "";
	TextView desc;
	int dialogType = 0;
	FrameLayout closeButton;

	public CustomLoadingDialog(
						String descValue){

		this.descValue = descValue;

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

		Dialog mDialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);

		View rootView = getActivity().getLayoutInflater()
				.inflate(R.layout.dialog_loading_custom, null);
		mDialog.setContentView(rootView);

		desc = (TextView) rootView.findViewById(R.id.desc);
		// descValue must not be null; an empty message hides the text view.
		if (descValue.isEmpty()) {
			desc.setVisibility(View.GONE);
		}
		desc.setText(descValue);

		return mDialog;
	}


	@Override
	public void onPause() {
		super.onPause();
		dismiss();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// The activity is read after super.onDismiss; if the fragment is no longer attached it is
		// null and nothing is forwarded.
		final FragmentActivity activity = getActivity();
		// Other activities get no callback.
		if (activity instanceof DialogInterface.OnDismissListener) {
			((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
		}
	}
}
