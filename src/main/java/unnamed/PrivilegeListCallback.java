package unnamed;

import app.privilege.list.NearbyPrivilegeListFragment;

/**
 * The near tab whose loading and not-found views the location steps update.
 */
public final class PrivilegeListCallback {
    public final NearbyPrivilegeListFragment fragment;

    public PrivilegeListCallback(NearbyPrivilegeListFragment fragment) {
        this.fragment = fragment;
    }
}
