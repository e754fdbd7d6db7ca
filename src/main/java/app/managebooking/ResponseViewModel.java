/*
 * Holds the outcome of a manage-booking lookup as two lazily created LiveData values: a status
 * code that starts at 0 and a decoded response that starts as null. getStatus sends the request,
 * and StatusCallback fills in both values.
 */
package app.managebooking;

import com.valteno.thaismile.repository.model.requestmodel.ManageBookingModel;

import app.api.ApiClient;
import app.util.ViewUtils;


import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.base.BooleanViewModel;
import kotlin.LazyKt;

public final class ResponseViewModel extends BooleanViewModel {

    public final Lazy statusLiveData = LazyKt.lazy(IntLiveDataFactory.INSTANCE);
    public final Lazy responseLiveData = LazyKt.lazy(ResponseLiveDataFactory.INSTANCE);

    public final MutableLiveData<SimpleModelResponse> getResponse() {
        return (MutableLiveData) responseLiveData.getValue();
    }

    /**
     * Looks the guest's booking up; the status and the manage-booking page arrive through
     * StatusCallback.
     */
    public final void getStatus(String reservationNumber, String lastName, String lang) {
        // The request model is turned into a JSON string before it is handed to the API client.
        ApiClient.INSTANCE.fetchManageBooking(ViewUtils.toJson(new ManageBookingModel(reservationNumber, lastName, lang)), new StatusCallback(this));
    }
}
