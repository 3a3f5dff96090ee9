/*
 * Bottom sheet for buying at a fixed unit price, with two linked fields. Typing an amount writes
 * the total price plus one percent into the price field, and typing a price lets
 * NumberFormatWatcher write back the amount that price covers. Each direction acts only while its
 * own field has focus, which stops the two watchers from feeding each other. The host activity
 * handles the confirm button, can toggle the button's progress state, and reads the parsed price
 * through getPrice.
 */
package central.express.cu.ipo.main.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.math.BigInteger;

import central.express.cu.R;
import central.express.cu.text.Bold;
import central.express.cu.text.EditTextRegular;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PageBuy extends BottomSheetDialogFragment
{

    public EditTextRegular price;
    public EditTextRegular amount;

    private Bold btnText;
    private ProgressBar btnProgress;
    private NumberFormatWatcher watcher;

    public PageBuy()
    {
    }

    /**
     * The unit price is kept in the fragment arguments, so it survives when the framework
     * recreates the fragment.
     */
    public static PageBuy newInstance(int price)
    {
        PageBuy fragment = new PageBuy();
        Bundle args = new Bundle();
        args.putInt("price", price);
        fragment.setArguments(args);
        return fragment;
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
        View view = inflater.inflate(R.layout.bottomsheet_ipo_buy, container, false);

        price = view.findViewById(R.id.price);
        amount = view.findViewById(R.id.amount);

        btnText = view.findViewById(R.id.confirm_button_text);
        btnProgress = view.findViewById(R.id.loadingProgress);


        View confirmButton = view.findViewById(R.id.confirm_button);
        // The host activity must implement View.OnClickListener, or this cast throws
        // ClassCastException.
        confirmButton.setOnClickListener((View.OnClickListener) getActivity());

        // Falls back to 280 when the arguments hold no price. When the fragment was built with the
        // no-argument constructor, getArguments() is null and this call throws.
        int pricePerPrice = getArguments().getInt("price", 280);

        initInputFieldWatchers(pricePerPrice);

        return view;
    }


    public void initInputFieldWatchers(final int priceOfPerPrice)
    {
        watcher = new NumberFormatWatcher(price, amount, priceOfPerPrice);

        price.addTextChangedListener(watcher);

        amount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (amount.hasFocus())
                {
                    if (!s.toString().isEmpty())
                    {
                        // For example, 100 units at 280 gives 28000. Adding 1% (280) gives 28280.
                        // The 1% part is truncated to a whole number.
                        BigInteger totalPrice = new BigInteger(s.toString()).multiply(BigInteger.valueOf(priceOfPerPrice));
                        // For 3 units at 280, 840 / 100 gives 8, so the price becomes 848.
                        BigInteger plusOnePercent = totalPrice.divide(BigInteger.valueOf(100));
                        BigInteger p = totalPrice.add(plusOnePercent);
                        // This setText runs NumberFormatWatcher, which regroups the text and
                        // updates the parsed price.
                        price.setText(p + "");
                    } else
                    {
                        price.setText("0");
                    }
                }
            }
        });
    }

    public void showProgress()
    {
        btnProgress.setVisibility(View.VISIBLE);
        btnText.setVisibility(View.GONE);
    }

    public void dismissProgress()
    {
        btnText.setVisibility(View.VISIBLE);
        btnProgress.setVisibility(View.GONE);
    }

    public void showEmptyFieldError()
    {
        Toast.makeText(getContext(), "Утгуудаа оруулна уу", Toast.LENGTH_SHORT).show();
    }

    /**
     * Valid only after onCreateView, because watcher is created there; returns 0 until a price has
     * been parsed.
     */
    public float getPrice()
    {
        return watcher.price;
    }
}
