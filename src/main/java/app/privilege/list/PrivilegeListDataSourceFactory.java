/*
 * Builds a new PrivilegeListDataSource on each create call, always with the same request params,
 * listener and stateList. Each new source is also published to sourceLiveData, so observers can
 * reach the current source, for example to invalidate it and load the list again from page 1.
 */
package app.privilege.list;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.model.request.privilege.PrivilegeListRequestModel;
import app.promotion.privilege.PrivilegeViewModel.PrivilegeListener;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

public final class PrivilegeListDataSourceFactory extends DataSource.Factory<Integer, PrivilegeDetailModel> {

    public final MutableLiveData<PrivilegeListDataSource> sourceLiveData;
    public final PrivilegeListRequestModel searchParams;
    public final PrivilegeListener loadListener;
    public final MutableLiveData<Integer> stateList;

    public PrivilegeListDataSourceFactory(PrivilegeListRequestModel model, PrivilegeListener listener, MutableLiveData<Integer> stateList) {
        this.searchParams = model;
        this.loadListener = listener;
        this.stateList = stateList;
        sourceLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, PrivilegeDetailModel> create() {
        PrivilegeListDataSource livePagedListDataSource = new PrivilegeListDataSource(
                searchParams,
                loadListener,
                stateList
        );
        // postValue allows create to run off the main thread. The value reaches observers later on
        // the main thread, and several quick posts may arrive as only the last one.
        sourceLiveData.postValue(livePagedListDataSource);
        return livePagedListDataSource;
    }

}
