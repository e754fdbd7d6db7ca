package com.google.android.gms.location;

/** Stand-in (see LocationServices): receives the fixes of requestLocationUpdates. */
public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
