package app.booking.passenger;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.PassengerModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for passengerData. It starts with a model, so getValue is non-null and the
 * checkNotNull calls in the update methods pass.
 */
public final class PassengerViewModel$passengerData$2 extends Lambda<MutableLiveData<PassengerModel>> implements Function0<MutableLiveData<PassengerModel>> {
    public static final PassengerViewModel$passengerData$2 INSTANCE = new PassengerViewModel$passengerData$2();

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<PassengerModel> invoke() {
        MutableLiveData<PassengerModel> liveData = new MutableLiveData<>();
        // All counts use the model's defaults
        liveData.setValue(new PassengerModel());
        return liveData;
    }

    public PassengerViewModel$passengerData$2() {
        super(0);
    }
}
