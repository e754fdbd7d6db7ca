package unnamed;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;

/**
 * Marks the chosen trip type (0 round trip, 1 one way) in bold; RoundTripToggleListener changes
 * the dates.
 */
public final class WayRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BookingMainPageActivity activity;

    public WayRadioListener(int kind, BookingMainPageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        button.setTypeface(null, isChecked ? Typeface.BOLD : Typeface.NORMAL);
    }
}
