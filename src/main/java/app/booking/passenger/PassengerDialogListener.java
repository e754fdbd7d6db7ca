package app.booking.passenger;

import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;

/**
 * The picker whose result the senior and student popup returns.
 */
public final class PassengerDialogListener {
    public final PassengerPickerActivity this$0;

    public PassengerDialogListener(PassengerPickerActivity activity) {
        this.this$0 = activity;
    }
}
