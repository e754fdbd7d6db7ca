/*
 * Lazy initializer for the status LiveData. It builds a MutableLiveData and sets 0, so observers
 * first see the state that resets the e-mail field and its warning.
 */
package app.cynetia;




import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class StatusLiveDataInit extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final StatusLiveDataInit INSTANCE = new StatusLiveDataInit();

    public StatusLiveDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Integer> invoke() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // setValue needs the main thread, so the first read of the status Lazy has to happen
        // there.
        liveData.setValue(0);
        return liveData;
    }
}
