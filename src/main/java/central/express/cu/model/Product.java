/*
 * Describes one catalogue product with text fields, a base price, optional sale data, flags, a
 * delivery time and lists of categories and gallery items, and implements Parcelable so it can
 * cross Android component boundaries. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order, each step using a matching pair of Parcel calls. CREATOR rebuilds a Product
 * through that constructor, and the nested DeliverTime, Category and Gallery values are parcelled
 * through their own Parcelable code.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class Product implements Parcelable {

    private String id;
    private String title;
    private String image;
    private String description;
    private String slug;
    private String unit;
    private String type;
    private String author;
    private double price;
    /**
     * salePrice and discountInPercent are boxed so that null can stand for no value. They are
     * parcelled with writeValue and readValue, which record a type tag and so keep a null intact.
     */
    private Double salePrice;
    private Double discountInPercent;
    /**
     * favourite is a Boolean that may be null. Because isFavourite returns it boxed, a caller
     * writing if (p.isFavourite()) throws NullPointerException when the value was never set.
     */
    private Boolean favourite;
    private boolean isNew;
    private boolean popular;
    private DeliverTime deliverTime;
    private ArrayList<Category> categories;
    private ArrayList<Gallery> galleries;

    public Product() {
    }

    protected Product(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        description = in.readString();
        slug = in.readString();
        unit = in.readString();
        type = in.readString();
        author = in.readString();
        price = in.readDouble();
        // readValue returns Object, so the cast must match the type that writeValue saw. A
        // non-Double written here would fail with ClassCastException on read.
        salePrice = (Double) in.readValue(Double.class.getClassLoader());
        discountInPercent = (Double) in.readValue(Double.class.getClassLoader());
        favourite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Primitive booleans travel as one byte each: writeToParcel stores true as 1 and false as
        // 0, and any non-zero byte reads back as true.
        isNew = in.readByte() != 0;
        popular = in.readByte() != 0;
        // Uses DeliverTime's class loader to find its CREATOR. A null deliverTime written by
        // writeParcelable comes back as null.
        deliverTime = in.readParcelable(DeliverTime.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // categories and galleries can still be null after a round trip.
        categories = in.createTypedArrayList(Category.CREATOR);
        galleries = in.createTypedArrayList(Gallery.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getDiscountInPercent() {
        return discountInPercent;
    }

    public void setDiscountInPercent(Double discountInPercent) {
        this.discountInPercent = discountInPercent;
    }

    /**
     * Returns the boxed field unchanged, so the result may be null.
     */
    public Boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public DeliverTime getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(DeliverTime deliverTime) {
        this.deliverTime = deliverTime;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    /**
     * galleries has no getter here; it is only set and parcelled.
     */
    public void setGalleries(ArrayList<Gallery> galleries) {
        this.galleries = galleries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(slug);
        dest.writeString(unit);
        dest.writeString(type);
        dest.writeString(author);
        dest.writeDouble(price);
        dest.writeValue(salePrice);
        dest.writeValue(discountInPercent);
        dest.writeValue(favourite);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (popular ? 1 : 0));
        dest.writeParcelable(deliverTime, flags);
        dest.writeTypedList(categories);
        dest.writeTypedList(galleries);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) { return new Product(in); }
        @Override
        public Product[] newArray(int size) { return new Product[size]; }
    };
}
