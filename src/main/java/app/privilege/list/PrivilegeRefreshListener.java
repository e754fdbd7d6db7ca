/*
 * A swipe-to-refresh handler for the privilege search list. It invalidates the current paged
 * list's data source, which makes the paging library create a new source and reload from the first
 * page.
 */
package app.privilege.list;

import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PrivilegeListFragment fragment;

    public PrivilegeRefreshListener(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PagedList<PrivilegeDetailModel> pagedList = fragment.privilegeDetails;
        // Before any paged list exists, a pull does nothing here, and the refreshing indicator is
        // not reset.
        if (pagedList != null) {
            Intrinsics.checkNotNull(pagedList);
            pagedList.getDataSource().invalidate();
        }
    }
}
