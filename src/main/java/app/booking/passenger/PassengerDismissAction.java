/*
 * Dismiss callback for a message dialog. It first hands the picker held by a
 * PassengerDialogListener to PassengerPickerActivity.returnPassengerResult, then dismisses the
 * fragment's dialog if one exists, and returns Unit.
 */
package app.booking.passenger;

import android.app.Dialog;

import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;

import app.dialog.MessageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PassengerDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final MessageDialogFragment dialogHost;
    public final PassengerDialogListener listener;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Runs before the dialog check, so the result step happens even when the fragment has no
        // dialog.
        PassengerPickerActivity.returnPassengerResult(this.listener.picker);
        Dialog dialog = this.dialogHost.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public PassengerDismissAction(MessageDialogFragment dialogHost, PassengerDialogListener listener) {
        super(0);
        this.dialogHost = dialogHost;
        this.listener = listener;
    }
}
