package app.cynetia;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

/**
 * Subclassed so the full List<FlightMemberModel> type stays available at runtime for parsing.
 */
public final class FlightMemberListType extends s.h.e.d0.a<List<? extends FlightMemberModel>> {}
