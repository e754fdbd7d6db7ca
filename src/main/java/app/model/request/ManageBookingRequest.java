package app.model.request;

import com.valteno.thaismile.repository.model.requestmodel.ManageBookingModel;

/**
 * Type token describing {@link ManageBookingModel} for json conversion
 *
 */
public final class ManageBookingRequest extends s.h.e.d0.a<ManageBookingModel> {
}
