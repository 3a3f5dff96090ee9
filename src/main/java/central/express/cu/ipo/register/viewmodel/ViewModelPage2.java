/*
 * Lazily creates one MutableLiveData holding a list of Page2Model rows and returns that same
 * instance on each later call.
 */
package central.express.cu.ipo.register.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class ViewModelPage2 extends ViewModel {
    private MutableLiveData<List<Page2Model>> model;

    public MutableLiveData<List<Page2Model>> getRegisterModel() {
        if (model == null) {
            model = new MutableLiveData<>();
        }
        return model;
    }
}
