package app.booking.passenger;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for messageData. The initial 0 is non-null, so the observer forwards it when it
 * first attaches.
 */
public final class PassengerViewModel$messageData$2 extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final PassengerViewModel$messageData$2 INSTANCE = new PassengerViewModel$messageData$2();

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<Integer> invoke() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.setValue(0);
        return liveData;
    }

    public PassengerViewModel$messageData$2() {
        super(0);
    }
}
