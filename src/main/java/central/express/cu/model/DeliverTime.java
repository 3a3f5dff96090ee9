/*
 * Parcelable record of four strings: name, prefix, id and icon.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliverTime implements Parcelable {

    private String name;
    private String prefix;
    private String id;
    private String icon;

    public DeliverTime() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; parcel entries carry no
     * names, so that order is the whole format.
     */
    protected DeliverTime(Parcel in) {
        name = in.readString();
        prefix = in.readString();
        id = in.readString();
        icon = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Any of the strings may be null; writeString stores a null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(prefix);
        dest.writeString(id);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<DeliverTime> CREATOR = new Creator<DeliverTime>() {
        @Override
        public DeliverTime createFromParcel(Parcel in) { return new DeliverTime(in); }
        @Override
        public DeliverTime[] newArray(int size) { return new DeliverTime[size]; }
    };
}
