/*
 * Holds a single selected flag, which is false until setSelected is called.
 */
package central.express.cu.model;

public class MissionProgress {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
