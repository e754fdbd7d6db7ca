/*
 * Runs the province and business search and exposes the parsed result as a lazily created
 * LiveData. search enqueues an API call for a keyword and page using the default sort order. The
 * inner SearchCallback posts the parsed ProvinceModel list to resultLive when the reply is a
 * non-error success. Failed replies post nothing, so observers keep the previous value, which
 * starts as null.
 */
package app.promotion.privilege;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import java.util.List;

import app.api.ApiClient;
import app.sort.SortOrder;
import app.sort.SuccessCodes;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class PromotionViewModel extends ViewModel {

    public final Lazy resultLive;
    /**
     * This is the same Lazy as resultLive, so both names reach one LiveData.
     */
    public final Lazy result;

    public final void search(@NonNull String keyword, int page) {
        ApiClient apiClient = ApiClient.INSTANCE;
        SortOrder orderBy = SortOrder.DEFAULT;
        // A new callback is made for each call, and each one posts into this view model's
        // resultLive.
        Function3 callback = new SearchCallback();

        // The call runs asynchronously, and overlapping searches each post when their reply
        // arrives. The last reply to arrive wins, not the last search issued.
        apiClient.service.getProvinceAndBusiness(keyword, page, orderBy.value).enqueue(ApiClient.createCallback(apiClient, callback, null, 2));
    }

    // Posts the parsed provinces when the request succeeded.
    private final class SearchCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
        SearchCallback() {
            super(3);
        }

        public final void invoke(boolean isError, int responseCode, String result) {
            Intrinsics.checkNotNullParameter(result, "result");
            if (!isError && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(responseCode))) {
                // Parses the body into ProvinceModel items using the wildcard list TypeToken.
                List<ProvinceModel> provinces = (List)(new Gson()).fromJson(result, new ProvinceListType().getType());
                ((MutableLiveData)PromotionViewModel.this.resultLive.getValue()).postValue(provinces);
            }

        }

        @Override
        public Unit invoke(Boolean isError, Integer responseCode, String result) {
            invoke(isError.booleanValue(), responseCode.intValue(), result);
            return Unit.INSTANCE;
        }
    }

    public PromotionViewModel() {
        LazyKt.lazy(ProvinceListSource.FIRST);
        // Assigned in the constructor, so the final field is set before search can run.
        resultLive = LazyKt.lazy(ProvinceListSource.SECOND);
        result = resultLive;
        LazyKt.lazy(IntLiveDataFactory.INSTANCE);
    }
}
