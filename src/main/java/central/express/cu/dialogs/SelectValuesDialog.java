/*
 * Shows a full-screen, title-less dialog that lists SelectItem names and reports the chosen item's
 * id and name to a registered listener. onCreateDialog inflates the layout and gives a vertical
 * RecyclerView the inner adapter. The adapter binds each row's select button so that a tap calls
 * the listener and then dismisses the dialog. The listener sits in a fragment field that is read
 * only at click time, so setOnSelectValueListener can be called any time before a row is tapped.
 * The dialog also closes on cancel, on a touch reaching the root view, and when the host pauses.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.SelectItem;

import java.util.ArrayList;

public class SelectValuesDialog extends DialogFragment {
    RecyclerView recyclerView;
    FrameLayout dialogContainer;
    /**
     * Passed by reference to the adapter, which reads its rows and its size from this same list.
     */
    ArrayList<SelectItem> selectItems;
    int marginTop;

    public SelectValuesDialog(ArrayList<SelectItem> selectItems){
        this.selectItems = selectItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_section, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        recyclerView = view.findViewById(R.id.recyclerView);
        dialogContainer = view.findViewById(R.id.dialogContainer);
        // A touch that reaches the root view without being consumed by a child, such as a row's
        // select button, dismisses the dialog. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerViewAdapter(getActivity(), selectItems));
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog never stays open while its host is paused.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not call super.
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders>{
        private Context context;
        ArrayList<SelectItem> selectItems;
        public RecyclerViewAdapter(Context context, ArrayList<SelectItem> selectItems){
            this.context = context;
            this.selectItems = selectItems;
        }

        @NonNull
        @Override
        public RecyclerViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layoutView;
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_item, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolders holder, int position) {
            // The position comes from the RecyclerView and stays below getItemCount, which is the
            // size of the list.
            final SelectItem data = selectItems.get(position);

            // A null entry still takes a row, but this call sets no text and no click handler on
            // it.
            if(data != null){
                holder.title.setText(data.getName());

                holder.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional; without one, a tap only dismisses the dialog.
                        if(onSelectValueInsideListener != null){
                            onSelectValueInsideListener.onSelectValue(data.getId(), data.getName());
                        }
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return this.selectItems.size();
        }
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        FrameLayout selectButton;
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            selectButton = itemView.findViewById(R.id.selectButton);
            title = itemView.findViewById(R.id.title);
        }
        @Override
        public void onClick(View view) {
            Log.e("click", "click");
        }
    }

    public interface OnSelectValueInsideListener{
        void onSelectValue(String id, String name);
    }
    /**
     * Each bound row reads this field when clicked, so the most recently set listener receives the
     * selection.
     */
    OnSelectValueInsideListener onSelectValueInsideListener;
    public void setOnSelectValueListener(OnSelectValueInsideListener listener){
        this.onSelectValueInsideListener = listener;
    }
}
