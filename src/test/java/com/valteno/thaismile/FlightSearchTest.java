package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.web.WebWithPostDataActivity;
import com.valteno.thaismile.repository.model.AvailableStation;
import com.valteno.thaismile.repository.model.CalendarModel;
import com.valteno.thaismile.repository.model.CountryModel;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.AppUtils;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {
    private static AvailableStation station(String code) {
        for (CountryModel country : AppUtils.countries) {
            for (AvailableStation station : country.getAvailableStation()) {
                if (station.getAirportCode().equals(code)) return station;
            }
        }
        throw new AssertionError(code);
    }

    @Test
    public void oneWaySearchOpensTheBookingPageWithTheRequest() {
        AppTestSupport.standIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idleUntil(() -> !AppUtils.countries.isEmpty());
        BookingMainPageActivity activity = Robolectric.buildActivity(BookingMainPageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.origin_tv).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("destination_list", station("BKK")));
        activity.findViewById(R.id.destination_tv).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("destination", station("CNX")));
        activity.findViewById(R.id.one_way_radio).performClick();
        Date day = new Date(System.currentTimeMillis() + 7 * 86400000L);
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(day);
        activity.findViewById(R.id.date_picker_layout).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("time", new CalendarModel(date, "", true, day, null)));
        AppTestSupport.idleUntil(() -> Boolean.TRUE.equals(BookingMainPageActivity.getViewModel(activity).getSearchEnabled().getValue()));
        activity.findViewById(R.id.search_flight_btn).performClick();
        AppTestSupport.idleUntil(() -> shadow.peekNextStartedActivity() != null
                && WebWithPostDataActivity.class.getName().equals(shadow.peekNextStartedActivity().getComponent().getClassName()));
        Intent web = shadow.getNextStartedActivity();
        String url = String.valueOf(web.getStringExtra("URL_EXTRA"));
        assertTrue(url, url.contains("page/search_flight"));
        String posted = AppTestSupport.standIn().postedTo(url.substring(url.indexOf("page/")));
        assertTrue(posted, posted.contains("\"Origin\":\"BKK\"") && posted.contains("\"Destination\":\"CNX\"") && posted.contains("\"TripType\":\"O\""));
        // The search is kept as a recent search, which brings the trip back when picked.
        com.valteno.thaismile.modules.booking.RecentSearchActivity recent = Robolectric.buildActivity(com.valteno.thaismile.modules.booking.RecentSearchActivity.class).setup().get();
        View recentRoot = recent.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(recentRoot, "BKK") != null);
        AppTestSupport.clickableWithText(recentRoot, "BKK").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(recent).getResultCode());
        RecentSearchModel picked = shadowOf(recent).getResultIntent().getParcelableExtra("result");
        assertEquals("CNX", picked.getDestinationModel().getAirportCode());
    }
}
