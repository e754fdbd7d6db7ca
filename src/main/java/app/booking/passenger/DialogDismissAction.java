/*
 * A no-argument function object that dismisses the given fragment's dialog, does nothing when
 * getDialog returns null, and returns Unit.
 */
package app.booking.passenger;

import android.app.Dialog;

import app.dialog.MessageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final MessageDialogFragment dialogHost;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Dialog dialog = this.dialogHost.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DialogDismissAction(MessageDialogFragment dialogHost) {
        // super(0) records an arity of zero, matching Function0.
        super(0);
        this.dialogHost = dialogHost;
    }
}
