/*
 * Static helpers for downloads: the last path segment of a URL as a file name, and a fetch folder
 * under the app's external Downloads directory.
 */
package central.express.cu.ipo.main.page_ipo;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

final class Data
{
    static String getNameFromUrl(String url)
    {
        return(Uri.parse(url).getLastPathSegment());
    }

    public static String getSaveDir(Context ctx)
    {
        return(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/fetch");
    }

    private Data()
    {
    }

}
