package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

/**
 * Subclassing records SimpleModelResponse as a type argument that survives erasure.
 */
public final class ReservationUrlResponseType extends s.h.e.d0.a<SimpleModelResponse> {
}
