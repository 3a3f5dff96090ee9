/*
 * Holds one transaction's branch name, date text and amount, plus an id and an invoice id.
 */
package central.express.cu.model;

public class Transaction {

    private String branchName;
    private String date;
    private double amount;
    /**
     * id and invoiceId can be set but have no getters here. amount is a double and defaults to
     * 0.0.
     */
    private String id;
    private String invoiceId;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
