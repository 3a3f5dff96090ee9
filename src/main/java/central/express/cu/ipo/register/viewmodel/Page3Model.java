/*
 * Holds one broker row for a register page: a broker name, an account number, an integer item type
 * and a size, plus registered and selected flags and public personal fields. Each constructor sets
 * only some of these, so unset ints stay 0, unset strings stay null and the flags stay false.
 */
package central.express.cu.ipo.register.viewmodel;

import java.io.Serializable;

public class Page3Model implements Serializable {
    private int itemType,size;
    private String brokerName,brokerAccountNumber;
    public Page3Model(String brokerName,String brokerAccountNumber, int itemType) {
        this.brokerName = brokerName;
        this.brokerAccountNumber = brokerAccountNumber;
        this.itemType = itemType;
    }

    public Page3Model(String brokerName, int itemType) {
        this.brokerName = brokerName;
        this.itemType = itemType;
    }

    public Page3Model(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets the size along with the item type and leaves the broker name and account number null.
     */
    public Page3Model(int itemType, int size) {
        this.itemType = itemType;
        this.size = size;
    }

    private boolean isRegistered;
    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }
    public boolean isRegistered() {
        return isRegistered;
    }

    private boolean isSelected;
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public boolean isSelected() {
        return isSelected;
    }
    /**
     * No constructor or setter here sets these public fields, so callers assign them directly.
     */
    public String firstName, lastName, email, phoneNumber,imageBack,imageFront,registerNumber;
    public int addressId;
    public String brokerId;
    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    /**
     * Returns brokerAccountNumber, the field written by setBrokerAccountNumber and by the first
     * constructor.
     */
    public String getAccountNumber() {
        return brokerAccountNumber;
    }

    public void setBrokerAccountNumber(String brokerAccountNumber) {
        this.brokerAccountNumber = brokerAccountNumber;
    }


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
