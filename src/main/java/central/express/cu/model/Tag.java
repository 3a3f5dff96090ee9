/*
 * Holds a tag's display name, image reference and search text, each exposed through a getter and
 * setter pair.
 */
package central.express.cu.model;

public class Tag {

    private String name;
    private String image;
    private String searchText;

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

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
