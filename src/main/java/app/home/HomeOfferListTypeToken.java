package app.home;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

/**
 * Its type gives the List<HomeOfferModel> target type for parsing offers.
 */
public final class HomeOfferListTypeToken extends TypeToken<List<HomeOfferModel>> {
}
