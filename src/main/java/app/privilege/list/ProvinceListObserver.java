/*
 * Copies each non-null province list emitted by LiveData into the nearby fragment's own provinces
 * list, replacing the contents in place so the list object itself stays the same.
 */
package app.privilege.list;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProvinceListObserver<T> implements Observer {
    public final NearbyPrivilegeListFragment fragment;

    public ProvinceListObserver(NearbyPrivilegeListFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list != null) {
            List<ProvinceModel> provinces = fragment.provinces;
            Intrinsics.checkNotNull(provinces);
            // Clearing and then adding keeps the same list instance; fragment.provinces must
            // already be non-null or the check throws.
            provinces.clear();
            List provinces2 = fragment.provinces;
            Intrinsics.checkNotNull(provinces2);
            provinces2.addAll(list);
        }
    }
}
