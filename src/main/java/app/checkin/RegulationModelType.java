/*
 * Gson type token that carries RegulationModel's type for parsing the regulation reply.
 */
package app.checkin;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.RegulationModel;

public final class RegulationModelType extends TypeToken<RegulationModel> {
}
