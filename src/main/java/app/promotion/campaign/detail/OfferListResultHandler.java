/*
 * Callback that parses the offer-list response, tags every offer as SUCCESS and posts the list to
 * the view model's offer LiveData, where OfferListObserver renders it.
 */
package app.promotion.campaign.detail;

import com.google.gson.Gson;
import com.valteno.thaismile.modules.promotion.CardType;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferListResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final CampaignViewModel viewModel;

    public OfferListResultHandler(CampaignViewModel viewModel){
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean isError, Integer code, String offerResult){
        Intrinsics.checkNotNullParameter(offerResult, "result");
        // Unlike the campaign handler, an error or a non-success code posts nothing, not even
        // null, so the observer is not notified.
        if(!isError){
            if(SuccessCodes.SUCCESS_CODES.contains(code)){
                final List<HomeOfferModel> offers = new Gson().fromJson(offerResult,
                        new HomeOfferListTypeToken().getType());
                // Every parsed offer is tagged before the list is published, so observers only
                // ever receive tagged offers.
                for(HomeOfferModel offer : offers){
                    offer.setCardType(CardType.SUCCESS);
                }
                ((MutableLiveData) viewModel.offers.getValue()).setValue(offers);
            }
        }

        return Unit.INSTANCE;
    }
}
