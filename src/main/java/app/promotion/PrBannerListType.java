/*
 * Carries the generic type List<PRBannerModel> to Gson, which erasure would otherwise lose.
 */
package app.promotion;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.banner.PRBannerModel;

import java.util.List;

public final class PrBannerListType extends TypeToken<List<PRBannerModel>> {
}
