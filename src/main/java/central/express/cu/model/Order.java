/*
 * Describes one placed order: its number, creation time, amount, state code, ordered product
 * lines, and its address, discount, item count and shipment fee fields. It implements Serializable
 * so that standard Java serialization can write out a whole order, including its list of
 * ProductOrder lines.
 */
package central.express.cu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {

    private String number;
    private String createdAt;
    private double amount;
    /**
     * state is a bare int with no named constants in this class, so its meaning comes only from
     * the code that sets it.
     */
    private int state;
    /**
     * Serializing an order works because both ArrayList and ProductOrder are serializable. A field
     * of a non-serializable type added here would make writing an order throw
     * NotSerializableException.
     */
    private ArrayList<ProductOrder> productOrders;
    private String addressId;
    private String id;
    private double discount;
    private int itemCount;
    private double shipmentFee;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ArrayList<ProductOrder> getProductOrders() {
        return productOrders;
    }

    public void setProductOrders(ArrayList<ProductOrder> productOrders) {
        this.productOrders = productOrders;
    }

    /**
     * addressId, id, discount, itemCount and shipmentFee can be set but have no getters in this
     * class.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setShipmentFee(double shipmentFee) {
        this.shipmentFee = shipmentFee;
    }
}
