/*
 * Observer that stores each non-null list it receives in the detail activity's privilegeTypes.
 * PrivilegeDetailObserver needs that list to be set when the first detail model arrives.
 */
package app.privilege.detail;


import androidx.lifecycle.Observer;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import java.util.List;


public final class PrivilegeTypeObserver<T> implements Observer {
    public final PrivilegeDetailActivity activity;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        // A null value is skipped, so the previous list stays in place.
        if (list != null) {
            this.activity.privilegeTypes = list;
        }
    }

    public PrivilegeTypeObserver(PrivilegeDetailActivity privilegeDetailActivity) {
        this.activity = privilegeDetailActivity;
    }
}
