/*
 * Turns the get_campaign response into PromotionViewModel's campaign LiveData. On a success code
 * it clears loading, parses the JSON array with Gson and posts a list in which every campaign is
 * marked SUCCESS.
 */
package app.promotion;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.modules.promotion.CardType;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;

import java.util.ArrayList;
import java.util.List;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The campaign list of get_campaign: each campaign becomes a card; an empty list shows the
 * "no item" card.
 */
public final class CampaignCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final PromotionViewModel viewModel;

    public CampaignCallback(PromotionViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        // An error or any other code posts nothing, so loading stays on and the earlier campaigns
        // remain shown.
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(responseCode)) {
            PromotionViewModel.getLoadingLive(viewModel).postValue(false);
            // Gson returns null for an empty body, and that, like an empty array, yields the
            // single NO_ITEM card.
            List<CampaignModel> campaigns = new Gson().fromJson(result, new TypeToken<List<CampaignModel>>() {}.getType());
            if (campaigns == null || campaigns.isEmpty()) {
                CampaignModel empty = new CampaignModel();
                empty.setCardType(CardType.NO_ITEM);
                campaigns = new ArrayList<>();
                campaigns.add(empty);
            } else {
                for (CampaignModel campaign : campaigns) {
                    campaign.setCardType(CardType.SUCCESS);
                }
            }
            // postValue lets this run off the main thread; observers receive the list on the main
            // thread.
            viewModel.getPrBannerLive().postValue(campaigns);
        }
        return Unit.INSTANCE;
    }
}
