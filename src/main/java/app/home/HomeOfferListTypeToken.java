package app.home;

import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

/**
 * Its b field gives the List<HomeOfferModel> target type for parsing offers.
 */
public final class HomeOfferListTypeToken extends s.h.e.d0.a<List<HomeOfferModel>> {
}
