/*
 * Lazy initializer that builds a MutableLiveData of Integer and sets it to 0 before returning it.
 */
package app.main.support;



import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LogoutStatusLiveDataInit extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final LogoutStatusLiveDataInit INSTANCE = new LogoutStatusLiveDataInit();

    public LogoutStatusLiveDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Integer> invoke() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // setValue needs the main thread, so whoever reads the Lazy wrapping this must do so
        // there.
        liveData.setValue(0);
        return liveData;
    }
}
