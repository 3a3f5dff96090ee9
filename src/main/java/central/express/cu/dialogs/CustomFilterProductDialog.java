/*
 * Collects product filter settings (three on/off flags, a price range and search text) and hands
 * them to the listener when the filter button is pressed. Each time the dialog is built, the
 * switches are cleared and the price thumbs are reset, so no earlier choice carries over. Back,
 * filter and pausing all dismiss it.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import carbon.widget.FrameLayout;

import central.express.cu.R;

import com.jaygoo.widget.RangeSeekBar;
import com.suke.widget.SwitchButton;

public class CustomFilterProductDialog extends DialogFragment {

	FrameLayout backButton, filterButton;
	SwitchButton newButton, saleButton, popularButton;
	RangeSeekBar rangePriceSeekbar;
	EditText searchEditText;

	/**
	 * Optional; without it the filter button only closes the dialog.
	 */
	OnClickOkListener onClickOkListener;

	public void setOnSelectFilterListener(OnClickOkListener onClickOkListener) {
		this.onClickOkListener = onClickOkListener;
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
				.inflate(R.layout.dialog_filter_product_custom, null);
		mDialog.setContentView(rootView);

		backButton = (FrameLayout) rootView.findViewById(R.id.backButton);
		filterButton = (FrameLayout) rootView.findViewById(R.id.filterButton);

		newButton = (SwitchButton) rootView.findViewById(R.id.newButton);
		saleButton = (SwitchButton) rootView.findViewById(R.id.saleButton);
		popularButton = (SwitchButton) rootView.findViewById(R.id.popularButton);

		rangePriceSeekbar = (RangeSeekBar) rootView.findViewById(R.id.rangePriceSeekbar);
		searchEditText = (EditText) rootView.findViewById(R.id.searchEditText);

		newButton.setChecked(false);
		saleButton.setChecked(false);
		popularButton.setChecked(false);
		// Indicator text uses a DecimalFormat-style pattern, so a thumb at 100000 reads 100,000₮.
		rangePriceSeekbar.setIndicatorTextDecimalFormat("###,###₮");
		// Places the left thumb at 0 and the right thumb at 100000, the default price range.
		rangePriceSeekbar.setProgress(0, 100000);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				boolean isNew = newButton.isChecked();
				boolean isSale = saleButton.isChecked();
				boolean isPopular = popularButton.isChecked();
				// Thumb progress is read as a double; with thumbs at 5000 and 80000, minPrice is
				// 5000.0 and maxPrice is 80000.0.
				double minPrice = rangePriceSeekbar.getLeftSeekBar().getProgress();
				double maxPrice = rangePriceSeekbar.getRightSeekBar().getProgress();
				String searchValue = searchEditText.getText().toString();

				// Each value is written to the log at error level under its own tag.
				Log.e("isNew", "" + isNew);
				Log.e("isSale", "" + isSale);
				Log.e("isPopular", "" + isPopular);
				Log.e("minPrice", "" + minPrice);
				Log.e("maxPrice", "" + maxPrice);
				Log.e("searchValue", "" + searchValue);

				if (onClickOkListener != null) {
					// The argument order differs from the locals: searchValue comes before the two
					// prices.
					onClickOkListener.onClickOk(isNew,
							isSale,
							isPopular,
							searchValue,
							minPrice,
							maxPrice);
				}
				// Dismisses whether or not a listener is set.
				dismiss();

			}
		});
		return mDialog;
	}

	@Override
	public void onPause() {
		super.onPause();
		dismiss();
	}

	public interface OnClickOkListener {
		public void onClickOk(boolean isNew, boolean isSale, boolean isPopular, String  searchValue, double minPrice, double maxPrice);
	}
}
