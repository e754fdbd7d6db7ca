/*
 * A swipe-to-refresh handler for the nearby list. When a paged list exists, it invalidates the
 * data source so paging reloads from the start. Before any list exists, it stops the refreshing
 * indicator and asks the list presenter to load again.
 */
package app.privilege.list;

import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ViewIds;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NearbyPrivilegeListFragment fragment;

    public PromotionRefreshListener(NearbyPrivilegeListFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final void onRefresh() {
        PagedList<PrivilegeDetailModel> pagedList = fragment.pagedList;
        if (pagedList != null) {
            Intrinsics.checkNotNull(pagedList);
            pagedList.getDataSource().invalidate();
        } else {
            ((SwipeRefreshLayout) this.fragment.findCachedViewById(ViewIds.swiperefresh)).setRefreshing(false);
            this.fragment.getListPresenter().load();
        }
    }
}
