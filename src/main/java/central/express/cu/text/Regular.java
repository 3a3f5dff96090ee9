/*
 * Loads Nunito-Regular.ttf from the app's assets into the view as it is built; the only
 * constructor is the one layout inflation calls with XML attributes.
 */
package central.express.cu.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that always draws in the Regular asset font.
 */
public class Regular extends AppCompatTextView {

    public Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // In the layout editor's preview, the default typeface is kept.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"Nunito-Regular.ttf");
            setTypeface(tf);
        }
    }
}
