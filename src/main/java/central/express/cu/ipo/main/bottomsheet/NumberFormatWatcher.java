/*
 * Formats a price field with grouping separators as the user types, records the parsed value in
 * price, and, while the price field has focus, fills a linked amount field with the number of
 * units that price covers. onTextChanged notes whether the new text holds a decimal separator.
 * afterTextChanged runs after it for the same edit and uses that flag to keep at most two fraction
 * digits. The watcher detaches itself while it rewrites the text, so its own setText does not call
 * it again, and then moves the cursor by the change in length.
 */
package central.express.cu.ipo.main.bottomsheet;

import android.text.Editable;
import android.text.TextWatcher;

import central.express.cu.text.EditTextRegular;

import java.text.DecimalFormat;
import java.text.ParseException;

public class NumberFormatWatcher implements TextWatcher
{
    private static final String TAG = "NumberTextWatcher";
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;
    private EditTextRegular amount;
    private EditTextRegular et;
    private int priceOfPerPrice;

    /**
     * The last price that parsed successfully, read by PageBuy.getPrice; it keeps its earlier
     * value when parsing fails.
     */
    public float price;

    public NumberFormatWatcher(EditTextRegular et, EditTextRegular amount, int priceOfPerPrice) {
        this.amount = amount;
        this.priceOfPerPrice = priceOfPerPrice;
        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,###");
        this.et = et;
        hasFractionalPart = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
            et.removeTextChangedListener(this);
        try {
            int inilen, endlen;
            inilen = et.getText().length();

            // Grouping separators are removed before parsing, so with ',' as the separator "1,234"
            // reads back as 1234.
            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().
                    getGroupingSeparator()), "");
            Number n = df.parse(v);
            price = n.floatValue();

            int cp = et.getSelectionStart();
            if (hasFractionalPart) {
                int dot = v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator());
                // The whole part is regrouped and the raw fraction is appended, cut to two digits:
                // "1234.567" becomes "1,234" plus ".56".
                et.setText(dfnd.format(n.longValue()) + v.substring(dot, Math.min(v.length(), dot + 3)));
                // Amount is only derived while the user is editing price. When PageBuy's amount
                // watcher writes price, price has no focus, so amount is not written back in a
                // loop.
                if(et.hasFocus()) {
                    // A price at or below one unit price gives 0; for example, 280 at a unit price
                    // of 280.
                    if (n.longValue() > priceOfPerPrice) {
                        // This is the inverse of PageBuy's price rule, which adds 1% and drops
                        // its fraction: the most units whose price is at most the one entered.
                        // For example, 28280 gives 100 and 848 gives 3 at a unit price of 280.
                        int amounts = (int) ((n.longValue() * 100 + 99) / (101L * priceOfPerPrice));
                        amount.setText(amounts + "");
                    } else {
                        amount.setText("0");
                    }
                }
            } else {
                et.setText(dfnd.format(n));
                if(et.hasFocus()) {
                    if (n.longValue() > priceOfPerPrice) {
                        // The same inverse formula as the fractional branch, applied to the
                        // whole-number value.
                        int price = (int) ((n.longValue() * 100 + 99) / (101L * priceOfPerPrice));
                        amount.setText(price + "");
                    } else {
                        amount.setText("0");
                    }
                }
            }
            endlen = et.getText().length();
            // Keeps the cursor beside the digit just typed. Typing 4 at the end of "123" gives
            // "1234", which becomes "1,234", so the cursor goes to 4 + (5 - 4) = 5.
            int sel = (cp + (endlen - inilen));
            if (sel > 0 && sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                et.setSelection(et.getText().length() - 1);
            }
        } catch (NumberFormatException | ParseException nfe) {
        }

            et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int strat, int before, int count) {
        hasFractionalPart = s.toString().contains(String.valueOf(
                df.getDecimalFormatSymbols().getDecimalSeparator()));
    }

}
