package app.model.request;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.requestmodel.ManageBookingModel;

/**
 * Type token describing {@link ManageBookingModel} for json conversion
 *
 */
public final class ManageBookingRequest extends TypeToken<ManageBookingModel> {
}
