package app.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;

import app.api.ApiClient;
import app.core.Prefs;
import app.notification.list.NotiDataSourceFactory;
import app.notification.list.NotiPositionalDataSource;

/**
 * The member's notifications, 10 a page from get_list, with the unread count of the last page
 * loaded and the loading and ready (the list has rows) states.
 */
public final class NotificationViewModel extends ViewModel {
    private final MutableLiveData<Boolean> ready = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    public final NotiDataSourceFactory factory = new NotiDataSourceFactory(ApiClient.INSTANCE, this);
    public final LiveData<PagedList<SingleNotiModel>> pagedList = new LivePagedListBuilder<>(factory, 10).build();

    public final MutableLiveData<Boolean> getReady() {
        return ready;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Loads the list again from the first page.
     */
    public final void refresh() {
        loading.setValue(Boolean.TRUE);
        Prefs.setNotiLastLoad(null);
        NotiPositionalDataSource source = factory.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
