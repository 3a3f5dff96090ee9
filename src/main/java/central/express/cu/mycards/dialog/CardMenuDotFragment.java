/*
 * Shows a bottom-sheet menu for one card, reusing the address menu layout with only its delete
 * entry visible. The host creates the sheet, calls setOnCardMenuDotListener, and then gets
 * onDelete when the user taps delete. The listener is held only in memory, so it has to be set
 * again on every new instance.
 */
package central.express.cu.mycards.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.LinearLayout;

import central.express.cu.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CardMenuDotFragment extends BottomSheetDialogFragment {

    LinearLayout editButton, deleteButton;
    /**
     * Stays null until the host calls the setter; the click handler checks it before each use.
     */
    OnCardMenuDotListener onAddressMenuDotListener;

    public void setOnCardMenuDotListener(OnCardMenuDotListener onAddressMenuDotListener) {
        this.onAddressMenuDotListener = onAddressMenuDotListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it is called here
        // rather than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the dialog, which adds it to
        // the sheet itself.
        View view = inflater.inflate(R.layout.fragment_dialog_address_menu_bottom, container, false);

        editButton = view.findViewById(R.id.editButton);
        deleteButton = view.findViewById(R.id.deleteButton);

        // Only delete is offered for cards, so the edit row from the shared layout is hidden and
        // the listener has no edit callback.
        editButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so the delete request starts
                // with the menu already closed. Without a listener, as in a sheet the system
                // rebuilt after a rotation, it only closes, as the address menu does.
                CardMenuDotFragment.this.dismiss();
                if (onAddressMenuDotListener != null) {
                    onAddressMenuDotListener.onDelete();
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Callback the host implements; onDelete runs on the UI thread, after the sheet has been
     * dismissed.
     */
    public interface OnCardMenuDotListener {
        public void onDelete();
    }

}
