/*
 * Gson type token for List<SpecialHilightModel>, so special highlights deserialise as a typed
 * list.
 */
package app.promotion;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.banner.SpecialHilightModel;

import java.util.List;

public final class SpecialHilightListType extends TypeToken<List<SpecialHilightModel>> {
}
