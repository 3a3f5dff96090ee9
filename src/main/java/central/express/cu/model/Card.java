/*
 * Plain mutable holder for card-related strings (id, bank name, number, holder name and two URL
 * strings) with no parceling, validation or formatting.
 */
package central.express.cu.model;

public class Card {

    private String id;
    private String bankName;
    /**
     * cardNumber is stored exactly as given; nothing here masks or checks its digits, so the way
     * it displays depends entirely on the value passed in.
     */
    private String cardNumber;
    private String cardHolder;
    private String redirectUrl;
    private String deleteUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setDeleteUrl(String deleteUrl) {
        this.deleteUrl = deleteUrl;
    }
}
