/*
 * Supplies the view model's integer state LiveData. Kotlin's lazy invokes it once per view model.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountStateFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    public static final CountStateFactory INSTANCE = new CountStateFactory();

    public CountStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        // setValue stores 0 at once, so an observer attached later receives 0 immediately.
        // LiveData only allows setValue on the main thread.
        mutableLiveData.setValue(0);
        return mutableLiveData;
    }
}
