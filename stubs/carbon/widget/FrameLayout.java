// Stand-in for the Carbon UI library's FrameLayout, which no registry serves: only the members this app calls.
package carbon.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class FrameLayout extends android.widget.FrameLayout {

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the elevation shadow; shadows take a colour only from API 28. */
    public void setElevationShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
