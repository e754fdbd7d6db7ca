package app.privilege.list;

/**
 * The near tab whose search a new location updates.
 */
public final class LocationRequestHandler {
    public final PrivilegeListFragment2 fragment;

    public LocationRequestHandler(PrivilegeListFragment2 fragment) {
        this.fragment = fragment;
    }
}
