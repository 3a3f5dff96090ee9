package central.express.cu.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import carbon.widget.FrameLayout;

import central.express.cu.R;

/**
 * Success message with one OK button, which leads back to login.
 */
public class CustomLoginDialog extends DialogFragment {

	String titleValue;
	String descValue;
	OnOkButtonLister onOkButtonLister;

	public CustomLoginDialog(String titleValue, String descValue) {
		this.titleValue = titleValue;
		this.descValue = descValue;
	}

	public void setOnOkListener(OnOkButtonLister onOkButtonLister) {
		this.onOkButtonLister = onOkButtonLister;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog mDialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
		mDialog.setCancelable(false);
		View rootView = requireActivity().getLayoutInflater()
				.inflate(R.layout.dialog_custom, null);
		mDialog.setContentView(rootView);

		((ImageView) rootView.findViewById(R.id.image)).setImageResource(R.mipmap.cu_maskot_success);
		((TextView) rootView.findViewById(R.id.title)).setText(titleValue);
		((TextView) rootView.findViewById(R.id.desc)).setText(descValue);
		rootView.findViewById(R.id.cancelButton).setVisibility(View.GONE);
		((FrameLayout) rootView.findViewById(R.id.okButton)).setOnClickListener(view -> {
			dismiss();
			if (onOkButtonLister != null) {
				onOkButtonLister.onOK();
			}
		});
		return mDialog;
	}

	public interface OnOkButtonLister {
		void onOK();
	}
}
