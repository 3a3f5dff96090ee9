/*
 * Holds one row of the account list: the view type set at construction picks layout and binding,
 * and the other fields carry account-card or order data. Each row fills only the fields its type
 * uses, so the rest keep Java defaults (0, false, null).
 */
package central.express.cu.ipo.main.page_account;

public class ModelAccount {
    /**
     * Final, so a row never changes layout once created.
     */
    private final int itemViewType;
    /**
     * Stays -1 unless an order list entry had an "id" key; the adapter passes it as-is to the
     * cancel callback.
     */
    public int id = -1;
    public String label;
    public int completeShares;
    public int total;
    public int rate;
    public int incompleteShares;
    public int price;
    public int quantity;
    public String date;
    private String brokerName;
    private String accountNumber;
    private int accountStocks;
    /**
     * The adapter compares this to "success" to decide whether an active card shows its balance.
     */
    private String status;
    public String paymentUrl;
    private String bankName;
    private String depositId;
    public boolean isCompleted;

    public ModelAccount(int type) {
        this.itemViewType = type;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The balance is stored in accountStocks; only the getter and setter use the balance name.
     */
    public int getAccountBalance() {
        return accountStocks;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountBalance(int accountStocks) {
        this.accountStocks = accountStocks;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
