package app.home;

import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

import n0.o.q;

/**
 * Builds a new offers holder seeded with q0.i.d.e_3. That is its value until fetchHomeOffers
 * delivers data.
 */
public final class OffersLiveDataProvider extends q0.l.c.i implements q0.l.b.a<q<List<? extends HomeOfferModel>>> {

    public static final OffersLiveDataProvider instance = new OffersLiveDataProvider();

    @Override
    public Object a() {
        q liveData = new q();
        liveData.h(q0.i.d.e_3);
        return liveData;
    }

    public OffersLiveDataProvider() {
        super(0);
    }
}
