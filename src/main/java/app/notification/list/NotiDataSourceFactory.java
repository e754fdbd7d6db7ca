package app.notification.list;

import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;

import app.api.ApiClient;
import app.notification.NotificationViewModel;

import n0.o.q;

/**
 * Each call to a() builds a new NotiPositionalDataSource and hands it to sourceLiveData before
 * returning it. Every call yields a separate source over the same service and view model.
 */
public final class NotiDataSourceFactory extends n0.r.e.a<Integer, SingleNotiModel> {
    public final ApiClient notiService;
    public final NotificationViewModel viewModel;
    public final q<NotiPositionalDataSource> sourceLiveData;

    public NotiDataSourceFactory(ApiClient service, NotificationViewModel viewModel) {
        this.notiService = service;
        this.viewModel = viewModel;
        this.sourceLiveData = new q<>();
    }

    @Override
    public n0.r.e<Integer, SingleNotiModel> a() {
        NotiPositionalDataSource notiPositionalDataSource = new NotiPositionalDataSource(this.notiService, this.viewModel);
        sourceLiveData.h(notiPositionalDataSource);
        return notiPositionalDataSource;
    }
}
