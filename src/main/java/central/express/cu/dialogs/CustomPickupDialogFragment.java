/*
 * Shows a bottom sheet where the user picks a pickup date on a calendar and one of two options,
 * before or after. It then gives the date, as a year-month-day string, and the option to a
 * listener. The two option buttons and the calendar only write the shared fields isAfter and
 * selectedPickupTimeValue. The continue button reads both, reports them in one call and closes the
 * sheet. The listener has to be set through setOnSelectPickerTimeListener before onCreate runs, or
 * the sheet dismisses itself.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import carbon.widget.FrameLayout;

import central.express.cu.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomPickupDialogFragment extends BottomSheetDialogFragment {
    /**
     * Only receiver of the result. The continue button calls it directly, so it has to be non-null
     * by then, which the check in onCreate provides.
     */
    OnSelectPickupTimerListener onSelectPickupTimerListener;
    public void setOnSelectPickerTimeListener(OnSelectPickupTimerListener onSelectPickerTimeListener){
        onSelectPickupTimerListener = onSelectPickerTimeListener;
    }
    FrameLayout beforeTimeButton;
    ImageView beforeTimeImage;
    ImageView selectBeforeTimeImage;
    TextView beforeTimeText;

    FrameLayout afterTimeButton;
    ImageView afterTimeImage;
    ImageView selectAfterTimeImage;
    TextView afterTimeText;

    CalendarView calendarView;
    FrameLayout continueButton;

    /**
     * False for the before option and true for the after option. It starts false, so continuing
     * without tapping either button reports the before choice.
     */
    boolean isAfter = false;
    /**
     * Starts empty; continuing before any date change reports the calendar's shown date instead.
     */
    String selectedPickupTimeValue = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built in onCreateDialog, for the bottom
        // sheet theme to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.AppBottomSheetDialogTheme);
        // Rebuilt after a rotation or a restored process, the sheet has no listener: it closes, as
        // the cart, rebuilt too, starts again at its first step.
        if (onSelectPickupTimerListener == null) {
            dismiss();
        }
    }
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pickup_date_custom, container, false);

        beforeTimeButton = view.findViewById(R.id.beforeTimeButton);
        beforeTimeImage = view.findViewById(R.id.beforeTimeImage);
        selectBeforeTimeImage = view.findViewById(R.id.selectBeforeTimeImage);
        beforeTimeText = view.findViewById(R.id.beforeTimeText);

        afterTimeButton = view.findViewById(R.id.afterTimeButton);
        afterTimeImage = view.findViewById(R.id.afterTimeImage);
        selectAfterTimeImage= view.findViewById(R.id.selectAfterTimeImage);
        afterTimeText = view.findViewById(R.id.afterTimeText);

        calendarView = view.findViewById(R.id.calendarView);
        continueButton = view.findViewById(R.id.continueButton);

        // The two buttons act as a radio pair. Each click paints its own shadow, icon and label in
        // the primary colour and shows its check mark. It greys the other button, hides that check
        // mark and sets isAfter, so after any tap exactly one option looks selected.
        beforeTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeTimeButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                beforeTimeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectBeforeTimeImage.setVisibility(View.VISIBLE);
                beforeTimeText.setTextColor(getResources().getColor(R.color.colorPrimary));

                afterTimeButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                afterTimeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectAfterTimeImage.setVisibility(View.GONE);
                afterTimeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                isAfter = false;
            }
        });

        afterTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterTimeButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                afterTimeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectAfterTimeImage.setVisibility(View.VISIBLE);
                afterTimeText.setTextColor(getResources().getColor(R.color.colorPrimary));

                beforeTimeButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                beforeTimeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectBeforeTimeImage.setVisibility(View.GONE);
                beforeTimeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                isAfter = true;
            }
        });

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero based, hence the +1. Numbers are not zero padded,
                // so month 2 with day 5 gives a string ending in -3-5.
                selectedPickupTimeValue =  year +"-" + (month+1)+"-"+dayOfMonth;
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty means the date was never changed. getDate() gives the shown date in
                // milliseconds, which a Calendar in the default time zone turns into the same
                // unpadded year-month-day form that the date listener builds.
                if(selectedPickupTimeValue.isEmpty()) {
                    Calendar shown = Calendar.getInstance();
                    shown.setTimeInMillis(calendarView.getDate());
                    selectedPickupTimeValue = shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH)+1) + "-" + shown.get(Calendar.DAY_OF_MONTH);
                }
                if(selectedPickupTimeValue!=null) {
                    // The listener gets the date string and the option in one call, and only then
                    // does the sheet close.
                    onSelectPickupTimerListener.onSelectPickupTime(selectedPickupTimeValue,isAfter);
                    dismiss();
                }
            }
        });

        return view;
    }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * time has the form year-month-day without zero padding, and isAfter is true only when the
     * after button was the last one tapped.
     */
    public interface OnSelectPickupTimerListener{
        void onSelectPickupTime(String time,boolean isAfter);
    }
}
