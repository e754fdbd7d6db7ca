package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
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
        FlightModel flight = new Gson().fromJson("{\"reservation_number\":\"ABC123\",\"flight_number\":\"WE101\","
                + "\"departure_date_time\":\"2030-01-10 10:00:00\",\"datetime_booking\":\"2029-12-01 10:00:00\","
                + "\"origin\":{\"code\":\"BKK\",\"name\":\"Bangkok\"},\"destination\":{\"code\":\"CNX\",\"name\":\"Chiang Mai\"},"
                + "\"is_shareable\":\"1\"}", FlightModel.class);
        CyneTiaActivity activity = Robolectric.buildActivity(CyneTiaActivity.class, new Intent().putExtra("FlightModel", flight)).setup().get();
        AppTestSupport.idleUntil(() -> activity.getViewModel().getMembersLiveData().getValue() != null
                && !activity.getViewModel().getMembersLiveData().getValue().isEmpty());
        // Only the passengers not shared with yet are offered.
        FlightMemberModel suda = activity.getViewModel().getMembersLiveData().getValue().get(0);
        assertEquals("Suda", suda.getFirstName());

        activity.findViewById(ViewIds.share_trip_name).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectShareTargetActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECT_NAME", suda));
        ((EditText) activity.findViewById(ViewIds.share_trip_email_edt)).setText("suda@example.com");
        activity.findViewById(ViewIds.share_trip_btn).performClick();
        AppTestSupport.idleUntil(() -> Integer.valueOf(4).equals(activity.getViewModel().getStatusLiveData().getValue()));
    }
}
