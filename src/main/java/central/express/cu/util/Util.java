package central.express.cu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Util {

    /**
     * Width-to-height ratio of an ID card (85.6 x 54 mm).
     */
    private static final double ID_CARD_RATIO = 85.6 / 54;

    /**
     * Whole number with comma grouping, e.g. 12000 gives "12,000". No currency sign is added.
     */
    public static String getPriceFormat(double value) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Looks the name up as a mipmap first, then as a drawable.
     */
    public static Drawable getDrawable(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Screen width less a 16dp margin on each side, and as high as an ID card of that width.
     * The views these are set on must sit in a LinearLayout.
     */
    public static LinearLayout.LayoutParams getLayoutParamsForIdCardContainer(Context context) {
        LinearLayout.LayoutParams params = getLayoutParamsForIdCardContainer(context, 0);
        params.height = (int) Math.round(params.width / ID_CARD_RATIO);
        return params;
    }

    public static LinearLayout.LayoutParams getLayoutParamsForIdCardContainer(Context context, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int margin = Math.round(16 * metrics.density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels - 2 * margin, height);
        params.setMargins(margin, margin, margin, 0);
        return params;
    }
}
