package app.notification.list;

import com.valteno.thaismile.repository.model.responsemodel.NotiModelResponse;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;

import n0.o.q;

import app.api.ApiClient;
import app.core.Prefs;
import app.session.AppContext;
import app.sort.SuccessCodes;
import app.notification.NotificationViewModel;

/**
 * Loads notifications ten per request through fetchMemberInfo. The first load always asks for page
 * 1.
 */
public final class NotiPositionalDataSource extends n0.r.g<Integer, SingleNotiModel> {
    public final ApiClient notiService;
    public final NotificationViewModel viewModel;

    public NotiPositionalDataSource(ApiClient manager, NotificationViewModel viewModel) {
        this.notiService = manager;
        this.viewModel = viewModel;
        new q<>();
    }

    @Override
    public void i(n0.r.g.f<Integer> params, final n0.r.g.a<Integer, SingleNotiModel> callback) {
        String token = Prefs.getToken();
        q0.l.c.h.b(token);
        String firebaseToken = Prefs.getFirebaseToken();
        q0.l.c.h.b(firebaseToken);
        final class LoadAfterCallback extends q0.l.c.i implements q0.l.b.q<Boolean, Integer, String, q0.h> {
            @Override
            public Object c(Object error, Object code, Object result) {
                boolean hasError = (Boolean) error;
                int statusCode = ((Number) code).intValue();
                String resultJson = (String) result;
                // On failure only loading is cleared, and callback is not called for this page.
                if (hasError || !SuccessCodes.SUCCESS_CODES.contains(statusCode)) {
                    viewModel.getLoading().j(false);
                } else {
                    viewModel.getLoading().j(false);
                    NotiModelResponse notiResponse = (NotiModelResponse) new s.h.e.e().b(resultJson, new NotiResponseType().b);
                    // unread_total may be a decimal string, so "4.0" becomes 4. A null or
                    // non-numeric value throws here, before the page is delivered.
                    int count = (int) Float.parseFloat(notiResponse.getUnread_total());
                    ((q) viewModel.unreadCount.getValue()).h(count);
                    callback.a(notiResponse.getListNoti(), notiResponse.getPagination().getPage() + 1);
                    String count1 = notiResponse.getUnread_total();
                    // Integer.parseInt rejects "4.0", so a decimal total still updates unreadCount
                    // but leaves the badge untouched.
                    try {
                        s0.a.a.c.a(AppContext.getContext(), Integer.parseInt(count1));
                    } catch (Exception e) {
                        // the badge count is best-effort
                    }
                }

                return q0.h.a;
            }

            LoadAfterCallback() {
                super(3);
            }
        }
        notiService.fetchMemberInfo(token, firebaseToken, ((Number) params.a).intValue(), 10, new LoadAfterCallback());
    }

    @Override
    public void j(n0.r.g.f<Integer> params, n0.r.g.a<Integer, SingleNotiModel> callback) {
    }

    @Override
    public void k(n0.r.g.e<Integer> params, final n0.r.g.c<Integer, SingleNotiModel> callback) {
        String token = Prefs.getToken();
        q0.l.c.h.b(token);
        String firebaseToken = Prefs.getFirebaseToken();
        q0.l.c.h.b(firebaseToken);
        final class LoadInitialCallback extends q0.l.c.i implements q0.l.b.q<Boolean, Integer, String, q0.h> {
            @Override
            public Object c(Object error, Object code, Object result) {
                boolean hasError = (Boolean) error;
                int statusCode = ((Number) code).intValue();
                String resultJson = (String) result;
                // A failed first load sets ready to true as well as clearing loading.
                if (hasError || !SuccessCodes.SUCCESS_CODES.contains(statusCode)) {
                    viewModel.getLoading().j(false);
                    viewModel.getReady().j(true);
                } else {
                    System.out.println();
                    viewModel.getLoading().j(false);
                    NotiModelResponse notiResponse = (NotiModelResponse) new s.h.e.e().b(resultJson, new NotiResponseListType().b);
                    int count = (int) Float.parseFloat(notiResponse.getUnread_total());
                    ((q) viewModel.unreadCount.getValue()).h(count);
                    // After page 1 the next key is always 2.
                    callback.a(notiResponse.getListNoti(), null, 2);
                    // ready is set false only when page 1 has items; an empty first page leaves it
                    // as it was.
                    if (notiResponse.getListNoti().size() > 0) {
                        viewModel.getReady().j(false);
                    }

                    String count1 = notiResponse.getUnread_total();
                    try {
                        s0.a.a.c.a(AppContext.getContext(), Integer.parseInt(count1));
                    } catch (Exception e) {
                        // the badge count is best-effort
                    }
                }

                return q0.h.a;
            }

            LoadInitialCallback() {
                super(3);
            }
        }
        notiService.fetchMemberInfo(token, firebaseToken, 1, 10, new LoadInitialCallback());
    }
}
