/*
 * Lazily creates one MutableLiveData of image path strings on the first call and returns that same
 * instance afterwards, so every observer of this ViewModel shares it.
 */
package central.express.cu.ipo.register.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class ViewModelPage1 extends ViewModel {
    private MutableLiveData<List<String>> imagePathList;

    public MutableLiveData<List<String>> getRegisterModel() {
        if (imagePathList == null) {
            imagePathList = new MutableLiveData<>();
        }
        return imagePathList;
    }
}
