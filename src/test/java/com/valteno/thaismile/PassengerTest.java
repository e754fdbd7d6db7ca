package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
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
        activity.findViewById(ViewIds.adult_plus_iv).performClick();
        activity.findViewById(ViewIds.child_plus_iv).performClick();
        activity.findViewById(ViewIds.infant_plus_iv).performClick();
        activity.findViewById(ViewIds.infant_plus_iv).performClick();
        activity.findViewById(ViewIds.infant_plus_iv).performClick();
        AppTestSupport.idleUntil(() -> true);
        activity.findViewById(ViewIds.passenger_confirm_btn).performClick();
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PassengerModel passengers = shadowOf(activity).getResultIntent().getParcelableExtra("passenger");
        assertEquals(2, passengers.getAdult());
        assertEquals(1, passengers.getChild());
        assertEquals(2, passengers.getInfant());
    }
}
