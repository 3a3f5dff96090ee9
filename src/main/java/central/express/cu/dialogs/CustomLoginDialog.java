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

	OnOkButtonLister onOkButtonLister;

	/**
	 * The system rebuilds a shown dialog through this after a rotation; the texts come back from
	 * the arguments, but not the caller's OK listener, so OK then only closes it.
	 */
	public CustomLoginDialog() {
	}

	public CustomLoginDialog(String titleValue, String descValue) {
		Bundle arguments = new Bundle();
		arguments.putString("title", titleValue);
		arguments.putString("desc", descValue);
		setArguments(arguments);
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
		((TextView) rootView.findViewById(R.id.title)).setText(requireArguments().getString("title"));
		((TextView) rootView.findViewById(R.id.desc)).setText(requireArguments().getString("desc"));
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
