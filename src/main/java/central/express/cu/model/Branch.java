/*
 * Describes one branch location: contact and description text, opening and closing hours,
 * coordinates, an optional number, a distance string and a list of BranchType entries. It
 * implements Parcelable so a whole Branch can travel in one Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and the nested BranchType list is
 * written and rebuilt through BranchType's own CREATOR.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class Branch implements Parcelable {

    private String id;
    private String phone;
    private String imageUrl;
    private String description;
    private String address;
    private String openHour;
    private String closeHour;
    /**
     * The coordinates are primitive doubles, so an unset coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * number is a boxed Integer so it can be null; writeValue stores a type tag with it, which
     * lets readValue restore either null or the int.
     */
    private Integer number;
    private String distance;
    private ArrayList<BranchType> branchTypes;

    public Branch() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping any two reads
     * shifts every later one, for example putting the phone text into imageUrl.
     */
    protected Branch(Parcel in) {
        id = in.readString();
        phone = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        address = in.readString();
        openHour = in.readString();
        closeHour = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        number = (Integer) in.readValue(Integer.class.getClassLoader());
        distance = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so branchTypes can
        // come back null as well as empty.
        branchTypes = in.createTypedArrayList(BranchType.CREATOR);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenHour() {
        return openHour;
    }

    public void setOpenHour(String openHour) {
        this.openHour = openHour;
    }

    public String getCloseHour() {
        return closeHour;
    }

    public void setCloseHour(String closeHour) {
        this.closeHour = closeHour;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ArrayList<BranchType> getBranchTypes() {
        return branchTypes;
    }

    public void setBranchTypes(ArrayList<BranchType> branchTypes) {
        this.branchTypes = branchTypes;
    }

    /**
     * The write order is the parcel format shared with the Parcel constructor: seven strings, two
     * doubles, one tagged value, one string, then the typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(address);
        dest.writeString(openHour);
        dest.writeString(closeHour);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeValue(number);
        dest.writeString(distance);
        dest.writeTypedList(branchTypes);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) { return new Branch(in); }
        @Override
        public Branch[] newArray(int size) { return new Branch[size]; }
    };
}
