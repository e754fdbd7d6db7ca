package com.valteno.thaismile;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.material.tabs.TabLayout;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.privilege.list.PrivilegeListFragment2;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeNearbyTest {
    @Test
    public void nearTabListsPrivilegesAroundTheDevicesLocation() {
        AppTestSupport.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PrivilegeListActivity activity = Robolectric.buildActivity(PrivilegeListActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        PrivilegeListFragment2 near = (PrivilegeListFragment2) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        Location chiangMai = new Location(LocationManager.GPS_PROVIDER);
        chiangMai.setLatitude(18.79);
        chiangMai.setLongitude(98.98);
        // The device reports its position until the tab has asked for it and listed what is near.
        AppTestSupport.idleUntil(() -> {
            shadowOf(locationManager).simulateLocation(chiangMai);
            return AppTestSupport.shows(near.requireView(), "Khao Soi Corner");
        });
    }
}
