/*
 * Restores a saved recent search into the booking view model: origin, destination, passengers,
 * calendar and the trip-type radio button. The calendar is restored only when its dates are not in
 * the past; a departure dated today still counts as current.
 */
package app.booking.main;

import androidx.lifecycle.Observer;

import android.widget.RadioButton;

import app.ViewIds;

import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class RecentSearchObserver<T> implements Observer<RecentSearchModel> {
    public final BookingMainPageActivity activity;

    @Override
    public void onChanged(RecentSearchModel t) {
        Calendar calendar;
        Date date;
        RadioButton radioButton;
        // This validation runs before the restored values below arrive, because origin and
        // destination are posted, so it judges the previous state.
        BookingMainPageActivity.getViewModel(activity).validateSearch();
        BookingMainPageActivity bookingMainPageActivity = activity;

        if (t != null) {
            bookingMainPageActivity.viewModel.setOrigin(t.getOriginModel());
            bookingMainPageActivity.viewModel.setDestination(t.getDestinationModel());
            bookingMainPageActivity.viewModel.setPassengers(t.getPassengerCount());
            calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            // The current date and time, used as the cutoff for past dates below.
            date = calendar.getTime();
            // Past dates are only restored when they fall on today
            boolean departureDropped = false;
            if (t.getCalendarModel().getDepartureDate_date() != null) {

                // before() compares full timestamps, so a departure earlier today counts as before
                // now. The day-level format comparison then keeps it. For example, departure today
                // at 08:00 with now at 10:00 is restored, while yesterday's departure is dropped
                // and the previous calendar stays.
                if (t.getCalendarModel().getDepartureDate_date().before((Date) date)) {
                    String format = ViewUtils.formatDate(t.getCalendarModel().getDepartureDate_date(), "dd MM yyyy");
                    Intrinsics.checkNotNullExpressionValue((Object) date, "time");
                    if (!Intrinsics.areEqual(format, ViewUtils.formatDate((Date) date, "dd MM yyyy"))) {
                        departureDropped = true;
                    } else {
                        bookingMainPageActivity.viewModel.setCalendar(t.getCalendarModel());
                    }
                } else {
                    bookingMainPageActivity.viewModel.setCalendar(t.getCalendarModel());
                }
            }
            // A saved calendar without a departure date clears the calendar entirely.
            if (t.getCalendarModel().getDepartureDate_date() == null) {
                bookingMainPageActivity.viewModel.setCalendar(null);
            }
            if (t.getCalendarModel().getReturnDate_date() != null && !departureDropped) {

                // Unless the departure was dropped above, a current return date sets
                // the whole saved calendar again.
                if (!t.getCalendarModel().getReturnDate_date().before((Date) date) || Intrinsics.areEqual(ViewUtils.formatDate(t.getCalendarModel().getReturnDate_date(), "dd MM yyyy"), ViewUtils.formatDate((Date) date, "dd MM yyyy"))) {

                    bookingMainPageActivity.viewModel.setCalendar(t.getCalendarModel());
                }
            }
            // The radio button follows the saved trip type even when the saved calendar was
            // dropped.
            if (t.getCalendarModel().isOneWayTrip()) {
                 radioButton = (RadioButton) bookingMainPageActivity.findCachedViewById(ViewIds.one_way_radio);
                Intrinsics.checkNotNullExpressionValue(radioButton, "one_way_radio");
                 radioButton.setChecked(true);
            } else {
                 radioButton = (RadioButton) bookingMainPageActivity.findCachedViewById(ViewIds.round_trip_radio);
                Intrinsics.checkNotNullExpressionValue(radioButton, "round_trip_radio");
                radioButton.setChecked(true);
            }

            // Passengers are set a second time, and setValue notifies observers again even for the
            // same model.
            bookingMainPageActivity.viewModel.setPassengers(t.getPassengerCount());
        }
    }

    public RecentSearchObserver(BookingMainPageActivity bookingMainPageActivity) {
        this.activity = bookingMainPageActivity;
    }
}
