package unnamed;

import app.privilege.list.NearbyPrivilegeListFragment;

/**
 * The near tab whose loading and not-found views the location steps update.
 */
public final class PrivilegeListCallback {
    public final NearbyPrivilegeListFragment this$0;

    public PrivilegeListCallback(NearbyPrivilegeListFragment fragment) {
        this.this$0 = fragment;
    }
}
