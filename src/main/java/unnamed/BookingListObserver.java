/*
 * Observes a LiveData list of flights for a BookingWithLoginActivity and calls hideLoading once a
 * non-null list arrives, empty lists included; a null emission leaves the screen as it is.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import java.util.List;

public final class BookingListObserver<T> implements Observer<List<? extends FlightModel>> {
    public final int kind;
    /**
     * Cast to BookingWithLoginActivity only when a non-null list arrives.
     */
    public final Object activity;

    public BookingListObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends FlightModel> flightModels) {
        // Both kinds behave the same; kind only tells the two registrations apart.
        switch (kind) {
            case 0:
                {
                    List<? extends FlightModel> flightModelList = flightModels;
                    if (flightModelList != null) {
                        ((BookingWithLoginActivity)activity).hideLoading();
                    }
                    return;
                }
            case 1:
                if (flightModels != null) {
                    ((BookingWithLoginActivity)activity).hideLoading();
                }
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
