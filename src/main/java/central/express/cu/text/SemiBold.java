package central.express.cu.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Text view that always draws in the SemiBold asset font. Every constructor calls init, so the
 * face is set however the view is created.
 */
public class SemiBold extends AppCompatTextView {

    public SemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemiBold(Context context) {
        super(context);
        init();
    }

    public SemiBold(Context context, Integer styleId) {
        super(context);
        init();
        // setTextAppearance(int) exists only from API 23 (M); older releases need the Context
        // overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            super.setTextAppearance(context, styleId);
        } else {
            super.setTextAppearance(styleId);
        }
        // Fills the parent's width and wraps its height.
        super.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    private void init() {
        // The layout preview can't load the app's assets, so the font is loaded only when running
        // on a device.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"Nunito-SemiBold.ttf");
            setTypeface(tf);
        }
    }
}
