/*
 * Robolectric tests of the near tab of PrivilegeListActivity, which lists privileges around the
 * device's reported position. openNearTab grants fine location, turns the GPS provider on or off,
 * builds the screen and selects tab 1. assertListsWhatIsNearChiangMai then reports a Chiang Mai
 * position until "Khao Soi Corner" shows. One test checks that location updates stop when the
 * screen is destroyed. The other checks that with GPS off the screen opens the location settings
 * and lists places once it comes back with GPS on.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.material.tabs.TabLayout;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.privilege.list.NearbyPrivilegeListFragment;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeNearbyTest {
    /**
     * The shadow of this manager is used to set provider state, report positions and read the
     * registered listeners.
     */
    private final LocationManager locationManager =
            (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);

    /**
     * Kept so a test can take the screen through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<PrivilegeListActivity> controller;

    /** Opens the near tab of the privilege list with the location permission granted and location on or off. */
    private PrivilegeListActivity openNearTab(boolean locationOn) {
        AppTestSupport.logIn();
        // The permission is granted before the screen is built, so the tab finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        controller = Robolectric.buildActivity(PrivilegeListActivity.class).setup();
        PrivilegeListActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        return activity;
    }

    /** The device reports a position in Chiang Mai until the tab has asked for it and listed what is near. */
    private void assertListsWhatIsNearChiangMai(PrivilegeListActivity activity) {
        NearbyPrivilegeListFragment near = (NearbyPrivilegeListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        Location chiangMai = new Location(LocationManager.GPS_PROVIDER);
        // 18.79 N, 98.98 E is the point the test treats as Chiang Mai.
        chiangMai.setLatitude(18.79);
        chiangMai.setLongitude(98.98);
        AppTestSupport.idleUntil(() -> {
            // Reporting the position on every check covers a listener that the tab registers only
            // after an earlier report.
            shadowOf(locationManager).simulateLocation(chiangMai);
            return AppTestSupport.shows(near.requireView(), "Khao Soi Corner");
        });
    }

    @Test
    public void nearTabListsPrivilegesAroundTheDevicesLocation() {
        assertListsWhatIsNearChiangMai(openNearTab(true));
        // Closing the screen ends the location updates.
        controller.pause().stop().destroy();
        // After destroy, no location listener may stay registered.
        org.junit.Assert.assertTrue(shadowOf(locationManager).getRequestLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationOffAsksForTheSettingsAndListsOnceItIsOn() {
        PrivilegeListActivity activity = openNearTab(false);
        // With GPS off, the screen is expected to start an activity for a result; the test waits
        // until one is queued.
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // The user turns location on in the settings screen and comes back.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result is delivered against the same intent the screen started, which is how
        // Robolectric matches it to that request.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertListsWhatIsNearChiangMai(activity);
    }
}
