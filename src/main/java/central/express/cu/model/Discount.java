/*
 * Parcelable record of a name, an image string, and start and end strings for a period; the dates
 * stay as raw strings and are never parsed or compared.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Discount implements Parcelable {

    private String name;
    private String image;
    /**
     * startedAt and endedAt are not checked against each other, so an end earlier than the start
     * is kept exactly as given.
     */
    private String startedAt;
    private String endedAt;

    public Discount() {
    }

    /**
     * Reads name, image, startedAt and endedAt in that order, matching writeToParcel; a new field
     * must go at the same position in both methods.
     */
    protected Discount(Parcel in) {
        name = in.readString();
        image = in.readString();
        startedAt = in.readString();
        endedAt = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public String getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(String endedAt) {
        this.endedAt = endedAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(startedAt);
        dest.writeString(endedAt);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) { return new Discount(in); }
        @Override
        public Discount[] newArray(int size) { return new Discount[size]; }
    };
}
