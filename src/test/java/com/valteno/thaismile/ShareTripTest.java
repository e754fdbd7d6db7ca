/*
 * Robolectric test of CyneTiaActivity sharing a booked flight with one of its passengers. The
 * screen opens with AppTestSupport.bookedFlight() under "FlightModel", and the test waits for the
 * view model's member list. It then picks the first member through the SelectShareTargetActivity
 * result, fills in an email, taps share, and waits for the status LiveData to hold 4.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;
import com.valteno.thaismile.modules.cynetia.SelectShareTargetActivity;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ShareTripTest {
    @Test
    public void aCompanionOfTheBookingCanBeSharedWith() {
        AppTestSupport.logIn();
        FlightModel flight = AppTestSupport.bookedFlight();
        CyneTiaActivity activity = Robolectric.buildActivity(CyneTiaActivity.class, new Intent().putExtra("FlightModel", flight)).setup().get();
        AppTestSupport.idleUntil(() -> activity.getViewModel().getMembersLiveData().getValue() != null
                && !activity.getViewModel().getMembersLiveData().getValue().isEmpty());
        // Only the passengers not shared with yet are offered.
        FlightMemberModel suda = activity.getViewModel().getMembersLiveData().getValue().get(0);
        // The first member offered must be "Suda".
        assertEquals("Suda", suda.getFirstName());

        activity.findViewById(ViewIds.share_trip_name).performClick();
        // The picker intent is read without idling, so the tap must start
        // SelectShareTargetActivity at once.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectShareTargetActivity.class.getName(), picker.getComponent().getClassName());
        // The chosen member is returned under "SELECT_NAME", as the picker would return it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECT_NAME", suda));
        ((EditText) activity.findViewById(ViewIds.share_trip_email_edt)).setText("suda@example.com");
        activity.findViewById(ViewIds.share_trip_btn).performClick();
        // Integer.valueOf(4).equals also handles a null status before the first update.
        AppTestSupport.idleUntil(() -> Integer.valueOf(4).equals(activity.getViewModel().getStatusLiveData().getValue()));
    }
}
