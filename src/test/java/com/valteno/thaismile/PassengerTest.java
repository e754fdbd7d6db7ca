/*
 * Robolectric tests of the passenger counters in PassengerPickerActivity. Each test builds the
 * screen after AppTestSupport.standIn(), taps plus and minus buttons found through ViewIds, and
 * checks either the view model's PassengerModel or the result the screen finishes with under the
 * "passenger" extra. Together they cover the cap of infants by adults, the nine-passenger cap and
 * its alert, the rule that children need an adult-type passenger, and the popup that confirms a
 * senior before the result comes back.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;
import com.valteno.thaismile.repository.model.PassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PassengerTest {
    @Test
    public void infantsNeverOutnumberAdultsAndTheCountsComeBack() {
        AppTestSupport.standIn();
        PassengerPickerActivity activity = Robolectric.buildActivity(PassengerPickerActivity.class).setup().get();
        // The result below expects 2 adults after this single tap, so the screen must start with
        // one adult.
        activity.findViewById(ViewIds.adult_plus_iv).performClick();
        activity.findViewById(ViewIds.child_plus_iv).performClick();
        activity.findViewById(ViewIds.infant_plus_iv).performClick();
        activity.findViewById(ViewIds.infant_plus_iv).performClick();
        // This third infant tap is refused: with 2 adults the infant count stays at 2.
        activity.findViewById(ViewIds.infant_plus_iv).performClick();
        AppTestSupport.idleUntil(() -> true);
        activity.findViewById(ViewIds.passenger_confirm_btn).performClick();
        // Confirming finishes the screen; waiting for isFinishing makes the result code and intent
        // read below final.
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PassengerModel passengers = shadowOf(activity).getResultIntent().getParcelableExtra("passenger");
        // Worked through: adults 1 + 1 tap = 2, children 0 + 1 = 1, infants 3 taps capped at 2
        // adults = 2.
        assertEquals(2, passengers.getAdult());
        assertEquals(1, passengers.getChild());
        assertEquals(2, passengers.getInfant());
    }

    @Test
    public void atMostNineAndChildrenNeedAnAdultTypePassenger() {
        AppTestSupport.standIn();
        PassengerPickerActivity activity = Robolectric.buildActivity(PassengerPickerActivity.class).setup().get();
        android.widget.TextView alert = activity.findViewById(ViewIds.alert_tv);
        activity.findViewById(ViewIds.child_plus_iv).performClick();
        // Without an adult-type passenger the child goes, and none can be added.
        activity.findViewById(ViewIds.adult_minus_iv).performClick();
        assertEquals(0, activity.getViewModel().getPassengerData().getValue().getChild());
        activity.findViewById(ViewIds.child_plus_iv).performClick();
        // The refused child leaves passenger_alert_3 in the alert text view.
        assertEquals(activity.getString(R.string.passenger_alert_3), alert.getText().toString());
        // With no passengers left, nine adult taps bring the total to 9, so the senior tap below
        // is the tenth and is refused.
        for (int i = 0; i < 9; i++) {
            activity.findViewById(ViewIds.adult_plus_iv).performClick();
        }
        activity.findViewById(ViewIds.senior_plus_iv).performClick();
        // The refused tenth passenger shows passenger_alert_1, and the total stays at 9.
        assertEquals(activity.getString(R.string.passenger_alert_1), alert.getText().toString());
        assertEquals(9, activity.getViewModel().getPassengerData().getValue().getTotal());
    }

    @Test
    public void aSeniorIsConfirmedInAPopupBeforeTheCountsComeBack() {
        AppTestSupport.standIn();
        PassengerPickerActivity activity = Robolectric.buildActivity(PassengerPickerActivity.class).setup().get();
        activity.findViewById(ViewIds.senior_plus_iv).performClick();
        activity.findViewById(ViewIds.passenger_confirm_btn).performClick();
        // With a senior chosen, confirming opens a popup fragment instead of finishing, so the
        // screen must still be open while it shows.
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        assertTrue(!activity.isFinishing());
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(""))
                .requireView().findViewById(ViewIds.dialogRightBTN).performClick();
        AppTestSupport.idleUntil(activity::isFinishing);
        PassengerModel passengers = shadowOf(activity).getResultIntent().getParcelableExtra("passenger");
        assertEquals(1, passengers.getSenior());
    }
}
