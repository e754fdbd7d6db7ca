package app.privilege.list;

/**
 * The near tab whose search a new location updates.
 */
public final class LocationRequestHandler {
    public final NearbyPrivilegeListFragment fragment;

    public LocationRequestHandler(NearbyPrivilegeListFragment fragment) {
        this.fragment = fragment;
    }
}
