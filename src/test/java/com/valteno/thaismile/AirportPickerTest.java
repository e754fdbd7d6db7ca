/*
 * Drives the airport picker through Robolectric. Before each test the main screen is started and
 * the test waits until AppUtils.countries holds stations. Each test then opens
 * SelectAirportActivity with or without an origin in its intent and clicks a station by the name
 * it shows. The pick helper returns the result intent. That intent carries the chosen station
 * under "destination_list" when no origin was passed, and under "destination" when one was. Other
 * tests check the filter box, and the offline panel with its try-again button.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valteno.thaismile.modules.booking.searchdestination.SelectAirportActivity;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.repository.model.AvailableStation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.AppUtils;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AirportPickerTest {
    @Before
    public void startApp() {
        AppTestSupport.standIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The station name lookups in every test depend on this list being filled first.
        AppTestSupport.idleUntil(() -> !AppUtils.countries.isEmpty());
    }

    /**
     * Opens the picker with the given intent, waits for a clickable view showing the name, clicks
     * it and requires RESULT_OK. The caller reads the station from the returned intent under the
     * key that fits its intent.
     */
    private Intent pick(Intent intent, String name) {
        Activity activity = Robolectric.buildActivity(SelectAirportActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(activity.getWindow().getDecorView(), name) != null);
        AppTestSupport.clickableWithText(activity.getWindow().getDecorView(), name).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void originThenDestinationFromItsMarkets() {
        AvailableStation origin = pick(new Intent(), "Bangkok").getParcelableExtra("destination_list");
        assertEquals("BKK", origin.getAirportCode());

        // The picked origin goes back in under "destination_list", which makes the picker offer
        // destinations for that origin.
        Intent destinationPicker = new Intent().putExtra("destination_list", origin);
        Activity activity = Robolectric.buildActivity(SelectAirportActivity.class, destinationPicker).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(activity.getWindow().getDecorView(), "Chiang Mai") != null);
        // Stations outside the origin's markets are not offered.
        assertNull(AppTestSupport.clickableWithText(activity.getWindow().getDecorView(), "Bangkok"));
        // A second picker is built from the same intent; the station in its result is read under
        // "destination", not "destination_list".
        AvailableStation destination = pick(destinationPicker, "Chiang Mai").getParcelableExtra("destination");
        assertNotNull(destination);
        assertEquals("CNX", destination.getAirportCode());
    }

    @Test
    public void typingFiltersTheStations() {
        Activity activity = Robolectric.buildActivity(SelectAirportActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Bangkok"));
        ((android.widget.EditText) activity.findViewById(R.id.filter_edt)).setText("chiang");
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Chiang Mai") && !AppTestSupport.shows(root, "Bangkok"));
    }

    @Test
    public void offlineShowsThePanelAndTryAgainLoadsTheStations() {
        // Robolectric's connectivity shadow lets the test remove the active network and later put
        // it back.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before try again is clicked.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A process that starts offline has no stations yet.
        AppUtils.setCountries(new java.util.LinkedList<>());
        Activity activity = Robolectric.buildActivity(SelectAirportActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.no_network_layout).isShown());
        // The network is restored before the click, so the reload that try again starts can fill
        // the list and hide the panel.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.try_again_btn).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(activity.getWindow().getDecorView(), "Bangkok")
                && !activity.findViewById(R.id.no_network_layout).isShown());
    }
}
