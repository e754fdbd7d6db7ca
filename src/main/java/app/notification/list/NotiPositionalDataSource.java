/*
 * Loads notifications page by page for the paging library, ten items per request, through
 * fetchMemberInfo with the stored login and Firebase tokens. loadInitial asks for page 1 and names
 * page 2 as next. loadAfter asks for the requested page and names the server's page plus one as
 * next. Each success updates the view model's loading flag and unread count and tries to set the
 * launcher badge, and loadInitial also drives the ready flag. Earlier pages are never loaded.
 */
package app.notification.list;


import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.NotiModelResponse;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;


import app.api.ApiClient;
import app.core.Prefs;
import app.session.AppContext;
import app.sort.SuccessCodes;
import app.notification.NotificationViewModel;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class NotiPositionalDataSource extends PageKeyedDataSource<Integer, SingleNotiModel> {
    public final ApiClient notiService;
    public final NotificationViewModel viewModel;

    public NotiPositionalDataSource(ApiClient manager, NotificationViewModel viewModel) {
        this.notiService = manager;
        this.viewModel = viewModel;
        new MutableLiveData<>();
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, SingleNotiModel> callback) {
        // Both tokens must be stored; a missing one throws before any request is made.
        String token = Prefs.getToken();
        Intrinsics.checkNotNull(token);
        String firebaseToken = Prefs.getFirebaseToken();
        Intrinsics.checkNotNull(firebaseToken);
        final class LoadAfterCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object error, Object code, Object result) {
                boolean hasError = (Boolean) error;
                int statusCode = ((Number) code).intValue();
                String resultJson = (String) result;
                // On failure the page is not delivered, so the paging library gets no further key
                // from this request.
                if (hasError || !SuccessCodes.SUCCESS_CODES.contains(statusCode)) {
                    viewModel.getLoading().setValue(false);
                } else {
                    viewModel.getLoading().setValue(false);
                    NotiModelResponse notiResponse = (NotiModelResponse) new Gson().fromJson(resultJson, new NotiResponseType().getType());
                    // unread_total may be a decimal string, so "4.0" becomes 4, and null counts as 0. A
                    // non-numeric value throws here, before the page is delivered.
                    int count = (int) Float.parseFloat(notiResponse.getUnread_total() != null ? notiResponse.getUnread_total() : "0");
                    viewModel.unreadCount.postValue(count);
                    // Example: a request for page 2 whose reply reports page 2 gives 3 as the next
                    // key.
                    callback.onResult(notiResponse.getListNoti(), notiResponse.getPagination().getPage() + 1);
                    String count1 = notiResponse.getUnread_total();
                    try {
                        // Integer.parseInt rejects a decimal such as "4.0" or a null. In those
                        // cases the badge keeps its old value, even though unreadCount was set
                        // above.
                        ShortcutBadger.applyCount(AppContext.getContext(), Integer.parseInt(count1));
                    } catch (Exception e) {
                        // the badge count is best-effort
                    }
                }

                return Unit.INSTANCE;
            }

            LoadAfterCallback() {
                super(3);
            }
        }
        // params.key is the next key from the previous reply, and the page size is fixed at 10.
        notiService.fetchMemberInfo(token, firebaseToken, ((Number) params.key).intValue(), 10, new LoadAfterCallback());
    }

    /**
     * No earlier pages exist, which matches the null previous key from loadInitial.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, SingleNotiModel> callback) {
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, final PageKeyedDataSource.LoadInitialCallback<Integer, SingleNotiModel> callback) {
        String token = Prefs.getToken();
        Intrinsics.checkNotNull(token);
        String firebaseToken = Prefs.getFirebaseToken();
        Intrinsics.checkNotNull(firebaseToken);
        final class LoadInitialCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object error, Object code, Object result) {
                boolean hasError = (Boolean) error;
                int statusCode = ((Number) code).intValue();
                String resultJson = (String) result;
                if (hasError || !SuccessCodes.SUCCESS_CODES.contains(statusCode)) {
                    // setValue must run on the main thread, so the reply is expected there;
                    // unreadCount uses postValue instead.
                    viewModel.getLoading().setValue(false);
                    // A failed first load marks ready true.
                    viewModel.getReady().setValue(true);
                } else {
                    System.out.println();
                    viewModel.getLoading().setValue(false);
                    NotiModelResponse notiResponse = (NotiModelResponse) new Gson().fromJson(resultJson, new NotiResponseListType().getType());
                    int count = (int) Float.parseFloat(notiResponse.getUnread_total() != null ? notiResponse.getUnread_total() : "0");
                    viewModel.unreadCount.postValue(count);
                    // A null previous key stops backward loading, and 2 is the next page after the
                    // fixed first page.
                    callback.onResult(notiResponse.getListNoti(), null, 2);
                    // An empty first page leaves ready as it was.
                    if (notiResponse.getListNoti().size() > 0) {
                        viewModel.getReady().setValue(false);
                    }

                    String count1 = notiResponse.getUnread_total();
                    try {
                        ShortcutBadger.applyCount(AppContext.getContext(), Integer.parseInt(count1));
                    } catch (Exception e) {
                        // the badge count is best-effort
                    }
                }

                return Unit.INSTANCE;
            }

            LoadInitialCallback() {
                super(3);
            }
        }
        // The first request always asks for page 1 with ten items, whatever size the params
        // request.
        notiService.fetchMemberInfo(token, firebaseToken, 1, 10, new LoadInitialCallback());
    }
}
