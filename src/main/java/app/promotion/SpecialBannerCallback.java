/*
 * Handles the reply to a special highlight banner request. For a non-error success code it parses
 * the body into SpecialHilightModel items, clears loading, tags each item CardType.SUCCESS and
 * posts the list to the special banner LiveData. An empty list is replaced by a one-item mutable
 * list holding a blank SpecialHilightModel card. That way the banner area gets a value on every
 * success. Failed replies post nothing, not even the loading reset.
 */
package app.promotion;


import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.valteno.thaismile.modules.promotion.CardType;
import com.valteno.thaismile.repository.model.responsemodel.banner.SpecialHilightModel;

import java.util.List;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpecialBannerCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final PromotionViewModel viewModel;

    public SpecialBannerCallback(PromotionViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    public final void invoke(boolean isError, int responseCode, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(responseCode))) {
            Gson gson = new Gson();
            List<SpecialHilightModel> specials = (List) gson.fromJson(result, new SpecialHilightListType().getType());
            // Loading is cleared before the emptiness check, so both outcomes below leave it
            // cleared.
            PromotionViewModel.getLoadingLive(viewModel).postValue(false);
            if (!specials.isEmpty()) {
                int index = 0;

                for (SpecialHilightModel item : specials) {
                    int position = index;
                    index++;
                    if (position < 0) {
                        // index overflow guard of the indexed iteration
                        CollectionsKt.throwIndexOverflow();
                    }
                    item.setCardType(CardType.SUCCESS);
                }

                viewModel.getSpecialBannerLive().postValue(specials);
                // Returning here keeps the single-card fallback from overwriting the real list.
                return;
            }

            // no banners: show a single placeholder card
            viewModel.getSpecialBannerLive().postValue(CollectionsKt.mutableListOf(new SpecialHilightModel[]{
                new SpecialHilightModel("", "", "", "", "", "", "", specials.isEmpty() ? CardType.NO_ITEM : CardType.PLACE_HOLDER)
            }));
        }
    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        invoke(isError.booleanValue(), responseCode.intValue(), result);
        return Unit.INSTANCE;
    }
}
