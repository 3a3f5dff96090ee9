/*
 * Holds a search suggestion's title, keyword and icon reference as plain strings, each read and
 * written through a getter and setter pair.
 */
package central.express.cu.model;

public class SearchProduct {

    private String title;
    private String keyword;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
