/*
 * Parcelable wrapper around a single url string.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Gallery implements Parcelable {

    private String url;

    public Gallery() {
    }

    /**
     * Reads the one string that writeToParcel wrote; a null url comes back as null.
     */
    protected Gallery(Parcel in) {
        url = in.readString();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * CREATOR is the public static field Android looks up to rebuild Gallery objects, and arrays
     * of them, from a parcel.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) { return new Gallery(in); }
        @Override
        public Gallery[] newArray(int size) { return new Gallery[size]; }
    };
}
