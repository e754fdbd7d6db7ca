/*
 * Routes taps on the passenger picker screen to its view model or to screen actions, chosen by
 * action. The counter buttons form two groups. Actions 3 to 6 pass index 0 and actions 8 to 11
 * pass index 1 to increment, decrement, incrementSpecial and decrementSpecial. Actions 0 and 7
 * call setCount with 1 and 0. Action 1 confirms the selection and action 2 closes the screen.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;
import com.valteno.thaismile.repository.model.PassengerModel;

import app.dialog.MessageDialogFragment;

public final class PassengerPickerClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public PassengerPickerClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).setCount(1);
                return;
            case 1:
                {
                    DialogFragment dialog;
                    // Both branches return the passengers at once when there are no seniors and no
                    // students; only the popup differs. An in-country flight shows alertPopup and
                    // any other flight shows confirmPopup. For example, senior 0 and student 2 on
                    // an in-country flight shows alertPopup instead of returning.
                    if ((Boolean)((PassengerPickerActivity)activity).isInCountryFlight.getValue()) {
                        PassengerModel passenger = ((PassengerPickerActivity)activity).getViewModel().getPassengerData().getValue();
                        // Counts of 0 or below count as none, and the passenger data must be
                        // non-null here.
                        if (passenger.getSenior() <= 0) {
                            PassengerModel passengerModel = ((PassengerPickerActivity)activity).getViewModel().getPassengerData().getValue();
                            if (passengerModel.getStudent() <= 0) {
                                PassengerPickerActivity.returnPassengerResult((PassengerPickerActivity)activity);
                                return;
                            }
                        }
                        dialog = (MessageDialogFragment)((PassengerPickerActivity)activity).alertPopup.getValue();
                    } else {
                        PassengerModel passenger = ((PassengerPickerActivity)activity).getViewModel().getPassengerData().getValue();
                        if (passenger.getSenior() <= 0) {
                            PassengerModel passengerModel = ((PassengerPickerActivity)activity).getViewModel().getPassengerData().getValue();
                            if (passengerModel.getStudent() <= 0) {
                                PassengerPickerActivity.returnPassengerResult((PassengerPickerActivity)activity);
                                return;
                            }
                        }
                        dialog = (MessageDialogFragment)((PassengerPickerActivity)activity).confirmPopup.getValue();
                    }
                    // Only the popup is shown on this path; returnPassengerResult is not called.
                    dialog.show(((PassengerPickerActivity)activity).getSupportFragmentManager(), "");
                    return;
                }
            // Closes through finishWithTransition without returning any passenger result.
            case 2:
                ((PassengerPickerActivity)activity).finishWithTransition();
                return;
            case 3:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).increment(0);
                return;
            case 4:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).decrement(0);
                return;
            case 5:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).incrementSpecial(0);
                return;
            case 6:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).decrementSpecial(0);
                return;
            case 7:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).setCount(0);
                return;
            case 8:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).increment(1);
                return;
            case 9:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).decrement(1);
                return;
            case 10:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).incrementSpecial(1);
                return;
            case 11:
                PassengerPickerActivity.viewModelOf((PassengerPickerActivity)activity).decrementSpecial(1);
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
