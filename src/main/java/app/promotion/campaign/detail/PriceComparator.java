/*
 * Orders offers by their price strings read as numbers, in ascending order, for sorting the offer
 * list in OfferListObserver.
 */
package app.promotion.campaign.detail;

import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class PriceComparator<T> implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2){
        // The casts are unchecked, so only HomeOfferModel elements can be compared. For example,
        // "1,200" compares as 1200.0 and therefore sorts after "999".
        HomeOfferModel model1 = (HomeOfferModel) o1, model2 = (HomeOfferModel) o2;
        // Thousands separators are dropped; a blank or unreadable price sorts last.
        return ComparisonsKt.nullsLast(ComparisonsKt.<Double>naturalOrder()).compare(StringsKt.toDoubleOrNull(model1.getPrice().replace(",", "")),
                StringsKt.toDoubleOrNull(model2.getPrice().replace(",", "")));
    }
}
