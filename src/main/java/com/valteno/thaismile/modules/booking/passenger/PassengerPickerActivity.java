/*
 * Seeds PassengerViewModel from the "passenger" extra, observes its passenger and message data,
 * and wires twelve buttons to one listener class that tells them apart by index. Static helpers
 * give the listeners and observers the view model, the alert text and the way to return the
 * result. The popups and the domestic flag are lazy, so each is made once, on first use.
 */
package com.valteno.thaismile.modules.booking.passenger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.PassengerModel;

import app.ViewIds;
import app.base.TrackedActivity;
import app.booking.passenger.DialogDismissAction;
import app.booking.passenger.PassengerDialogListener;
import app.booking.passenger.PassengerDismissAction;
import app.booking.passenger.PassengerMessageObserver;
import app.booking.passenger.PassengerModelObserver;
import app.booking.passenger.PassengerViewModel;
import app.dialog.MessageDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PassengerPickerClickListener;

/**
 * Picks the passengers of a search by type; the rules live in PassengerViewModel. Confirming
 * returns the counts as "passenger", after the senior and student popup when one of them is
 * chosen (its text differs for a domestic flight).
 */
public final class PassengerPickerActivity extends TrackedActivity {

    public final Lazy isInCountryFlight = LazyKt.lazy(() -> getIntent().getBooleanExtra("isInCountryFlight", false));
    public final Lazy alertPopup = LazyKt.lazy(() -> createPopup(R.string.passenger_popup_domestic));
    public final Lazy confirmPopup = LazyKt.lazy(() -> createPopup(R.string.passenger_popup_international));

    public static PassengerViewModel viewModelOf(PassengerPickerActivity activity) {
        return activity.getViewModel();
    }

    public static void returnPassengerResult(PassengerPickerActivity activity) {
        // The extra holds whatever the view model has, which is null if nothing was ever set.
        activity.setResult(RESULT_OK, new Intent().putExtra("passenger", activity.getViewModel().getPassengerData().getValue()));
        activity.finish();
        // The screen below gets no enter animation, and this one slides down as it closes.
        activity.overridePendingTransition(0, R.anim.slide_down);
    }

    /**
     * Code 0 hides the alert; 1 too many passengers, 2 more infants than adults, 3 a child
     * without an adult.
     */
    public static void updateAlertText(PassengerPickerActivity activity, int code) {
        TextView alert = activity.findViewById(ViewIds.alert_tv);
        // Index 0 is a placeholder, so each code is its own index.
        int[] messages = {0, R.string.passenger_alert_1, R.string.passenger_alert_2, R.string.passenger_alert_3};
        // Codes outside 1 to 3, such as -1 or 4, hide the alert too.
        if (code <= 0 || code >= messages.length) {
            alert.setVisibility(View.INVISIBLE);
        } else {
            alert.setText(messages[code]);
            alert.setVisibility(View.VISIBLE);
        }
    }

    public final PassengerViewModel getViewModel() {
        // The provider keeps one view model per activity across configuration changes, so every
        // call returns the same instance.
        return ViewModelProviders.of(this).get(PassengerViewModel.class);
    }

    private MessageDialogFragment createPopup(int message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("", getString(R.string.app_error_ok),
                getString(R.string.privilege_confirmpopup_button_02), getString(message));
        // Confirm runs a PassengerDismissAction with a listener bound to this activity, and cancel
        // gets a DialogDismissAction on the same dialog.
        dialog.setOnConfirmListener(new PassengerDismissAction(dialog, new PassengerDialogListener(this)));
        dialog.setOnCancelListener(new DialogDismissAction(dialog));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_picker);
        PassengerViewModel viewModel = getViewModel();
        PassengerModel passenger = getIntent().getParcelableExtra("passenger");
        // Only an empty view model is seeded, so counts kept across a rotation are not overwritten
        // by the intent.
        if (passenger != null && viewModel.getPassengerData().getValue() == null) {
            viewModel.getPassengerData().setValue(passenger);
            // For example, 2 adults, 1 senior and 0 students give an adultCount of 3.
            viewModel.adultCount = passenger.getAdult() + passenger.getSenior() + passenger.getStudent();
        }
        viewModel.getPassengerData().observe(this, new PassengerModelObserver<>(this));
        viewModel.getMessageData().observe(this, new PassengerMessageObserver(this));
        // Each view's index here is its action code in PassengerPickerClickListener, e.g.
        // infant_plus_iv is 0, passenger_confirm_btn 1, left_arrow 2 and student_minus_iv 11.
        // Reordering the array changes what each button does.
        int[] views = {ViewIds.infant_plus_iv, ViewIds.passenger_confirm_btn, ViewIds.left_arrow, ViewIds.adult_plus_iv,
                ViewIds.adult_minus_iv, ViewIds.senior_plus_iv, ViewIds.senior_minus_iv, ViewIds.infant_minus_iv,
                ViewIds.child_plus_iv, ViewIds.child_minus_iv, ViewIds.student_plus_iv, ViewIds.student_minus_iv};
        for (int action = 0; action < views.length; action++) {
            findViewById(views[action]).setOnClickListener(new PassengerPickerClickListener(action, this));
        }
    }
}
