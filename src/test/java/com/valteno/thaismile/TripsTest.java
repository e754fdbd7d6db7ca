/*
 * Logs in through AppTestSupport.logIn, opens the trip list and waits until reservation ABC123 or
 * flight WE101 appears in a visible TextView; idleUntil fails after ten seconds.
 */
package com.valteno.thaismile;

import android.view.View;

import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    @Test
    public void memberSeesUpcomingTrips() {
        AppTestSupport.logIn();
        BookingWithLoginActivity activity = Robolectric.buildActivity(BookingWithLoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "ABC123") || AppTestSupport.shows(root, "WE101"));
    }
}
