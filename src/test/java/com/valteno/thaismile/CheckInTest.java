/*
 * Tests the check-in flows: a booking number and last name entered while online, the same while
 * offline, and check-in from a logged-in booking's detail page. assertCheckInPage checks both
 * successful flows the same way. The started intent must target CheckInAirTransportActivity, and
 * its CHECKIN_URL must hold "page/checkin". The text postedTo returns for that URL's path must
 * carry the reservation number.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * The URL is cut from "page/" onward before the postedTo lookup, so ".../page/checkin?x" looks
     * up "page/checkin?x" whatever the host is.
     */
    private static void assertCheckInPage(Intent next, String reservation) {
        assertEquals(CheckInAirTransportActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("CHECKIN_URL");
        assertTrue(url, url.contains("page/checkin"));
        String posted = AppTestSupport.standIn().postedTo(url.substring(url.indexOf("page/")));
        assertTrue(posted, posted.contains("reservation_number=" + reservation));
    }

    @Test
    public void checkInWithABookingNumberOpensTheCheckInPage() {
        AppTestSupport.standIn();
        CheckInWithNumberActivity activity = Robolectric.buildActivity(CheckInWithNumberActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.reserve_edt)).setText("XYZ789");
        ((EditText) activity.findViewById(ViewIds.lastname_edt)).setText("Jaidee");
        activity.findViewById(ViewIds.confirm_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so assertCheckInPage can still take it
        // with getNextStartedActivity.
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertCheckInPage(shadowOf(activity).getNextStartedActivity(), "XYZ789");
    }

    @Test
    public void offlineLookupShowsTheNoInternetToast() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the lookup must end in the no-internet toast, and the final check
        // requires that no activity was started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CheckInWithNumberActivity activity = Robolectric.buildActivity(CheckInWithNumberActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.reserve_edt)).setText("XYZ789");
        ((EditText) activity.findViewById(ViewIds.lastname_edt)).setText("Jaidee");
        activity.findViewById(ViewIds.confirm_button).performClick();
        AppTestSupport.idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.nonet_black), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void bookingDetailListsThePassengersAndChecksIn() {
        AppTestSupport.logIn();
        // The booked flight from AppTestSupport is expected to have reservation "ABC123" and two
        // departure passengers, one of them shown by full name.
        FlightModel flight = AppTestSupport.bookedFlight();
        Intent intent = new Intent().putExtra("Model.ManageBooking", flight);
        ManageBookingDetailActivity activity = Robolectric.buildActivity(ManageBookingDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView passengers = activity.findViewById(ViewIds.recycler_departure);
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Somchai Jaidee"));
        // Two items in the departure list means both passengers of the booking are listed.
        assertEquals(2, passengers.getAdapter().getItemCount());
        activity.findViewById(ViewIds.checkin_button).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertCheckInPage(shadowOf(activity).getNextStartedActivity(), "ABC123");
    }
}
