/*
 * Pages privilege items from the API, eight per page, using the page number as key. When
 * destinationLat is null or empty, each load calls fetchPrivileges with the destination id and
 * business name; otherwise it calls fetchNearbyDestinations with latitude and longitude. Each
 * successful response is parsed with Gson into a PrivilegeListModel and handed to the paging
 * callback with the next key set to the returned page plus one. stateList receives 2 when a call
 * errors or returns a code outside SUCCESS_CODES and 3 after a successful delivery. loadInitial
 * also tells the listener to show or hide and puts a placeholder entry at the front of page 1.
 */
package app.privilege.list;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.api.ApiClient;
import app.core.Prefs;
import app.model.request.privilege.PrivilegeListRequestModel;
import app.promotion.privilege.PrivilegeViewModel.PrivilegeListener;
import app.sort.SuccessCodes;
import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeListModel;

import java.util.Objects;

import kotlin.Unit;

public final class PrivilegeListDataSource extends PageKeyedDataSource<Integer, PrivilegeDetailModel> {

    /**
     * The factory passes this same request object to every source it creates.
     */
    public final PrivilegeListRequestModel searchParams;
    public final PrivilegeListener loadListener;
    /**
     * Written with postValue, which may be called from any thread, so the API callbacks can update
     * it whatever thread they run on.
     */
    public final MutableLiveData<Integer> stateList;

    public PrivilegeListDataSource(PrivilegeListRequestModel model, PrivilegeListener listener, MutableLiveData<Integer> stateList) {
        this.searchParams = model;
        this.loadListener = listener;
        this.stateList = stateList;
    }

    // loads the page given by params.key
    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PrivilegeDetailModel> callback) {
        // This branch replaces a null token with "", while the location branch below throws
        // NullPointerException through requireNonNull when the token is null.
        String token = Prefs.getToken();
        if (searchParams.destinationLat == null || searchParams.destinationLat.length() == 0) {
            // The key is sent as a string; key 3 requests page "3", with a page size of "8".
            ApiClient.INSTANCE.fetchPrivileges(token != null ? token : "", String.valueOf(searchParams.privilegeType), searchParams.destinationId, searchParams.businessName, String.valueOf(params.key.intValue()), "8", (isError, code, result) -> {
                // On failure the paging callback is not called, so this load delivers no items and
                // no next key.
                if (isError || !SuccessCodes.SUCCESS_CODES.contains(code)) stateList.postValue(2);
                else {
                    Gson gson = new Gson();
                    PrivilegeListModel obj = gson.fromJson(result, new PrivilegeFirstPageTypeToken().getType());
                    // The next key comes from the page the server reports, not from params.key; a
                    // response for page 3 gives key 4.
                    callback.onResult(obj.getLists(), obj.getPagination().getPage() + 1);
                    stateList.postValue(3);
                }
                return Unit.INSTANCE;
            });
        } else {
            Objects.requireNonNull(token);
            // A null latitude or longitude is sent as "", and the third argument is always "" in
            // this branch.
            ApiClient.INSTANCE.fetchNearbyDestinations(token, String.valueOf(searchParams.privilegeType), "", searchParams.destinationLat != null ? searchParams.destinationLat : "", searchParams.destinationLong != null ? searchParams.destinationLong : "", String.valueOf(params.key.intValue()), "8", (isError, code, result) -> {
                if (isError || !SuccessCodes.SUCCESS_CODES.contains(code)) stateList.postValue(2);
                else {
                    Gson gson = new Gson();
                    PrivilegeListModel obj = gson
                            .fromJson(result,
                                    new PrivilegeRetryPageTypeToken().getType());
                    callback.onResult(obj.getLists(), obj.getPagination().getPage() + 1);
                    stateList.postValue(3);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Always requests page "1" with the same page size of 8 as loadAfter.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, PrivilegeDetailModel> callback) {
        String token = Prefs.getToken();
        if (searchParams.destinationLat == null || searchParams.destinationLat.length() == 0) {
            ApiClient.INSTANCE.fetchPrivileges(token != null ? token : "", String.valueOf(searchParams.privilegeType), searchParams.destinationId, searchParams.businessName, "1", "8", (isError, code, result) -> {
                if (isError || !SuccessCodes.SUCCESS_CODES.contains(code)) stateList.postValue(2);
                else {
                    Gson gson = new Gson();
                    PrivilegeListModel obj = gson.fromJson(result, new PrivilegeNextPageTypeToken().getType());
                    // prePage is 0 only when the server reports page 1, and that is the only case
                    // that gets the placeholder entry.
                    int prePage = obj.getPagination().getPage() - 1;
                    int nextPage = obj.getPagination().getPage() + 1;
                    // Show or hide is decided before the placeholder is added, so an empty first
                    // page calls onHide yet still delivers one placeholder item.
                    if (loadListener != null && !obj.getLists().isEmpty())
                        loadListener.onShow();
                    else if (loadListener != null && obj.getLists().isEmpty()) loadListener.onHide();
                    // For example, page 1 with 8 items delivers 9 items with the placeholder at
                    // index 0, and the next key is 2.
                    if (prePage == 0) {
                        // first page: prepend a placeholder entry, the bit masks leave all other fields at their defaults
                        obj.getLists()
                                .add(0, new PrivilegeDetailModel("-1", 0, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, "recycleview_body", null, null, null, 0, 0, 0, 0, null, null,
                                        null, null, null, null, null, null, null, null, null, null, -2, 2097149, null));
                    }
                    // The previous key is null because loadBefore loads nothing, so the list only
                    // grows forward.
                    callback.onResult(obj.getLists(), null, nextPage);
                    stateList.postValue(3);
                }
                return Unit.INSTANCE;
            });
        } else {
            // Throws NullPointerException before any request when there is no stored token.
            Objects.requireNonNull(token);
            ApiClient.INSTANCE.fetchNearbyDestinations(token, String.valueOf(searchParams.privilegeType), "", searchParams.destinationLat != null ? searchParams.destinationLat : "", searchParams.destinationLong != null ? searchParams.destinationLong : "", "1", "8", (isError, code, result) -> {
                if (isError || !SuccessCodes.SUCCESS_CODES.contains(code)) stateList.postValue(2);
                else {
                    Gson gson = new Gson();
                    PrivilegeListModel obj = gson
                            .fromJson(result,
                                    new PrivilegeNextRetryTypeToken().getType());
                    int prePage = obj.getPagination().getPage() - 1;
                    int nextPage = obj.getPagination().getPage() + 1;
                    if (loadListener != null && !obj.getLists().isEmpty())
                        loadListener.onShow();
                    else if (loadListener != null && obj.getLists().isEmpty()) loadListener.onHide();
                    // Same placeholder rule as the other branch; it is inserted only when the
                    // reported page is 1.
                    if (prePage == 0) {
                        // first page: prepend a placeholder entry, the bit masks leave all other fields at their defaults
                        obj.getLists()
                                .add(0, new PrivilegeDetailModel("-1", 0, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, "recycleview_body", null, null, null, 0, 0, 0, 0,
                                        null, null, null, null, null, null, null, null, null, null, null, null, -2, 2097149, null));
                    }
                    // Delivers the list, with the placeholder if one was added, and no previous
                    // key.
                    callback.onResult(obj.getLists(), null, nextPage);
                    stateList.postValue(3);
                }
                return Unit.INSTANCE;
            });
        }

    }

    // nothing is loaded before a page
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PrivilegeDetailModel> callback) {
    }

}
