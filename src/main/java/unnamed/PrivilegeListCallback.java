package unnamed;

import app.privilege.list.PrivilegeListFragment2;

/**
 * The near tab whose loading and not-found views the location steps update.
 */
public final class PrivilegeListCallback {
    public final PrivilegeListFragment2 this$0;

    public PrivilegeListCallback(PrivilegeListFragment2 fragment) {
        this.this$0 = fragment;
    }
}
