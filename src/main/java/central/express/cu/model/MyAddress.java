/*
 * Parcelable address record with an id, name, detail text, door, entrance code, phone number,
 * stage, info, a type with its icon, an entrance string and an integer default marker. Its fields
 * overlap AddressInput's, and it adds id, type, typeIcon, entrance and isDefault. Writing and
 * reading follow one shared order: eleven strings, then one int.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAddress implements Parcelable {

    private String id;
    private String name;
    private String detail;
    private String door;
    private String entranceCode;
    private String phoneNumber;
    private String stage;
    private String info;
    private String type;
    private String typeIcon;
    /**
     * entrance and entranceCode are separate fields, both parceled; setting one leaves the other
     * unchanged.
     */
    private String entrance;
    /**
     * isDefault is an int rather than a boolean, and nothing here limits it to particular values;
     * it is written with writeInt and read with readInt.
     */
    private int isDefault;

    public MyAddress() {
    }

    /**
     * The reads mirror writeToParcel one line for one line; with eleven strings in a row, a
     * misplaced read shifts values silently, for example putting the door text into entranceCode.
     */
    protected MyAddress(Parcel in) {
        id = in.readString();
        name = in.readString();
        detail = in.readString();
        door = in.readString();
        entranceCode = in.readString();
        phoneNumber = in.readString();
        stage = in.readString();
        info = in.readString();
        type = in.readString();
        typeIcon = in.readString();
        entrance = in.readString();
        // The int comes last in both methods, so a new field must be added at the same position in
        // this constructor and in writeToParcel.
        isDefault = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getEntranceCode() {
        return entranceCode;
    }

    public void setEntranceCode(String entranceCode) {
        this.entranceCode = entranceCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(door);
        dest.writeString(entranceCode);
        dest.writeString(phoneNumber);
        dest.writeString(stage);
        dest.writeString(info);
        dest.writeString(type);
        dest.writeString(typeIcon);
        dest.writeString(entrance);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android rebuilds MyAddress values through this static CREATOR; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<MyAddress> CREATOR = new Creator<MyAddress>() {
        @Override
        public MyAddress createFromParcel(Parcel in) { return new MyAddress(in); }
        @Override
        public MyAddress[] newArray(int size) { return new MyAddress[size]; }
    };
}
