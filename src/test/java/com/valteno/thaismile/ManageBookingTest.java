/*
 * Checks the guest booking lookup. Confirm is enabled only once both the booking number and the
 * last name are filled. Clicking it starts a page whose URL holds "page/manage_booking". The text
 * postedTo records for that path must carry both values as the JSON fields PNR and LastName.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valteno.thaismile.modules.managebooking.ManageBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ManageBookingTest {
    @Test
    public void guestLookupOpensTheBookingPageWithTheRequest() {
        AppTestSupport.standIn();
        ManageBookingActivity activity = Robolectric.buildActivity(ManageBookingActivity.class).setup().get();
        // Confirm stays disabled until both fields are filled.
        assertFalse(activity.findViewById(ViewIds.confirm_button).isEnabled());
        ((EditText) activity.findViewById(ViewIds.reserve_edt)).setText("ABC123");
        assertFalse(activity.findViewById(ViewIds.confirm_button).isEnabled());
        ((EditText) activity.findViewById(ViewIds.lastname_edt)).setText("Jaidee");
        assertTrue(activity.findViewById(ViewIds.confirm_button).isEnabled());
        activity.findViewById(ViewIds.confirm_button).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("URL_EXTRA");
        assertTrue(url, url.contains("page/manage_booking"));
        // The URL from "page/" on is the key postedTo takes, so the check does not depend on the
        // host part.
        String posted = AppTestSupport.standIn().postedTo(url.substring(url.indexOf("page/")));
        assertTrue(posted, posted.contains("\"PNR\":\"ABC123\"") && posted.contains("\"LastName\":\"Jaidee\""));
    }
}
