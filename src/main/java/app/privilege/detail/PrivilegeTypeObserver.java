package app.privilege.detail;

import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import java.util.List;

import n0.o.r;

public final class PrivilegeTypeObserver<T> implements r {
    public final PrivilegeDetailActivity activity;

    @Override
    public void a(Object o) {
        List list = (List) o;
        // A null emission keeps the previous list. The detail observer reads this list to resolve
        // type names.
        if (list != null) {
            this.activity.privilegeTypes = list;
        }
    }

    public PrivilegeTypeObserver(PrivilegeDetailActivity privilegeDetailActivity) {
        this.activity = privilegeDetailActivity;
    }
}
