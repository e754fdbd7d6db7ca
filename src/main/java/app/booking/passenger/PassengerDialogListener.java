package app.booking.passenger;

import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;

/**
 * The picker whose result the senior and student popup returns.
 */
public final class PassengerDialogListener {
    public final PassengerPickerActivity picker;

    public PassengerDialogListener(PassengerPickerActivity activity) {
        this.picker = activity;
    }
}
