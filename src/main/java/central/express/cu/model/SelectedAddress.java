/*
 * Realm-persisted record of one chosen address, with its name, description, door, entrance,
 * entrance code and phone number.
 */
package central.express.cu.model;

import io.realm.RealmObject;

public class SelectedAddress extends RealmObject {

    /**
     * Only name can be read back through this class; the other five fields have setters alone.
     */
    private String name;
    private String desc;
    private String door;
    private String entrance;
    private String entranceCode;
    private String phoneNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setEntranceCode(String entranceCode) {
        this.entranceCode = entranceCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
