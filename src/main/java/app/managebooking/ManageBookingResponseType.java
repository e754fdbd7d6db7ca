/*
 * Supplies Gson with the ManageBookingModelResponse type used by FlightListViewModel's booking
 * callback.
 */
package app.managebooking;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.ManageBookingModelResponse;

public final class ManageBookingResponseType extends TypeToken<ManageBookingModelResponse> {
}
