/*
 * Carries List<? extends ProvinceModel> to Gson so that each element is built as a ProvinceModel.
 */
package app.promotion.privilege;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import java.util.List;

public final class ProvinceListType extends TypeToken<List<? extends ProvinceModel>> {
}
