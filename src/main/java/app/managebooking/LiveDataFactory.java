/*
 * Lazy initializer for the two flight-list LiveData in FlightListViewModel. FLOWN and UPCOMING
 * differ only in their kind code, and each produces a new LiveData that holds null until bookings
 * are posted.
 */
package app.managebooking;


import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import java.util.List;

public final class LiveDataFactory extends Lambda<MutableLiveData<List<FlightModel>>> implements Function0<MutableLiveData<List<FlightModel>>> {

    public static final LiveDataFactory FLOWN = new LiveDataFactory(0);
    public static final LiveDataFactory UPCOMING = new LiveDataFactory(1);

    /**
     * FLOWN uses 0 and UPCOMING uses 1; invoke picks its branch from this value.
     */
    public final int kind;

    @Override
    public final MutableLiveData<List<FlightModel>> invoke() {
        switch (this.kind) {
            case 0: {
                final MutableLiveData<List<FlightModel>> arg = new MutableLiveData<>();
                // setValue is a main-thread call, so the Lazy must first be read on the main
                // thread.
                arg.setValue(null);
                return arg;
            }
            case 1: {
                final MutableLiveData<List<FlightModel>> arg1 = new MutableLiveData<>();
                arg1.setValue(null);
                return arg1;
            }
            default:
                throw null;
        }
    }

    public LiveDataFactory(int kind) {
        super(0);
        this.kind = kind;
    }
}
