/*
 * Carries one offer's text, image link, ending date, status and three prices, and implements
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must stay in step: both handle the seven strings first, in the same order, and
 * then the three doubles. The static CREATOR rebuilds an instance by calling that Parcel
 * constructor.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Offer implements Parcelable {

    private String description;
    private String detailText;
    private String imgUrl;
    private String endingDate;
    private String id;
    private String status;
    private String details;
    /**
     * The prices are primitive doubles, so an unset price reads as 0.0 rather than null, and
     * parcelling keeps that 0.0.
     */
    private double basePrice;
    private double discountPrice;
    private double discountPercent;

    public Offer() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting or reordering a field
     * on only one side shifts every later read, so a string could be read where a double was
     * written.
     */
    protected Offer(Parcel in) {
        description = in.readString();
        detailText = in.readString();
        imgUrl = in.readString();
        endingDate = in.readString();
        id = in.readString();
        status = in.readString();
        details = in.readString();
        basePrice = in.readDouble();
        discountPrice = in.readDouble();
        discountPercent = in.readDouble();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEndingDate() {
        return endingDate;
    }

    public void setEndingDate(String endingDate) {
        this.endingDate = endingDate;
    }

    /**
     * id, status, details and discountPercent have setters but no getters here, yet they are still
     * written to and read from the parcel.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(detailText);
        dest.writeString(imgUrl);
        dest.writeString(endingDate);
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(details);
        dest.writeDouble(basePrice);
        dest.writeDouble(discountPrice);
        dest.writeDouble(discountPercent);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcel and Bundle use this to rebuild Offer objects and typed arrays of them.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) { return new Offer(in); }
        @Override
        public Offer[] newArray(int size) { return new Offer[size]; }
    };
}
