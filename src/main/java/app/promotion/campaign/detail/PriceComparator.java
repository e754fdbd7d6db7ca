package app.promotion.campaign.detail;

import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PriceComparator<T> implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2){
        HomeOfferModel model1 = (HomeOfferModel) o1, model2 = (HomeOfferModel) o2;
        return ComparisonsKt.compareValues(Integer.parseInt(model1.getPrice()),
                Integer.parseInt(model2.getPrice()));
    }
}
