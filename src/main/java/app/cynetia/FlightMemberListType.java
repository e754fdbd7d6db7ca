/*
 * Gson type token for a list of FlightMemberModel, so that fromJson keeps the element type that
 * erasure would otherwise drop.
 */
package app.cynetia;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

public final class FlightMemberListType extends TypeToken<List<? extends FlightMemberModel>> {}
