/*
 * Callback that receives the id of a pending order whose cancel button was tapped.
 */
package central.express.cu.ipo.main.page_account;

public interface CancelButtonClickListener {
    void onClick(int accountId);
}
