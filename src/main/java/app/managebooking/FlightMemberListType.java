package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

/**
 * Subclassing records the list element type as a type argument that survives erasure.
 */
public final class FlightMemberListType extends s.h.e.d0.a<List<? extends FlightMemberModel>> {
}
