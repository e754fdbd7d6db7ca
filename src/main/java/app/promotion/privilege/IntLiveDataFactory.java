/*
 * Creates a MutableLiveData<Integer> that already holds 0, so observers receive a value as soon as
 * they subscribe.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    public IntLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        MutableLiveData liveData = new MutableLiveData();
        // setValue asserts the main thread, so the lazy that runs this must first be read there.
        liveData.setValue(0);
        return liveData;
    }
}
