/*
 * Handles the reply to a PR banner request. On a non-error success code it parses the body as a
 * list of PRBannerModel and tags each item with CardType.SUCCESS. It appends those items to the
 * view model's prBanners list, then clears loading and posts that whole accumulated list. Because
 * banners are appended rather than replaced, repeated replies grow the list. An empty reply adds a
 * single CampaignModel card, but only while prBanners is still empty.
 */
package app.promotion;


import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;
import com.valteno.thaismile.repository.model.responsemodel.banner.PRBannerModel;
import com.valteno.thaismile.modules.promotion.CardType;

import java.util.List;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrBannerCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final PromotionViewModel viewModel;

    public PrBannerCallback(PromotionViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    public final void invoke(boolean isError, int responseCode, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(responseCode))) {
            Gson gson = new Gson();
            // The TypeToken subclass keeps the element type, so Gson builds PRBannerModel items
            // instead of maps.
            List<PRBannerModel> arrayList = (List) gson.fromJson(result, new PrBannerListType().getType());
            if (!arrayList.isEmpty()) {
                int index = 0;

                for (PRBannerModel item : arrayList) {
                    int position = index;
                    index++;
                    if (position < 0) {
                        // index overflow guard of the indexed iteration
                        CollectionsKt.throwIndexOverflow();
                    }
                    item.setCardType(CardType.SUCCESS);
                }

                // Appends to state held by the view model, so earlier banners stay ahead of new
                // ones.
                viewModel.prBanners.addAll(arrayList);
            } else if (viewModel.prBanners.isEmpty()) {
                viewModel.prBanners.add(new CampaignModel("", "", "", "", "", "", "", "", "", "", "", arrayList.isEmpty() ? CardType.NO_ITEM : CardType.PLACE_HOLDER));
            }

            // Loading is cleared only on this success path; error replies leave it unchanged.
            PromotionViewModel.getLoadingLive(viewModel).postValue(false);
            // Posts the shared list object itself, so later appends change the list observers
            // already hold.
            viewModel.getPrBannerLive().postValue((List) viewModel.prBanners);
        }

    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        invoke(isError.booleanValue(), responseCode.intValue(), result);
        return Unit.INSTANCE;
    }
}
