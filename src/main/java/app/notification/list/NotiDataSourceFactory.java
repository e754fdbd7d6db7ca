/*
 * Builds a new NotiPositionalDataSource each time the paging library asks for one, sharing the
 * service and view model. Each new source is also published through sourceLiveData.
 */
package app.notification.list;

import androidx.paging.DataSource;


import androidx.lifecycle.MutableLiveData;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;

import app.api.ApiClient;
import app.notification.NotificationViewModel;


public final class NotiDataSourceFactory extends DataSource.Factory<Integer, SingleNotiModel> {
    public final ApiClient notiService;
    public final NotificationViewModel viewModel;
    public final MutableLiveData<NotiPositionalDataSource> sourceLiveData;

    public NotiDataSourceFactory(ApiClient service, NotificationViewModel viewModel) {
        this.notiService = service;
        this.viewModel = viewModel;
        this.sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource<Integer, SingleNotiModel> create() {
        NotiPositionalDataSource notiPositionalDataSource = new NotiPositionalDataSource(this.notiService, this.viewModel);
        // postValue works from any thread and delivers later, so observers see the newest source
        // only after create has returned.
        sourceLiveData.postValue(notiPositionalDataSource);
        return notiPositionalDataSource;
    }
}
