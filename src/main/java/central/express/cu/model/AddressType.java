/*
 * One selectable address category: a name, an icon name and an id, plus a selected flag that
 * callers toggle.
 */
package central.express.cu.model;

public class AddressType {

    private String name;
    private String iconName;
    private String id;
    /**
     * selected starts as false and lives only in memory, since this class neither persists nor
     * parcels it.
     */
    private boolean selected;

    public void setName(String name) {
        this.name = name;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
