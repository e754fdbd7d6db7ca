/*
 * A one-argument Kotlin lambda that runs with each new device location. It stores the fix on the
 * nearby fragment and writes latitude and longitude, as strings, into the fragment's search
 * request. It starts a search only while no results are loaded yet. The fragment's searchRequest
 * must already be set, or the first null check throws.
 */
package app.privilege.list;

import android.location.Location;

import app.ViewIds;
import app.model.request.privilege.PrivilegeListRequestModel;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateCallback extends Lambda<Unit> implements Function1<Location, Unit> {
    public final LocationRequestHandler owner;

    public LocationUpdateCallback(LocationRequestHandler owner) {
        // Arity 1 matches the single Location argument of Function1.
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.owner.fragment.lastLocation = location;
        PrivilegeListRequestModel request = this.owner.fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        Location latLocation = this.owner.fragment.lastLocation;
        Intrinsics.checkNotNull(latLocation);
        // The coordinate is stored as decimal text, so a latitude of 13.75 becomes "13.75".
        request.destinationLat = String.valueOf(latLocation.getLatitude());
        PrivilegeListRequestModel request0 = this.owner.fragment.searchRequest;
        Intrinsics.checkNotNull(request0);
        Location longLocation = this.owner.fragment.lastLocation;
        Intrinsics.checkNotNull(longLocation);
        request0.destinationLong = String.valueOf(longLocation.getLongitude());
        Collection pagedList = this.owner.fragment.pagedList;
        // Nothing loaded yet: show the loader and search with the new position
        if (pagedList == null || pagedList.isEmpty()) {
            ((LoadingContentWidgetInApp) this.owner.fragment.findCachedViewById(ViewIds.loading)).show();
            // Once a list is loaded, a new position only updates the request and starts no search
            // here.
            NearbyPrivilegeListFragment.updateSearchResults(this.owner.fragment);
        }
        return Unit.INSTANCE;
    }
}
