/*
 * Parcelable record holding an id, description and text strings, an image URL, an ending date, a
 * product id and a coupon bar code. It also holds counters for benefit coupons, the trigger
 * quantity, progress and coupon count, plus a partner flag. The Parcel constructor and
 * writeToParcel share one field order, and the two nullable Integer counters go through writeValue
 * and readValue so that a null survives the round trip.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Fbp implements Parcelable {

    private String id;
    private String description;
    private String text;
    private String imageUrl;
    private String endingDate;
    private String productId;
    private String couponBarCode;
    /**
     * These two int counters default to 0 and can never be null; progress and couponCount are
     * boxed, so for them a missing value stays distinct from 0.
     */
    private int numberOfBenefitCoupons;
    private int quantityToTrigger;
    /**
     * Nothing here ties progress to quantityToTrigger, so a progress of 7 against a trigger of 5
     * is stored unchanged.
     */
    private Integer progress;
    private Integer couponCount;
    private boolean partner;

    public Fbp() {
    }

    protected Fbp(Parcel in) {
        id = in.readString();
        description = in.readString();
        text = in.readString();
        imageUrl = in.readString();
        endingDate = in.readString();
        productId = in.readString();
        couponBarCode = in.readString();
        numberOfBenefitCoupons = in.readInt();
        quantityToTrigger = in.readInt();
        // readValue with Integer's class loader returns the boxed value or null; the cast relies
        // on writeToParcel having written an Integer with writeValue at this same position.
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        couponCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // partner is read from a single byte, and any nonzero value means true.
        partner = in.readByte() != 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEndingDate() {
        return endingDate;
    }

    public void setEndingDate(String endingDate) {
        this.endingDate = endingDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCouponBarCode() {
        return couponBarCode;
    }

    public void setCouponBarCode(String couponBarCode) {
        this.couponBarCode = couponBarCode;
    }

    public void setNumberOfBenefitCoupons(int numberOfBenefitCoupons) {
        this.numberOfBenefitCoupons = numberOfBenefitCoupons;
    }

    public int getQuantityToTrigger() {
        return quantityToTrigger;
    }

    public void setQuantityToTrigger(int quantityToTrigger) {
        this.quantityToTrigger = quantityToTrigger;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(text);
        dest.writeString(imageUrl);
        dest.writeString(endingDate);
        dest.writeString(productId);
        dest.writeString(couponBarCode);
        // Primitive counters go through writeInt and boxed ones through writeValue; writeValue
        // also stores a type tag, so the writer and the reader must use the same method for each
        // field.
        dest.writeInt(numberOfBenefitCoupons);
        dest.writeInt(quantityToTrigger);
        dest.writeValue(progress);
        dest.writeValue(couponCount);
        dest.writeByte((byte) (partner ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Fbp> CREATOR = new Creator<Fbp>() {
        @Override
        public Fbp createFromParcel(Parcel in) { return new Fbp(in); }
        @Override
        public Fbp[] newArray(int size) { return new Fbp[size]; }
    };
}
