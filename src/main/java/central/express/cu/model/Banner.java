/*
 * Wraps a single image URL string with a getter and a setter; it is null until set.
 */
package central.express.cu.model;

public class Banner {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
