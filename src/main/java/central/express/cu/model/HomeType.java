/*
 * Groups the content of one section, tagged by a type string and a title. It carries lists of
 * banners in three sizes, search products, discounts, events, Fbp items, offers, others and
 * products, plus one SearchWeather value. Nothing here links the type to which list gets filled,
 * so a caller picks a list by reading type, and every list it does not set stays null.
 */
package central.express.cu.model;

import java.util.ArrayList;

public class HomeType {

    private String type;
    private String title;
    /**
     * No list field has an initial value, so each stays null until its setter runs, and its getter
     * returns that null rather than an empty list.
     */
    private ArrayList<Banner> bannersBig;
    private ArrayList<Banner> bannersMedium;
    private ArrayList<Banner> bannersSmall;
    /**
     * Lists are held by reference: adding to the list passed to a setter, or to one returned by a
     * getter, changes this object's content.
     */
    private ArrayList<SearchProduct> searchProducts;
    private ArrayList<Discount> discounts;
    private ArrayList<Event> events;
    private ArrayList<Fbp> fbps;
    private ArrayList<Offer> offers;
    private ArrayList<Other> others;
    private ArrayList<Product> products;
    /**
     * searchWeather is a single object rather than a list, and it is also null until set.
     */
    private SearchWeather searchWeather;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Banner> getBannersBig() {
        return bannersBig;
    }

    public void setBannersBig(ArrayList<Banner> bannersBig) {
        this.bannersBig = bannersBig;
    }

    public ArrayList<Banner> getBannersMedium() {
        return bannersMedium;
    }

    public void setBannersMedium(ArrayList<Banner> bannersMedium) {
        this.bannersMedium = bannersMedium;
    }

    public ArrayList<Banner> getBannersSmall() {
        return bannersSmall;
    }

    public void setBannersSmall(ArrayList<Banner> bannersSmall) {
        this.bannersSmall = bannersSmall;
    }

    public ArrayList<SearchProduct> getSearchProducts() {
        return searchProducts;
    }

    public void setSearchProducts(ArrayList<SearchProduct> searchProducts) {
        this.searchProducts = searchProducts;
    }

    public ArrayList<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(ArrayList<Discount> discounts) {
        this.discounts = discounts;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Fbp> getFbps() {
        return fbps;
    }

    public void setFbps(ArrayList<Fbp> fbps) {
        this.fbps = fbps;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public ArrayList<Other> getOthers() {
        return others;
    }

    public void setOthers(ArrayList<Other> others) {
        this.others = others;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public SearchWeather getSearchWeather() {
        return searchWeather;
    }

    public void setSearchWeather(SearchWeather searchWeather) {
        this.searchWeather = searchWeather;
    }
}
