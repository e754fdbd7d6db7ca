/*
 * Checks that the home tab, fragment 0 of MainActivity, comes to show offer data, waiting until
 * both "Chiang Mai" and "990" appear in its view.
 */
package com.valteno.thaismile;

import android.view.View;

import com.valteno.thaismile.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsTheOffersFromTheServer() {
        AppTestSupport.standIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.fragments.get(0).requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Chiang Mai") && AppTestSupport.shows(root, "990"));
    }
}
