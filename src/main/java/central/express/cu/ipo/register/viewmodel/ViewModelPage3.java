/*
 * Lazily creates one MutableLiveData holding a Page3Model. The field is public, so reading it
 * before the getter has run gives null.
 */
package central.express.cu.ipo.register.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ViewModelPage3 extends ViewModel {
    public MutableLiveData<Page3Model> page3Model;

    public MutableLiveData<Page3Model> getPage3Model() {
        if (page3Model ==null){
            page3Model = new MutableLiveData<>();
        }
        return page3Model;
    }
}
