/*
 * Groups a promotion category's name, numeric type, icon and selection flag with separate lists of
 * products, events, offers, fbps, discounts and others. The constructor sets only the first four
 * fields, so every list stays null until its setter is called and callers must check for null.
 */
package central.express.cu.model;

import java.util.ArrayList;

public class PromoType {

    private String name;
    /**
     * type is set only in the constructor and has no getter in this class.
     */
    private int type;
    private String icon;
    /**
     * selected is the only constructor field that can change afterwards, through setSelected.
     */
    private boolean selected;
    /**
     * The list getters return the stored reference itself, so any change a caller makes to a
     * returned list shows up in this object.
     */
    private ArrayList<Product> products;
    private ArrayList<Event> events;
    private ArrayList<Offer> offers;
    private ArrayList<Fbp> fbps;
    private ArrayList<Discount> discounts;
    private ArrayList<Other> others;

    public PromoType(String name, int type, String icon, boolean selected) {
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public ArrayList<Fbp> getFbps() {
        return fbps;
    }

    public void setFbps(ArrayList<Fbp> fbps) {
        this.fbps = fbps;
    }

    public ArrayList<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(ArrayList<Discount> discounts) {
        this.discounts = discounts;
    }

    public ArrayList<Other> getOthers() {
        return others;
    }

    public void setOthers(ArrayList<Other> others) {
        this.others = others;
    }
}
