/*
 * Bottom sheet that collects a bank, an account number and an account holder's name and passes
 * them to the host ActivityMyIpo. The bank spinner stays hidden until the bank field is tapped;
 * picking an entry copies its text into that field and hides the spinner again. Confirming checks
 * the account number first and then the name, and shows a toast for the first one that is empty.
 * When both are filled, it swaps the button text for a progress bar and sends the request.
 */
package central.express.cu.ipo.main.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import central.express.cu.R;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.text.Bold;
import central.express.cu.text.EditTextRegular;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PageBankInfo extends BottomSheetDialogFragment
{
    private FrameLayout confirmButton;
    private ProgressBar progressBar;
    public EditTextRegular accountNumber;
    private Bold btnText;

    public EditTextRegular bankView;
    public EditTextRegular user;


    public PageBankInfo()
    {
    }

    public static PageBankInfo newInstance()
    {
        return new PageBankInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBuy);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bottomsheet_bank_info, container, false);

        Spinner bankList = view.findViewById(R.id.bank_list);
        // Entries come from the bank_list string array resource and use the platform's simple
        // spinner layouts.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.bank_list, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        bankList.setAdapter(adapter);

        confirmButton = view.findViewById(R.id.confirm_button);
        progressBar = view.findViewById(R.id.loadingProgress);
        accountNumber = view.findViewById(R.id.private_account_number);
        user = view.findViewById(R.id.username);
        btnText = view.findViewById(R.id.confirm_button_text);

        bankView = view.findViewById(R.id.choose_bank);
        bankView.setOnClickListener((v) -> {
            // performClick opens the spinner's dropdown directly, so the user picks from it
            // without tapping the spinner itself.
            bankList.performClick();
            bankList.setVisibility(View.VISIBLE);
        });
        bankList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // A Spinner also reports its initial selection after layout, so the bank field may
                // already hold the first entry before the user taps it.
                bankView.setText(parent.getItemAtPosition(position).toString());
                bankList.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        confirmButton.setOnClickListener((v) -> {
            // The bank is not checked here; whatever the bank field holds is sent as it is.
            if (accountNumber.getText().toString().isEmpty())
            {
                Toast.makeText(getContext(), "Дансны дугаараа оруулна уу", Toast.LENGTH_SHORT).show();
            } else if (user.getText().toString().isEmpty())
            {
                Toast.makeText(getContext(), "Данс эзэмшигчийн нэрээ оруулна уу", Toast.LENGTH_SHORT).show();
            } else
            {
                // The cast requires the host activity to be ActivityMyIpo, or the click throws
                // ClassCastException. Nothing in this class hides the progress bar again.
                String bank = bankView.getText().toString();
                String accNum = accountNumber.getText().toString();
                String u = user.getText().toString();
                progressBar.setVisibility(View.VISIBLE);
                btnText.setVisibility(View.GONE);
                ((ActivityMyIpo) requireActivity()).sendAccountInfoRequest(bank, accNum, u);
            }
        });
        return view;
    }

}
