/*
 * A selectable branch category with an id, an icon and a name, Parcelable so that lists of it can
 * be nested inside Branch parcels.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchType implements Parcelable {

    private String id;
    private String icon;
    private String name;
    /**
     * selected is parceled with the other fields and stored as a single byte, not as a boolean.
     */
    private boolean selected;

    public BranchType() {
    }

    /**
     * Mirrors writeToParcel's order of three strings and then one byte; any nonzero byte reads
     * back as true.
     */
    protected BranchType(Parcel in) {
        id = in.readString();
        icon = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(name);
        // true is written as 1 and false as 0, which matches the != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<BranchType> CREATOR = new Creator<BranchType>() {
        @Override
        public BranchType createFromParcel(Parcel in) { return new BranchType(in); }
        @Override
        public BranchType[] newArray(int size) { return new BranchType[size]; }
    };
}
