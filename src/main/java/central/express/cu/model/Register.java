/*
 * Carries phone and otp strings, each settable but with no getter in this class.
 */
package central.express.cu.model;

public class Register {

    private String phone;
    private String otp;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
