/*
 * Empty ViewModel for the account page, holding no state or behavior.
 */
package central.express.cu.ipo.main.page_account;

import androidx.lifecycle.ViewModel;

public class ViewModelAccount extends ViewModel {

}
