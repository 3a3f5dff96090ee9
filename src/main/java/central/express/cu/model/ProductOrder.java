/*
 * Represents one line of an order: a product's id, name, image link, unit price and quantity. It
 * is Serializable so it can sit inside Order's serializable product list.
 */
package central.express.cu.model;

import java.io.Serializable;

public class ProductOrder implements Serializable {

    private String name;
    private String imageUrl;
    private String productId;
    private double price;
    /**
     * quantity and price are kept separately and nothing here multiplies them, so the caller must
     * compute any line total.
     */
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
