/*
 * Holds one review's id, title, content, image, store id, eats id and rate type as plain strings.
 */
package central.express.cu.model;

public class Review {

    /**
     * id and storeId have getters but no setters here, so no method of this class assigns them,
     * and they read as null unless set from outside its methods.
     */
    private String id;
    private String title;
    private String content;
    private String image;
    private String storeId;
    private String eatsId;
    private String rateType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getEatsId() {
        return eatsId;
    }

    public void setEatsId(String eatsId) {
        this.eatsId = eatsId;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }
}
