/*
 * Builds the passenger LiveData for PassengerViewModel's lazy delegate, already holding a fresh
 * PassengerModel. Because a model is always present, the view model's update methods can call
 * getValue() and change the result without a null check.
 */
package app.booking.passenger;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.PassengerModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PassengerDataInitializer extends Lambda<MutableLiveData<PassengerModel>> implements Function0<MutableLiveData<PassengerModel>> {
    public static final PassengerDataInitializer INSTANCE = new PassengerDataInitializer();

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<PassengerModel> invoke() {
        MutableLiveData<PassengerModel> liveData = new MutableLiveData<>();
        // All counts use the model's defaults
        liveData.setValue(new PassengerModel());
        return liveData;
    }

    public PassengerDataInitializer() {
        super(0);
    }
}
