/*
 * Parcelable carrier for three strings (a phone number, a one-time code and a password), so they
 * can be passed together as one Parcelable value.
 */
package central.express.cu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForgotPass implements Parcelable {

    private String phone;
    private String otp;
    private String password;

    public ForgotPass() {
    }

    /**
     * Reads phone, otp and then password, the order writeToParcel writes them; since all three are
     * strings, a mismatch would swap values with no error.
     */
    protected ForgotPass(Parcel in) {
        phone = in.readString();
        otp = in.readString();
        password = in.readString();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * A null field is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(otp);
        dest.writeString(password);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ForgotPass> CREATOR = new Creator<ForgotPass>() {
        @Override
        public ForgotPass createFromParcel(Parcel in) { return new ForgotPass(in); }
        @Override
        public ForgotPass[] newArray(int size) { return new ForgotPass[size]; }
    };
}
