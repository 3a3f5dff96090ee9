/*
 * Bottom sheet that shows four payment details from a ModelAccount, each beside a copy button:
 * receiver, bank name, account number and deposit id. Tapping a copy button puts that line's text
 * on the clipboard as plain text, records which button it was in clicked, and relabels the buttons
 * so that only that one reads as copied. The account must be passed through setPaymentData before
 * the view is created, because it is read only in onCreateView. The confirm button asks the host
 * ActivityMyIpo to dismiss the sheet.
 */
package central.express.cu.ipo.main.bottomsheet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.ipo.main.page_account.ModelAccount;
import central.express.cu.text.Regular;
import central.express.cu.text.SemiBold;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PagePayment extends BottomSheetDialogFragment implements View.OnClickListener
{
    private FrameLayout btn1Receiver, btn2BankName, btn3BankNumber, btn4Description;

    private SemiBold line1Receiver, line2BankName, line3BankNumber, line4Description;

    private Regular btnText1Receiver, btnText2BankName, btnText3BankNumber, btnText4Description;

    /**
     * Fetched from the host activity in onCreate, before any copy button can be tapped.
     */
    private ClipboardManager clipboard;

    private ModelAccount account;

    /**
     * -1 means nothing has been copied yet, and refreshButtons leaves the labels alone for it.
     * Values 1 to 4 stand for the receiver, bank name, account number and description buttons.
     */
    private int clicked = -1;

    public PagePayment()
    {
    }

    public static PagePayment newInstance()
    {
        PagePayment fragment = new PagePayment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the account arrives through setPaymentData instead.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBuy);
        clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bottomsheet_ipo_payments, container, false);

        line1Receiver = view.findViewById(R.id.line1_receiver);
        line2BankName = view.findViewById(R.id.line2_bank_name);
        line3BankNumber = view.findViewById(R.id.line3_bank_number);
        line4Description = view.findViewById(R.id.line4_description);

        btn1Receiver = view.findViewById(R.id.btn1_receiver);
        btn2BankName = view.findViewById(R.id.btn2_bank_name);
        btn3BankNumber = view.findViewById(R.id.btn3_bank_number);
        btn4Description = view.findViewById(R.id.btn4_description);

        btnText1Receiver = view.findViewById(R.id.btn1_text_receiver);
        btnText2BankName = view.findViewById(R.id.btn2_text_bank_name);
        btnText3BankNumber = view.findViewById(R.id.btn3_text_bank_number);
        btnText4Description = view.findViewById(R.id.btn4_text_description);

        // Without an account the lines keep whatever text the layout gives them, and that text is
        // what the copy buttons copy.
        if (account != null)
        {
            line1Receiver.setText(account.getBrokerName());
            line2BankName.setText(account.getBankName());
            line3BankNumber.setText(account.getAccountNumber());
            line4Description.setText(account.getDepositId());
        }

        btn1Receiver.setOnClickListener(this);
        btn2BankName.setOnClickListener(this);
        btn3BankNumber.setOnClickListener(this);
        btn4Description.setOnClickListener(this);

        // The sheet handles the confirm click itself, as it does the four copy buttons.
        view.findViewById(R.id.confirm_button).setOnClickListener(this);

        return view;
    }

    /**
     * Only stores the account; calling this after onCreateView does not update the lines already
     * shown.
     */
    public void setPaymentData(ModelAccount account)
    {
        this.account = account;
    }

    /**
     * The chosen button shows "Хуулсан" and the other three are reset to "Хуулах", so a second
     * copy moves the mark instead of adding another one. Any other value of clicked changes
     * nothing.
     */
    private void refreshButtons()
    {
        if (clicked == 1)
        {
            btnText1Receiver.setText("Хуулсан");
            btnText2BankName.setText("Хуулах");
            btnText3BankNumber.setText("Хуулах");
            btnText4Description.setText("Хуулах");
        } else if (clicked == 2)
        {
            btnText1Receiver.setText("Хуулах");
            btnText2BankName.setText("Хуулсан");
            btnText3BankNumber.setText("Хуулах");
            btnText4Description.setText("Хуулах");
        } else if (clicked == 3)
        {
            btnText1Receiver.setText("Хуулах");
            btnText2BankName.setText("Хуулах");
            btnText3BankNumber.setText("Хуулсан");
            btnText4Description.setText("Хуулах");
        } else if (clicked == 4)
        {
            btnText1Receiver.setText("Хуулах");
            btnText2BankName.setText("Хуулах");
            btnText3BankNumber.setText("Хуулах");
            btnText4Description.setText("Хуулсан");
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn1_receiver:
                // Copies the text currently shown on the line, not the account field itself, under
                // the clip description "label".
                ClipData clip = ClipData.newPlainText("label", line1Receiver.getText());
                clipboard.setPrimaryClip(clip);
                clicked = 1;
                refreshButtons();
                break;
            case R.id.btn2_bank_name:
                clip = ClipData.newPlainText("label", line2BankName.getText());
                clipboard.setPrimaryClip(clip);
                clicked = 2;
                refreshButtons();
                break;
            case R.id.btn3_bank_number:
                clip = ClipData.newPlainText("label", line3BankNumber.getText());
                clipboard.setPrimaryClip(clip);
                clicked = 3;
                refreshButtons();
                break;
            case R.id.btn4_description:
                clip = ClipData.newPlainText("label", line4Description.getText());
                clipboard.setPrimaryClip(clip);
                clicked = 4;
                refreshButtons();
                break;
            // Dismissal is left to the host activity, which must be ActivityMyIpo or the cast on
            // the next line throws ClassCastException.
            case R.id.confirm_button:
                ((ActivityMyIpo) requireActivity()).dismissPaymentBottomSheet();
                break;
            default:
                break;
        }
    }
}
