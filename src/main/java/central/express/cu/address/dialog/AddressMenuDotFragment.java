/*
 * A bottom sheet offering edit and delete for an address, reporting the choice through
 * OnAddressMenuDotListener. The owner creates it, sets the listener with
 * setOnAddressMenuDotListener, then shows it; the sheet's look comes from
 * AppBottomSheetDialogTheme, applied in onCreate.
 */
package central.express.cu.address.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.LinearLayout;

import central.express.cu.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddressMenuDotFragment extends BottomSheetDialogFragment {
    int quantity;

    LinearLayout editButton;
    LinearLayout deleteButton;

    public interface OnAddressMenuDotListener {
        void onEdit();
        void onDelete();
    }

    OnAddressMenuDotListener onAddressMenuDotListener;

    public void setOnAddressMenuDotListener (OnAddressMenuDotListener onAddressMenuDotListener) {
        this.onAddressMenuDotListener = onAddressMenuDotListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is built, which is why it runs here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    /**
     * The system rebuilds fragments through this constructor, so a sheet recreated that way has
     * quantity 0.
     */
    public AddressMenuDotFragment() {
    }

    public AddressMenuDotFragment(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the dialog fragment attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_dialog_address_menu_bottom, container, false);

        editButton = (LinearLayout) v.findViewById(R.id.editButton);
        deleteButton = (LinearLayout) v.findViewById(R.id.deleteButton);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit leaves the sheet open. Delete dismisses it before calling back. Without a
                // listener, as in a recreated sheet, neither calls back.
                if (onAddressMenuDotListener != null) {
                    onAddressMenuDotListener.onEdit();
                }
            }
        });
        // Only delete is null-checked, so the layout has to contain editButton while deleteButton
        // may be left out.
        if(deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (onAddressMenuDotListener != null) {
                        onAddressMenuDotListener.onDelete();
                    }
                }
            });
        }


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
