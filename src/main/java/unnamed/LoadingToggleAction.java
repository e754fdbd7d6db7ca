/*
 * A no-argument Kotlin function object that drives the loading widget of the
 * NearbyPrivilegeListFragment held by a PrivilegeListCallback owner. Ids 0 and 2 show the loading
 * widget. Ids 1 and 3 refresh the not-found view through the fragment's static updateNotFoundView
 * and then hide the widget; id 1 also sets the fragment's isPaused flag before that refresh. Every
 * branch returns Unit.INSTANCE, and any id outside 0 to 3 throws a NullPointerException.
 */
package unnamed;

import app.ViewIds;
import app.privilege.list.NearbyPrivilegeListFragment;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingToggleAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object owner;

    public LoadingToggleAction(int id, Object owner) {
        // The 0 passed to Lambda is the function's arity, matching Function0, which takes no
        // parameters.
        super(0);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        throw null;
                    }
                    NearbyPrivilegeListFragment.updateNotFoundView(((PrivilegeListCallback) this.owner).fragment);
                    ((LoadingContentWidgetInApp) ((PrivilegeListCallback) this.owner).fragment._$_findCachedViewById(ViewIds.loading)).hideLoading();
                    return Unit.INSTANCE;
                }
                ((LoadingContentWidgetInApp) ((PrivilegeListCallback) this.owner).fragment._$_findCachedViewById(ViewIds.loading)).showLoading();
                return Unit.INSTANCE;
            }
            NearbyPrivilegeListFragment nearbyFragment = ((PrivilegeListCallback) this.owner).fragment;
            nearbyFragment.isPaused = true;
            NearbyPrivilegeListFragment.updateNotFoundView(nearbyFragment);
            ((LoadingContentWidgetInApp) ((PrivilegeListCallback) this.owner).fragment._$_findCachedViewById(ViewIds.loading)).hideLoading();
            return Unit.INSTANCE;
        }
        ((LoadingContentWidgetInApp) ((PrivilegeListCallback) this.owner).fragment._$_findCachedViewById(ViewIds.loading)).showLoading();
        return Unit.INSTANCE;
    }
}
