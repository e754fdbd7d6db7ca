/*
 * Supplies the details LiveData. CheckInViewModel invokes it once through lazy.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailsStateFactory extends Lambda<MutableLiveData<SimpleModelResponse>> implements Function0<MutableLiveData<SimpleModelResponse>> {

    public static final DetailsStateFactory INSTANCE = new DetailsStateFactory();

    public DetailsStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<SimpleModelResponse> invoke() {
        // It starts with no value, so a read before a successful lookup gives null.
        // CheckInStateObserver reads it only on state 3.
        return new MutableLiveData<>();
    }
}
