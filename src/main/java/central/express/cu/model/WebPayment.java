/*
 * Describes one web payment option: its icon link, provider name, redirect link, id, type and a
 * selected flag.
 */
package central.express.cu.model;

public class WebPayment {

    private String iconUrl;
    private String provider;
    private String redirectUrl;
    private String id;
    private String type;
    /**
     * selected starts false and changes only through setSelected. id and type have setters but no
     * getters here.
     */
    private boolean selected;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
