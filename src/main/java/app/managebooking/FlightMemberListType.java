/*
 * Captures the generic List-of-FlightMemberModel type so Gson can decode passenger lists despite
 * type erasure.
 */
package app.managebooking;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

public final class FlightMemberListType extends TypeToken<List<? extends FlightMemberModel>> {
}
