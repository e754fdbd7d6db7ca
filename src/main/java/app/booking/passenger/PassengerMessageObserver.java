/*
 * Forwards each non-null message code from the view model's message LiveData to
 * PassengerPickerActivity.updateAlertText and ignores null values.
 */
package app.booking.passenger;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;

public final class PassengerMessageObserver<T> implements Observer<T> {
    public final PassengerPickerActivity activity;

    public PassengerMessageObserver(PassengerPickerActivity passengerPickerActivity) {
        this.activity = passengerPickerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T value) {
        // Unchecked cast: registering this on LiveData of any type other than Integer makes it
        // throw ClassCastException.
        Integer msgCode = (Integer) value;
        if (msgCode != null) {
            PassengerPickerActivity.updateAlertText(this.activity, msgCode);
        }
    }
}
