/*
 * Handles the reply to a privilege list request for the promotion screen. It clears loading,
 * parses the JSON body into a PrivilegeModelList and tags each privilege with CardType.SUCCESS. It
 * then posts that list to the view model's privilege LiveData, or posts a one-card list when the
 * list is null or empty. Transport errors and codes outside SuccessCodes.SUCCESS_CODES post
 * nothing to the privilege LiveData. The boxed invoke is the Function3 entry point and forwards to
 * the primitive one.
 */
package app.promotion;


import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeModelList;
import com.valteno.thaismile.modules.promotion.CardType;

import java.util.List;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NearbyPrivilegeCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    /**
     * Receives every post this callback makes.
     */
    public final PromotionViewModel viewModel;

    public NearbyPrivilegeCallback(PromotionViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    public final void invoke(boolean isError, int responseCode, String result) {
        // Throws NullPointerException for a null body before any LiveData is touched.
        Intrinsics.checkNotNullParameter(result, "result");
        if (!isError) {
            // Loading is cleared for every non-error reply, including ones whose code is not a
            // success code.
            PromotionViewModel.getLoadingLive(viewModel).postValue(false);
            // Success is judged against the SuccessCodes set, so more than one code can pass.
            if (SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(responseCode))) {
                PromotionViewModel.getLoadingLive(viewModel).postValue(false);
                // An empty body skips parsing and leaves the privilege LiveData unchanged.
                if (result.length() > 0) {
                    Gson gson = new Gson();
                    // Parses into the PrivilegeModelList wrapper rather than a bare list; the
                    // items are read out of it on the next line.
                    PrivilegeModelList privileges = (PrivilegeModelList) gson.fromJson(result, new PrivilegeListType().getType());
                    List arrayList = privileges.getPrivilegeModelList();
                    if (arrayList != null && !arrayList.isEmpty()) {
                        int index = 0;

                        // The loop only sets each card type; the position counter exists for the
                        // guard below.
                        for (Object item : arrayList) {
                            int position = index;
                            index++;
                            if (position < 0) {
                                // index overflow guard of the indexed iteration
                                CollectionsKt.throwIndexOverflow();
                            }
                            ((PrivilegeDetailModel) item).setCardType(CardType.SUCCESS);
                        }

                        // The same list instance that was tagged is posted, so observers see every
                        // item with CardType.SUCCESS.
                        viewModel.getPrivilegeLive().postValue(arrayList);
                    } else {
                        // a missing list shows a placeholder, an empty one the "no item" card
                        viewModel.getPrivilegeLive().postValue(CollectionsKt.listOf(new PrivilegeDetailModel(null, 0, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null,
                                null, null, null, arrayList == null ? CardType.PLACE_HOLDER : CardType.NO_ITEM,
                                -1, 1048575, null)));
                    }

                }
            }
        }

    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        // Unboxing throws NullPointerException if the flag or the code is null.
        invoke(isError.booleanValue(), responseCode.intValue(), result);
        return Unit.INSTANCE;
    }
}
