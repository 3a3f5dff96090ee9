/*
 * Holds a content item's body text, image reference, short summary and creation time, and
 * implements Parcelable so it can be passed between Android components. The Parcel constructor
 * reads the four strings in the same order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Other implements Parcelable {

    private String content;
    private String image;
    private String shortInfo;
    private String createdAt;

    public Other() {
    }

    /**
     * The read order must match writeToParcel exactly. A null string that was written is read back
     * as null.
     */
    protected Other(Parcel in) {
        content = in.readString();
        image = in.readString();
        shortInfo = in.readString();
        createdAt = in.readString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShortInfo() {
        return shortInfo;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }

    /**
     * createdAt has no getter here, but it is still carried through the parcel.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(shortInfo);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Other> CREATOR = new Creator<Other>() {
        @Override
        public Other createFromParcel(Parcel in) { return new Other(in); }
        @Override
        public Other[] newArray(int size) { return new Other[size]; }
    };
}
