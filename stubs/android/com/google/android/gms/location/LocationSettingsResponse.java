package com.google.android.gms.location;

/** Stand-in (see LocationServices): the answer of a satisfied settings check. */
public class LocationSettingsResponse {
}
