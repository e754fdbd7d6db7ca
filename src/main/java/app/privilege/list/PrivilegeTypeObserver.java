/*
 * A LiveData observer for the search page's privilege types. A non-null list sets the request's
 * type name from its first entry and is stored on the fragment. It also leads to two adapters
 * being created once each: the type adapter bound to recycler_view and a province adapter bound to
 * recycler_view_search. Once both are attached, it asks the fragment to refresh its details, so
 * every new type list is followed by that refresh.
 */
package app.privilege.list;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.model.request.privilege.PrivilegeListRequestModel;
import app.privilege.list.PagedPrivilegeAdapter;
import app.privilege.list.ProvinceAdapter;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeTypeObserver<T> implements Observer {
    public final PrivilegeListFragment fragment;

    public PrivilegeTypeObserver(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list != null) {
            PrivilegeListRequestModel privilegeListRequestModel = fragment.searchRequest;
            Intrinsics.checkNotNull(privilegeListRequestModel);
            // An empty list throws IndexOutOfBoundsException; only the English name is copied into
            // the request.
            privilegeListRequestModel.privilegeTypeName = ((PrivilegeTypeModel) list.get(0)).getName_en();
            fragment.privilegeTypes = list;
            if (fragment.typeAdapter == null) {
                PrivilegeTypeFilterListener privilegeTypeFilterListener = new PrivilegeTypeFilterListener(fragment);
                List<PrivilegeTypeModel> privilegeTypes = fragment.privilegeTypes;
                Intrinsics.checkNotNull(privilegeTypes);
                // Passes false where the nearby observer passes true, with the same remaining
                // arguments.
                fragment.typeAdapter = new PagedPrivilegeAdapter(privilegeTypeFilterListener, false, privilegeTypes, 0, 0, 24);
            }
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(ViewIds.recycler_view);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
            recyclerView.setAdapter(fragment.typeAdapter);
            if (fragment.provinceAdapter == null) {
                // Built once, with a null first argument and a ProvinceSelectListener bound to
                // this same fragment.
                fragment.provinceAdapter = new ProvinceAdapter(null, new ProvinceSelectListener(fragment), 1);
            }
            RecyclerView recyclerViewSearch = (RecyclerView) fragment.findCachedViewById(ViewIds.recycler_view_search);
            Intrinsics.checkNotNullExpressionValue(recyclerViewSearch, "recycler_view_search");
            recyclerViewSearch.setAdapter(fragment.provinceAdapter);
            // Called on every non-null emission, always after both recycler views have their
            // adapters.
            PrivilegeListFragment.refreshDetails(fragment);
        }
    }
}
