/*
 * Walks the flight booking page end to end. choose is the hub. It takes the next intent the
 * booking page started and requires it to target the expected screen. It builds that screen from
 * the intent and lets a lambda act on it as the user. It then waits for the screen to finish and
 * feeds its result code and intent back through receiveResult. station builds a lambda that clicks
 * a named airport, and pickRecentSearch uses choose to pick the CNX recent search on a fresh
 * booking page. Each click that opens a screen must come right before its choose call.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valteno.thaismile.modules.booking.RecentSearchActivity;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.valteno.thaismile.modules.booking.calendarpicker.CalendarActivity;
import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;
import com.valteno.thaismile.modules.booking.searchdestination.SelectAirportActivity;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.web.WebWithPostDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.Consumer;
import java.util.Locale;

import app.ViewIds;
import app.core.AppUtils;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {
    /** The screen that booking started, run by the user, and its result handed back to booking as Android would. */
    private static <T extends Activity> void choose(BookingMainPageActivity booking, Class<T> screen, Consumer<T> user) {
        // getNextStartedActivity removes the intent from the queue, so each choose call uses up
        // one started screen. An intent left over from an earlier click would fail the component
        // check.
        Intent request = shadowOf(booking).getNextStartedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        T picker = Robolectric.buildActivity(screen, request).setup().get();
        user.accept(picker);
        // The result code and intent are read only after the picker is finishing, so they hold
        // what the user's clicks set.
        AppTestSupport.idleUntil(picker::isFinishing);
        shadowOf(booking).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.idleUntil(() -> true);
    }

    /** A new booking page with the recent search from CNX picked on it. */
    private static BookingMainPageActivity pickRecentSearch() {
        BookingMainPageActivity page = Robolectric.buildActivity(BookingMainPageActivity.class).setup().get();
        page.findViewById(R.id.recent_search_layout).performClick();
        choose(page, RecentSearchActivity.class, recent -> {
            View recentRoot = recent.getWindow().getDecorView();
            AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(recentRoot, "CNX") != null);
            AppTestSupport.clickableWithText(recentRoot, "CNX").performClick();
        });
        // The picked recent search is only checked once the view model has a destination, so
        // callers can read the trip straight away.
        AppTestSupport.idleUntil(() -> BookingMainPageActivity.getViewModel(page).getDestination().getValue() != null);
        return page;
    }

    private static Consumer<SelectAirportActivity> station(String name) {
        return picker -> {
            View root = picker.getWindow().getDecorView();
            AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(root, name) != null);
            AppTestSupport.clickableWithText(root, name).performClick();
        };
    }

    @Test
    public void fromTheHomeCardToTheBookingPageWithTheChosenTrip() {
        AppTestSupport.standIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> !AppUtils.countries.isEmpty());
        // Fragment 0 is the home tab; clicking its origin field starts the booking page, which is
        // then built from that started intent.
        main.fragments.get(0).requireView().findViewById(R.id.origin_tv).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        BookingMainPageActivity activity = Robolectric.buildActivity(BookingMainPageActivity.class, opened).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The home card's origin opens the airport picker straight away.
        choose(activity, SelectAirportActivity.class, station("Chiang Mai"));
        activity.findViewById(R.id.destination_tv).performClick();
        choose(activity, SelectAirportActivity.class, station("Phuket"));
        // With one way chosen, only a departure day is picked in the calendar below before
        // confirm.
        activity.findViewById(R.id.one_way_radio).performClick();
        activity.findViewById(R.id.date_picker_layout).performClick();
        choose(activity, CalendarActivity.class, calendar -> {
            CalendarView days = calendar.findViewById(R.id.calendar_view);
            AppTestSupport.idleUntil(() -> true);
            days.getRvMonths().scrollToPosition(1);
            AppTestSupport.idleUntil(() -> days.getRvMonths().findViewHolderForAdapterPosition(1) != null);
            AppTestSupport.clickableWithText(days.getRvMonths().findViewHolderForAdapterPosition(1).itemView, "10").performClick();
            calendar.findViewById(R.id.btn_confirm).performClick();
        });
        activity.findViewById(R.id.passenger_picker_layout).performClick();
        choose(activity, PassengerPickerActivity.class, passengers -> {
            // One tap on adult plus is expected to post "Adult":2, so the count starts at one
            // adult.
            passengers.findViewById(ViewIds.adult_plus_iv).performClick();
            passengers.findViewById(ViewIds.passenger_confirm_btn).performClick();
        });
        // Search is clicked only once the view model reports it enabled, after all four picked
        // results have come back.
        AppTestSupport.idleUntil(() -> Boolean.TRUE.equals(BookingMainPageActivity.getViewModel(activity).getSearchEnabled().getValue()));
        activity.findViewById(R.id.search_flight_btn).performClick();
        // The wait ends only when the next started screen is the web page that carries the search.
        AppTestSupport.idleUntil(() -> shadow.peekNextStartedActivity() != null
                && WebWithPostDataActivity.class.getName().equals(shadow.peekNextStartedActivity().getComponent().getClassName()));
        Intent web = shadow.getNextStartedActivity();
        String url = String.valueOf(web.getStringExtra("URL_EXTRA"));
        assertTrue(url, url.contains("page/search_flight"));
        String posted = AppTestSupport.standIn().postedTo(url.substring(url.indexOf("page/")));
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // The departure is posted as yyyyMMdd. For a next month of 07, it is that year, then "07",
        // then "10".
        String departure = new SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(month.getTime()) + "10";
        assertTrue(posted, posted.contains("\"Origin\":\"CNX\"") && posted.contains("\"Destination\":\"HKT\"") && posted.contains("\"TripType\":\"O\"")
                && posted.contains("\"DepartureDate\":\"" + departure + "\"") && posted.contains("\"Adult\":2"));
        // The booking page posts the key of the search, with its authorization.
        Robolectric.buildActivity(WebWithPostDataActivity.class, web).setup();
        // The web screen, built from the search intent, must record text for the same page path
        // that starts with its Authorization line and carries the apiRequest key.
        AppTestSupport.idleUntil(() -> AppTestSupport.standIn().postedTo(url.substring(url.indexOf("page/"))).startsWith("Authorization: auth-"));
        assertTrue(AppTestSupport.standIn().postedTo(url.substring(url.indexOf("page/"))).contains("apiRequest=key-"));
        // The search is kept as a recent search; picking it on a new booking page brings the trip back.
        BookingMainPageActivity again = pickRecentSearch();
        assertEquals("CNX", BookingMainPageActivity.getViewModel(again).getOrigin().getValue().getAirportCode());
        assertEquals("HKT", BookingMainPageActivity.getViewModel(again).getDestination().getValue().getAirportCode());
        assertEquals(2, BookingMainPageActivity.getViewModel(again).getPassengers().getValue().getAdult());
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.one_way_radio)).isChecked());
        // A saved search whose departure has passed leaves the form's dates, though its return is still to come.
        java.util.List<com.valteno.thaismile.repository.model.RecentSearchModel> saved = app.core.RecentSearchStore.getRecentSearches();
        // Going back one day and then forward four puts departure at yesterday and return at three
        // days ahead.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        java.util.Date yesterday = day.getTime();
        day.add(Calendar.DATE, 4);
        saved.get(0).getCalendarModel().setDepartureDate_date(yesterday);
        saved.get(0).getCalendarModel().setReturnDate_date(day.getTime());
        app.core.Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", new com.google.gson.Gson().toJson(saved)).apply();
        BookingMainPageActivity later = pickRecentSearch();
        com.valteno.thaismile.repository.model.CalendarModel dates = BookingMainPageActivity.getViewModel(later).getCalendar().getValue();
        // The dates pass if they are cleared or if departure is later than yesterday, so the past
        // departure must not reach the form.
        assertTrue(dates == null || dates.getDepartureDate_date() == null || dates.getDepartureDate_date().after(yesterday));
        // Clearing empties the list on screen.
        RecentSearchActivity recent = Robolectric.buildActivity(RecentSearchActivity.class).setup().get();
        // Clicking the toolbar title is what clears the saved searches on this screen.
        recent.findViewById(ViewIds.toolbar_title).performClick();
        assertTrue(recent.findViewById(ViewIds.empty_recent_tv).isShown());
        assertTrue(!AppTestSupport.shows(recent.getWindow().getDecorView(), "CNX"));
    }

    @Test
    public void searchNeedsADestinationThenSwapAndTripTypeWork() {
        AppTestSupport.standIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idleUntil(() -> !AppUtils.countries.isEmpty());
        BookingMainPageActivity activity = Robolectric.buildActivity(BookingMainPageActivity.class).setup().get();
        // Without a destination the search only says so.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.search_flight_btn).performClick();
        assertEquals(activity.getString(R.string.booking_submit_destination_error),
                ((android.widget.TextView) activity.findViewById(ViewIds.alert_tv)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.destination_tv).performClick();
        choose(activity, SelectAirportActivity.class, station("Chiang Mai"));
        // The swap icon exchanges the two stations. The page's default BKK origin becomes the
        // destination, and the picked CNX becomes the origin.
        activity.findViewById(R.id.icon_select_place_iv).performClick();
        AppTestSupport.idleUntil(() -> true);
        assertEquals("CNX", BookingMainPageActivity.getViewModel(activity).getOrigin().getValue().getAirportCode());
        assertEquals("BKK", BookingMainPageActivity.getViewModel(activity).getDestination().getValue().getAirportCode());
        activity.findViewById(R.id.one_way_radio).performClick();
        // Once one way is picked the return date must not be shown, and picking round trip must
        // show it again.
        assertTrue(!activity.findViewById(R.id.return_date).isShown());
        activity.findViewById(R.id.round_trip_radio).performClick();
        assertTrue(activity.findViewById(R.id.return_date).isShown());
    }
}
