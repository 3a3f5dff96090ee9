/*
 * Shows a full-screen message dialog with a mascot image, an optional title, a description and two
 * buttons, whose look is chosen by the type passed to the constructor. Each button calls its
 * listener, if one is set, and then dismisses. Listeners are set after construction and should be
 * in place before the dialog can pause, because onPause also dismisses and may answer for the
 * user.
 */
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
import central.express.cu.text.Regular;

public class CustomDialog extends DialogFragment {

	// 0 = DIALOG INFO
	// 1 = DIALOG ERROR
	// 2 = DIALOG WARNING
	public static final int DIALOG_INFO = 0;
	public static final int DIALOG_ERROR = 1;
	public static final int DIALOG_WARNING = 2;
	public static final int DIALOG_SUCCESS_ = 3;
	/**
	 * Cancel-order confirmation relabels both buttons, and it is the one type that onPause never
	 * answers for.
	 */
	public static final int DIALOG_CANCEL_ORDER_CONFIRM = 4;

	/**
	 * Chosen once at construction; values outside 0 to 4 fall to the default branch and look like
	 * info.
	 */
	int dialogType = 0;
	String titleValue = "";
	String descValue = "";
	ImageView image;
	TextView title, desc;
	public FrameLayout okButton, cancelButton;
	public Regular okButtonText, cancelButtonText;
	OnClickOkListener onClickOkListener;
	/**
	 * Stores the OK-button listener despite its name; the setter below stores the cancel one.
	 */
	public void setOnSelectAddressListener(OnClickOkListener onClickOkListener) {
		this.onClickOkListener = onClickOkListener;
	}

	OnClickCancelListener onClickCancelListener;
	public void setOnSelectAddressCancelListener(OnClickCancelListener onClickCancelListener) {
		this.onClickCancelListener = onClickCancelListener;
	}
	private String button1Text = null;
	private String button2Text = null;

	public CustomDialog(int dialogType,
						String titleValue,
						String descValue){

		this.dialogType = dialogType;
		this.titleValue = titleValue;
		this.descValue = descValue;
		this.button1Text = null;
		this.button2Text = null;

	}
	public CustomDialog(int dialogType,
						String titleValue,
						String descValue,
						String button1Text,
						String button2Text
						){

		this.dialogType = dialogType;
		this.titleValue = titleValue;
		this.descValue = descValue;
		this.button1Text = button1Text;
		this.button2Text = button2Text;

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

		mDialog.setCancelable(true);

		View rootView = requireActivity().getLayoutInflater()
				.inflate(R.layout.dialog_custom, null);
		mDialog.setContentView(rootView);

		image = (ImageView) rootView.findViewById(R.id.image);
		title = (TextView) rootView.findViewById(R.id.title);
		desc = (TextView) rootView.findViewById(R.id.desc);
		okButton = (FrameLayout) rootView.findViewById(R.id.okButton);
		cancelButton = (FrameLayout) rootView.findViewById(R.id.cancelButton);
		// The OK label is looked up under the registerButtonText id.
		okButtonText = (Regular) rootView.findViewById(R.id.registerButtonText);
		cancelButtonText = (Regular) rootView.findViewById(R.id.cancelButtonText);

		// Only error and success swap the mascot image, and only cancel-order confirm changes the
		// button labels; warning and info keep the layout as inflated.
		switch (dialogType) {
			case DIALOG_ERROR :
				image.setImageResource(R.mipmap.cu_mascot_warn);
				break;
			case DIALOG_SUCCESS_ :
				image.setImageResource(R.mipmap.cu_maskot_success);
				break;
			case DIALOG_CANCEL_ORDER_CONFIRM :
				okButtonText.setText("Цуцлах");
				cancelButtonText.setText("Хаах");
				break;
			case DIALOG_WARNING :

				break;
			case DIALOG_INFO :
			default:

				break;
		}


		// The listener fires before dismiss, so it runs while the dialog is still attached.
		okButton.setOnClickListener(view -> {

			if (onClickOkListener != null) {
				onClickOkListener.onClickOk();
			}
			dismiss();
		});

		cancelButton.setOnClickListener(view -> {

			if (onClickCancelListener != null) {
				onClickCancelListener.onClickCancel();
			}
			dismiss();
		});

		// titleValue must not be null here; an empty title is set to GONE so the view takes no
		// space instead of leaving a blank gap.
		if (titleValue.isEmpty()) {
			title.setVisibility(View.GONE);
		}
		else {
			title.setVisibility(View.VISIBLE);
		}

		title.setText(titleValue);
		desc.setText(descValue);
		return mDialog;
	}

	/**
	 * Except for cancel-order confirm, pausing while shown counts as an answer; a dialog being
	 * dismissed has been answered already. If a cancel listener is set,
	 * only it fires, even when an OK listener is also set. With just an OK listener, OK fires.
	 * With neither, nothing fires.
	 */
	@Override
	public void onPause() {
		super.onPause();
		dismiss();
		if (dialogType != DIALOG_CANCEL_ORDER_CONFIRM && !isRemoving()) {
			if (onClickCancelListener == null && onClickOkListener != null) {
				onClickOkListener.onClickOk();
			}
			if (onClickCancelListener != null) {
				onClickCancelListener.onClickCancel();
			}
		}
	}

	public interface OnClickCancelListener {
		public void onClickCancel();
	}

	public interface OnClickOkListener {
		public void onClickOk();
	}
}
