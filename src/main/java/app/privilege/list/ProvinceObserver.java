/*
 * Mirrors each emitted province list into the search fragment's provinces list, clearing it and
 * adding every new entry while keeping the same list instance.
 */
package app.privilege.list;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProvinceObserver<T> implements Observer {
    public final PrivilegeListFragment fragment;

    public ProvinceObserver(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        // A null emission leaves the current provinces untouched, while an empty list empties
        // them; fragment.provinces must be non-null.
        if (list != null) {
            List<ProvinceModel> provinces = fragment.provinces;
            Intrinsics.checkNotNull(provinces);
            provinces.clear();
            List provinces2 = fragment.provinces;
            Intrinsics.checkNotNull(provinces2);
            provinces2.addAll(list);
        }
    }
}
