package app.base;



import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
public class BooleanViewModel extends ViewModel {
    public BooleanViewModel () {
        // Four live values; only the first starts as false
        new MutableLiveData<>().setValue(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
