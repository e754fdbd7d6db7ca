/*
 * Routes clicks on a ConfirmDialogFragment's buttons to its optional callbacks and then closes the
 * dialog, casting the owner to that fragment on each click.
 */
package unnamed;

import android.view.View;

import app.dialog.ConfirmDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of a ConfirmDialogFragment. Id 0 confirms, and id 1 dismisses.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ConfirmDialogClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            // A null onConfirm is skipped. The dialog is dismissed only after the callback
            // returns, so the callback runs while the dialog is still showing.
            Function0<Unit> onConfirm = ((ConfirmDialogFragment) this.owner).onConfirm;
            if (onConfirm != null) {
                Unit result = (Unit) onConfirm.invoke();
            }
            ((ConfirmDialogFragment) this.owner).dismiss();
        } else if (id == 1) {
            Function0<Unit> onDismiss = ((ConfirmDialogFragment) this.owner).onDismiss;
            if (onDismiss != null) {
                Unit result = (Unit) onDismiss.invoke();
            }
            ((ConfirmDialogFragment) this.owner).dismiss();
        } else {
            throw null;
        }
    }
}
