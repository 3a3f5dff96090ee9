/*
 * Gathers a list of CartProduct entries with order settings (an address id, a company register, a
 * payer type, two schedule strings and three flags) into one mutable object. No field is checked
 * against another, so the caller decides which combinations of values are valid.
 */
package central.express.cu.model;

import java.util.ArrayList;

public class CartOrder {

    /**
     * The list is held by reference: the setter keeps the caller's ArrayList and the getter
     * returns that same instance, so a change made through either one shows through the other.
     */
    private ArrayList<CartProduct> cartProducts;
    private String addressId;
    private String companyRegister;
    private String payerType;
    private String scheduleAt;
    private String scheduleType;
    /**
     * The three flags default to false, so an order whose flag setters are never called reads as
     * no pack, no pickup and no post-pay.
     */
    private boolean pack;
    private boolean pickup;
    private boolean postPay;

    public ArrayList<CartProduct> getCartProducts() {
        return cartProducts;
    }

    public void setCartProducts(ArrayList<CartProduct> cartProducts) {
        this.cartProducts = cartProducts;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCompanyRegister() {
        return companyRegister;
    }

    public void setCompanyRegister(String companyRegister) {
        this.companyRegister = companyRegister;
    }

    public String getPayerType() {
        return payerType;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public String getScheduleAt() {
        return scheduleAt;
    }

    public void setScheduleAt(String scheduleAt) {
        this.scheduleAt = scheduleAt;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public boolean isPack() {
        return pack;
    }

    public void setPack(boolean pack) {
        this.pack = pack;
    }

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public boolean isPostPay() {
        return postPay;
    }

    public void setPostPay(boolean postPay) {
        this.postPay = postPay;
    }
}
