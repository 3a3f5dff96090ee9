/*
 * Backs a vertical form list with one row per Page2Model plus one extra warning row that always
 * sits last. When the adapter is built with an activity, text rows copy each edit into their model
 * and store it in shared preferences under a key chosen by row position. They then push the whole
 * list to the activity-scoped ViewModelPage2. Address rows form a single-choice group whose
 * selection is pushed the same way. Rows only enter through addItem, so callers must add the five
 * text rows first for positions 0 to 4 to match the preference keys.
 */
package central.express.cu.ipo.register.pages.page2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;

import central.express.cu.R;
import central.express.cu.ipo.register.viewmodel.Page2Model;
import central.express.cu.ipo.register.viewmodel.ViewModelPage2;
import central.express.cu.text.EditTextRegular;
import central.express.cu.text.Regular;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class InputFieldsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes; each row takes its code from the model's itemType, except the last row,
     * which is always TYPE_WARNING. TYPE_REGISTRATION_NO has no layout of its own and gets the
     * warning layout.
     */
    public static final int TYPE_FIELD = 0;
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_REGISTRATION_NO = 2;
    public static final int TYPE_ADDRESS = 3;
    private final ViewModelPage2 viewModelRegisterIpo;
    private final List<Page2Model> page2ModelList = new ArrayList<>();
    /**
     * Set only by the activity constructor, together with the view model; the text watcher that
     * writes through it is only attached when the view model is non-null, so the no-argument
     * constructor never reaches it.
     */
    private SharedPreferences.Editor editor;

    /**
     * Leaves the view model and editor null, so text rows still show hint and value but edits are
     * neither saved nor published.
     */
    public InputFieldsRecyclerAdapter() {
        this.viewModelRegisterIpo = null;
    }

    public static class WarningViewHolder extends RecyclerView.ViewHolder{

        public WarningViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class InputViewHolder extends RecyclerView.ViewHolder{
        private final TextInputLayout textInputLayout;
        private TextWatcher watcher;
        public final EditTextRegular editText;

        public InputViewHolder(@NonNull View itemView) {
            super(itemView);
            textInputLayout = itemView.findViewById(R.id.text_input_layout);
            editText = itemView.findViewById(R.id.input_field);
        }

        public void setHint(String hint){
            textInputLayout.setHint(hint);
        }
        public void setText(String text){
            editText.setText(text);
        }
    }

    /**
     * Resolves the ViewModelPage2 instance scoped to this activity, so other users of the same
     * provider see the same data, and opens the preference file named by preference_file_key for
     * writing.
     */
    public InputFieldsRecyclerAdapter(FragmentActivity requireActivity) {
        viewModelRegisterIpo = new ViewModelProvider(requireActivity).get(ViewModelPage2.class);
        SharedPreferences sharedPreferences = requireActivity.getSharedPreferences(requireActivity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void addItem(Page2Model page2Model) {
        page2ModelList.add(page2Model);
        // the new item sits just before the trailing warning row
        notifyItemInserted(page2ModelList.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the list lookup because the last position has no model: with five models,
        // position 5 is the warning row, and reading index 5 would be out of bounds.
        if (position == getItemCount() - 1) {
            return TYPE_WARNING;
        }
        return page2ModelList.get(position).itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_FIELD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_field, parent, false);
            return new InputViewHolder(v);
        }else if(viewType == TYPE_ADDRESS){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
            return new AddressViewHolder(v);
        }
        // Any other view type, including TYPE_WARNING and TYPE_REGISTRATION_NO, gets the warning
        // layout.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warning_for_registration, parent, false);
        return new WarningViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == TYPE_FIELD){
            if (viewModelRegisterIpo != null) {
                InputViewHolder inputHolder = (InputViewHolder) holder;
                // A recycled holder still carries the watcher from its previous row; removing it
                // keeps one edit from landing in two rows.
                if (inputHolder.watcher != null) {
                    inputHolder.editText.removeTextChangedListener(inputHolder.watcher);
                }
                inputHolder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                        // Reads the holder's current adapter position at edit time rather than the
                        // bound position, so the write follows the row if it moves.
                        page2ModelList.get(holder.getAdapterPosition()).setValue(s.toString());
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keys follow the row order the page builds: 0 last name, 1 first name, 2
                        // register number, 3 email, 4 phone. Any other position writes no key but
                        // still applies and publishes the list.
                        switch (holder.getAdapterPosition()) {
                            case 0:
                                editor.putString("last_name", s.toString());
                                break;
                            case 1:
                                editor.putString("first_name", s.toString());
                                break;
                            case 2:
                                editor.putString("register_number", s.toString());
                                break;
                            case 3:
                                editor.putString("email", s.toString());
                                break;
                            case 4:
                                editor.putString("phone_number", s.toString());
                                break;
                        }
                        editor.apply();
                        // Publishes the same list object on every edit, so observers see the whole
                        // form after each keystroke.
                        viewModelRegisterIpo.getRegisterModel().setValue(page2ModelList);
                    }
                };
                inputHolder.editText.addTextChangedListener(inputHolder.watcher);


            }
            ((InputViewHolder)holder).setHint(page2ModelList.get(position).getHint());
            ((InputViewHolder)holder).setText(page2ModelList.get(position).getValue());

        }else if(getItemViewType(position) == TYPE_ADDRESS){
            // INVISIBLE rather than GONE keeps the icon's space, so the address text stays aligned
            // whether or not it is selected.
            if(page2ModelList.get(position).addressIsSelected){
                ((AddressViewHolder)holder).icon.setVisibility(View.VISIBLE);
            }else{
                ((AddressViewHolder)holder).icon.setVisibility(View.INVISIBLE);
            }
            ((AddressViewHolder)holder).address.setText(page2ModelList.get(position).addressDesc);
            ((AddressViewHolder)holder).addressContainer.setOnClickListener(view -> {

                // Clears every address row first and refreshes each one, so at most one address
                // stays selected after the click; the type check skips text rows.
                for(int i=0;i<page2ModelList.size();i++){
                    Page2Model page2Model = page2ModelList.get(i);
                    if(page2Model.itemType == TYPE_ADDRESS){
                        page2Model.addressIsSelected = false;
                        page2ModelList.set(i,page2Model);
                        notifyItemChanged(i);
                    }
                }

                Page2Model page2Model = page2ModelList.get(position);
                page2Model.addressIsSelected = true;
                page2ModelList.set(position,page2Model);
                if (viewModelRegisterIpo != null) {
                    viewModelRegisterIpo.getRegisterModel().setValue(page2ModelList);
                }
                notifyItemChanged(position);
            });
        }
    }


    @Override
    public int getItemCount() {
        // One more than the model count, for the trailing warning row; with an empty list the
        // adapter still shows that one row.
        return page2ModelList.size() + 1;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public Regular address;
        public LinearLayout addressContainer;
        public AddressViewHolder(@NonNull View v) {
            super(v);
            icon = v.findViewById(R.id.addressTypeImage);
            address = v.findViewById(R.id.addressText);
            addressContainer = v.findViewById(R.id.container_address);
        }
    }
}
