/*
 * Whenever the trip-type group changes, it tells the activity whether round trip is now selected.
 * It reads the round-trip button's checked state instead of the id passed in, so any change in the
 * group gives true when round trip is checked and false otherwise.
 */
package app.booking.main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ViewIds;

import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RoundTripToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final BookingMainPageActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BookingMainPageActivity bookingMainPageActivity = activity;
        
        RadioButton radioButton = (RadioButton) bookingMainPageActivity.findCachedViewById(ViewIds.round_trip_radio);
        Intrinsics.checkNotNullExpressionValue(radioButton, "round_trip_radio");
        bookingMainPageActivity.updateTripTypeViews(radioButton.isChecked());
    }

    public RoundTripToggleListener(BookingMainPageActivity bookingMainPageActivity) {
        this.activity = bookingMainPageActivity;
    }
}
