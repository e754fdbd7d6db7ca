package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for Play services' location API, which has no Play services to bind to on this host:
 * the fused provider and the settings check are served from Android's LocationManager, so a run
 * or test feeds locations, switches location on or off and grants the permission through Android.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
