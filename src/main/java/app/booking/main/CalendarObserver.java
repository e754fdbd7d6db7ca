/*
 * Keeps the departure and return date pickers in step with the view model's calendar. A null
 * calendar clears both pickers.
 */
package app.booking.main;

import androidx.lifecycle.Observer;

import app.ViewIds;

import com.valteno.thaismile.customview.DatePicker;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.repository.model.CalendarModel;

import java.util.Date;

public final class CalendarObserver<T> implements Observer<CalendarModel> {
    public final BookingMainPageActivity activity;

    @Override
    public void onChanged(CalendarModel t) {
        // The search-enabled flag is recomputed before the pickers update, and it reads the
        // calendar that is already stored in the view model.
        BookingMainPageActivity.getViewModel(activity).validateSearch();
        BookingMainPageActivity bookingMainPageActivity = activity;
        if (t != null) {
            ((DatePicker) bookingMainPageActivity.findCachedViewById(ViewIds.departure_date)).setDate(t.getDepartureDate_date());
            ((DatePicker) bookingMainPageActivity.findCachedViewById(ViewIds.return_date)).setDate(t.getReturnDate_date());
        } else {
            ((DatePicker) bookingMainPageActivity.findCachedViewById(ViewIds.departure_date)).setDate((Date) null);
            ((DatePicker) bookingMainPageActivity.findCachedViewById(ViewIds.return_date)).setDate((Date) null);
        }
    }

    public CalendarObserver(BookingMainPageActivity bookingMainPageActivity) {
        this.activity = bookingMainPageActivity;
    }
}
