/*
 * A LiveData observer for the nearby list's privilege types. A non-null list sets the request's
 * type name from its first entry and is stored on the fragment. The first such list also creates
 * the paged adapter with the filter callbacks. The adapter is then attached to the recycler view,
 * and later lists reuse the adapter built from the first one.
 */
package app.privilege.list;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.model.request.privilege.PrivilegeListRequestModel;
import app.privilege.list.PagedPrivilegeAdapter;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeTypeListObserver<T> implements Observer {
    public final NearbyPrivilegeListFragment fragment;

    public PrivilegeTypeListObserver(NearbyPrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list != null) {
            PrivilegeListRequestModel request = fragment.searchRequest;
            Intrinsics.checkNotNull(request);
            // An empty list throws IndexOutOfBoundsException here. Only the name is copied;
            // privilegeType in the request is left as it was.
            request.privilegeTypeName = ((PrivilegeTypeModel) list.get(0)).getName_en();
            fragment.privilegeTypes = list;
            if (fragment.pagingOwner == null) {
                PrivilegeTypeAdapterCallback privilegeTypeAdapterCallback = new PrivilegeTypeAdapterCallback(fragment);
                List<PrivilegeTypeModel> privilegeTypes = fragment.privilegeTypes;
                Intrinsics.checkNotNull(privilegeTypes);
                // This fragment passes true where PrivilegeTypeObserver passes false; the other
                // arguments match.
                fragment.pagingOwner = new PagedPrivilegeAdapter(privilegeTypeAdapterCallback, true, privilegeTypes, 0, 0, 24);
            }
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(ViewIds.recycler_view);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
            // This runs on every non-null emission, including those where the adapter already
            // existed.
            recyclerView.setAdapter(fragment.pagingOwner);
        }
    }
}
