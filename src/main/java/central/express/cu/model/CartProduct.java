/*
 * One cart line: ids, name, image and description text, a quantity, a unit price, an adjustments
 * total and a total, plus three delivery-option flags. Each value is stored as given, and nothing
 * here works out total from quantity and unit price.
 */
package central.express.cu.model;

public class CartProduct {

    private String id;
    private String productId;
    private String name;
    private String image;
    private String description;
    /**
     * quantity is a plain int with no bound enforced here, so zero or a negative count is kept
     * exactly as set.
     */
    private int quantity;
    /**
     * unitPrice is a boxed Double and may be null, unlike the primitive totals below; unboxing it
     * in arithmetic while it is null throws NullPointerException.
     */
    private Double unitPrice;
    private double adjustmentsTotal;
    private double total;
    /**
     * The delivery flags are independent booleans that each default to false, so any number of
     * them can be true at the same time.
     */
    private boolean delivery30;
    private boolean delivery24;
    private boolean delivery48;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getAdjustmentsTotal() {
        return adjustmentsTotal;
    }

    public void setAdjustmentsTotal(double adjustmentsTotal) {
        this.adjustmentsTotal = adjustmentsTotal;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isDelivery30() {
        return delivery30;
    }

    public void setDelivery30(boolean delivery30) {
        this.delivery30 = delivery30;
    }

    public boolean isDelivery24() {
        return delivery24;
    }

    public void setDelivery24(boolean delivery24) {
        this.delivery24 = delivery24;
    }

    public boolean isDelivery48() {
        return delivery48;
    }

    public void setDelivery48(boolean delivery48) {
        this.delivery48 = delivery48;
    }
}
