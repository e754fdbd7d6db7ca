/*
 * Checks the date picker when it is opened with a CalendarModel of empty strings, false and nulls
 * under "time". Two day clicks are made in the next month: confirm stays disabled after the first
 * and is enabled after the second. Confirm then returns both dates as MM/dd/yyyy strings under
 * "time". The expected strings are built from the current month plus one.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.valteno.thaismile.modules.booking.calendarpicker.CalendarActivity;
import com.valteno.thaismile.repository.model.CalendarModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Test
    public void roundTripNeedsBothDatesThenReturnsThem() {
        AppTestSupport.standIn();
        Intent intent = new Intent().putExtra("time", new CalendarModel("", "", false, null, null));
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        CalendarView calendar = activity.findViewById(R.id.calendar_view);
        AppTestSupport.idleUntil(() -> true);
        AppTestSupport.idleUntil(() -> true);
        // Position 1 of the months list is the month after the current one, as the expected dates
        // built below by adding one month show.
        calendar.getRvMonths().scrollToPosition(1);
        AppTestSupport.idleUntil(() -> calendar.getRvMonths().findViewHolderForAdapterPosition(1) != null);
        android.view.View nextMonth = calendar.getRvMonths().findViewHolderForAdapterPosition(1).itemView;
        // Only the first day is picked at this point, so confirm must still be disabled.
        AppTestSupport.clickableWithText(nextMonth, "10").performClick();
        assertTrue(!activity.findViewById(R.id.btn_confirm).isEnabled());
        // The view holder is looked up again after the first click instead of reusing the earlier
        // item view.
        AppTestSupport.idleUntil(() -> calendar.getRvMonths().findViewHolderForAdapterPosition(1) != null);
        nextMonth = calendar.getRvMonths().findViewHolderForAdapterPosition(1).itemView;
        AppTestSupport.clickableWithText(nextMonth, "14").performClick();
        assertTrue(activity.findViewById(R.id.btn_confirm).isEnabled());
        activity.findViewById(R.id.btn_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CalendarModel result = shadowOf(activity).getResultIntent().getParcelableExtra("time");
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // The year is read from the same shifted Calendar, so a December run expects January of
        // the next year. For a next month of 07, departure is "07/10/" followed by that year.
        SimpleDateFormat format = new SimpleDateFormat("MM/", Locale.ENGLISH);
        assertEquals(format.format(month.getTime()) + "10/" + month.get(Calendar.YEAR), result.getDepartureDate());
        assertEquals(format.format(month.getTime()) + "14/" + month.get(Calendar.YEAR), result.getReturnDate());
    }
}
