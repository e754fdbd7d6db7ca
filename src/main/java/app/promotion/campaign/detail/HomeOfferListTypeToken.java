/*
 * Gson type token for a list of offers, which keeps the generic element type that a plain class
 * literal would lose at runtime.
 */
package app.promotion.campaign.detail;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

public final class HomeOfferListTypeToken extends TypeToken<List<? extends HomeOfferModel>>{
}
