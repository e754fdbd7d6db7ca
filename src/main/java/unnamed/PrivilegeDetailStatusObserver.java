/*
 * Reacts to integer status values from a LiveData on the privilege detail screen, with mode
 * picking one of three reactions. Mode 0 shows the no-internet widget for status 4 and the loading
 * widget for status 3. Mode 1 hides the loading_content progress bar for statuses 2, 3 and 4, and
 * on 2 also reloads the screen's data. Mode 2 requests the privilege detail again on status 3.
 * Statuses 0, 1 and null are ignored by every mode.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.customview.NoInternetWidget;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import app.ViewIds;
import app.api.ApiClient;
import app.core.Prefs;
import app.promotion.privilege.PrivilegeResultCallback;
import app.promotion.privilege.PrivilegeViewModel;


import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class PrivilegeDetailStatusObserver<T> implements Observer<Integer> {
    public final int mode;
    public final Object activity;

    public PrivilegeDetailStatusObserver(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer s) {
        switch (mode) {
            case 0:
                // The null tests guard the unboxing of s, so a null status falls through to a
                // plain return.
                if ((s == null || s != 0) && (s == null || s != 1)) {
                    if (s == null || s != 4) {
                        if (s != null && s == 2) {
                            // status 2: nothing to show
                        } else if (s != null && s == 3) {
                            ((LoadingContentWidgetInApp)((PrivilegeDetailActivity)activity).findCachedViewById(ViewIds.loading)).show();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        ((NoInternetWidget)((PrivilegeDetailActivity)activity).findCachedViewById(ViewIds.noInternet)).show();
                        return;
                    }
                }
                return;
            case 1:
                if ((s == null || s != 0) && (s == null || s != 1)) {
                    if (s == null || s != 4) {
                        if (s != null && s == 2) {
                            // Status 2 hides the progress bar and then calls loadData. It returns
                            // here, so the shared hide below does not run a second time.
                            ProgressBar progress_bar = (ProgressBar)((PrivilegeDetailActivity)activity).findCachedViewById(ViewIds.loading_content);
                            Intrinsics.checkNotNullExpressionValue(progress_bar, "loading_content");
                            ViewUtils.invisible(progress_bar);
                            ((PrivilegeDetailActivity)activity).loadData();
                            return;
                        }
                        // Statuses 3 and 4 both reach the shared hide below; anything else,
                        // including null, returns here.
                        if (s == null || s != 3) {
                            return;
                        }
                    }
                    ProgressBar progress_bar = (ProgressBar)((PrivilegeDetailActivity)activity).findCachedViewById(ViewIds.loading_content);
                    Intrinsics.checkNotNullExpressionValue(progress_bar, "loading_content");
                    ViewUtils.invisible(progress_bar);
                }
                return;
            case 2:
                if (s != null && s == 3) {
                    {
                        PrivilegeViewModel viewModel = PrivilegeDetailActivity.getViewModelOf((PrivilegeDetailActivity)activity);
                        // privilegeId must be non-null; it is sent with the token.
                        String privilegeId = ((PrivilegeDetailActivity)activity).privilegeId;
                        if (viewModel == null) throw (RuntimeException)null;
                        Intrinsics.checkNotNullParameter(privilegeId, "privilegeID");
                        // postValue delivers the 1 on the main thread later, not immediately.
                        viewModel.getStatus().postValue(1);
                        String token = Prefs.getToken();
                        ApiClient apiClient = ApiClient.INSTANCE;
                        // A stored token is required. Without one the check throws and no request
                        // is enqueued, although status 1 has already been posted.
                        Intrinsics.checkNotNull(token);
                        PrivilegeResultCallback callback = new PrivilegeResultCallback(viewModel);
                        if (apiClient == null) throw (RuntimeException)null;
                        // The response goes to a PrivilegeResultCallback bound to the same view
                        // model.
                        apiClient.service.getPrivilegeDetail(token, privilegeId).enqueue(ApiClient.createCallback(apiClient, callback, null, 2));
                    }
                }
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
