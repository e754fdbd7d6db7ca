/*
 * Lazy initializer that creates an Integer LiveData starting at 0. ResponseViewModel uses its
 * single INSTANCE for the status value that StatusCallback later updates.
 */
package app.managebooking;


import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class IntLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    @Override
    public MutableLiveData<Integer> invoke() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.setValue(0);
        return liveData;
    }

    public IntLiveDataFactory() {
        super(0);
    }
}
