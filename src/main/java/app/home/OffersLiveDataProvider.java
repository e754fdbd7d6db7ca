package app.home;


import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;


/**
 * Builds a new offers holder seeded with an empty list. That is its value until fetchHomeOffers
 * delivers data.
 */
public final class OffersLiveDataProvider extends Lambda implements Function0 {

    public static final OffersLiveDataProvider INSTANCE = new OffersLiveDataProvider();

    @Override
    public Object invoke() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.postValue(CollectionsKt.emptyList());
        return liveData;
    }

    public OffersLiveDataProvider() {
        super(0);
    }
}
