/*
 * Shows the passenger count whenever the view model's passenger value changes, and recomputes
 * whether search is enabled. A null value leaves the label empty.
 */
package app.booking.main;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ViewIds;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.repository.model.PassengerModel;

import kotlin.jvm.internal.Intrinsics;

public final class PassengerObserver<T> implements Observer<PassengerModel> {
    public final BookingMainPageActivity activity;

    @Override
    public void onChanged(PassengerModel t) {
        // Validation is done first; it uses getTotal, while the label below shows
        // getTotalWithInfant.
        BookingMainPageActivity.getViewModel(activity).validateSearch();
        BookingMainPageActivity bookingMainPageActivity = activity;
        if (t != null) {
            AppCompatTextView quantityPassengerTv = (AppCompatTextView) bookingMainPageActivity.findCachedViewById(ViewIds.quantity_passenger_tv);
            Intrinsics.checkNotNullExpressionValue(quantityPassengerTv, "quantity_passenger_tv");
            // The label text is the total including infants, a space, then the unit string. For
            // example, a total of 3 gives "3 " followed by the unit.
            StringBuilder append = new StringBuilder().append(t.getTotalWithInfant()).append(' ');
            CharSequence text = bookingMainPageActivity.getResources().getText(R.string.booking_recent_unit);
            StringBuilder stringBuilder = append.append(text);
            quantityPassengerTv.setText(stringBuilder.toString());
        } else {
            AppCompatTextView quantityPassengerTv = (AppCompatTextView) bookingMainPageActivity.findCachedViewById(ViewIds.quantity_passenger_tv);
            Intrinsics.checkNotNullExpressionValue(quantityPassengerTv, "quantity_passenger_tv");
            // Clearing to an empty string keeps a stale count from staying on screen when the
            // model is null.
            quantityPassengerTv.setText("");
        }
    }

    public PassengerObserver(BookingMainPageActivity bookingMainPageActivity) {
        this.activity = bookingMainPageActivity;
    }
}
