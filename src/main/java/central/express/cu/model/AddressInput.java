/*
 * Holds the fields entered for an address as plain mutable strings, with no validation and no
 * parceling; each field stays null until its setter runs.
 */
package central.express.cu.model;

public class AddressInput {

    /**
     * The field names match those in MyAddress (name, stage, door, entranceCode, phoneNumber,
     * info, detail), but this type has no id, type, typeIcon, entrance or default marker.
     */
    private String name;
    private String stage;
    private String door;
    private String entranceCode;
    private String phoneNumber;
    private String info;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
