/*
 * Parcelable record of seven strings: a name, a branch name, content, an end date, an image URL,
 * an id and short info.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {

    private String name;
    private String branchName;
    private String content;
    /**
     * endDate is stored as text and is never parsed here or compared with the current time.
     */
    private String endDate;
    private String imageUrl;
    private String id;
    private String shortInfo;

    public Event() {
    }

    /**
     * The seven reads follow writeToParcel's order exactly; because every field is a string,
     * reading shortInfo before id, for instance, would swap their values with no error.
     */
    protected Event(Parcel in) {
        name = in.readString();
        branchName = in.readString();
        content = in.readString();
        endDate = in.readString();
        imageUrl = in.readString();
        id = in.readString();
        shortInfo = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }

    /**
     * Only strings are written, so the parcel is seven consecutive string entries, and a null
     * field stays null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(branchName);
        dest.writeString(content);
        dest.writeString(endDate);
        dest.writeString(imageUrl);
        dest.writeString(id);
        dest.writeString(shortInfo);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android finds CREATOR by this exact public static name; createFromParcel calls the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) { return new Event(in); }
        @Override
        public Event[] newArray(int size) { return new Event[size]; }
    };
}
