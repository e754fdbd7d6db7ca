/*
 * Click handler for the redeem dialog's close icon. Each click invokes the dialog's onConfirm
 * callback, read at click time, and does nothing when it is null.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseClickListener implements View.OnClickListener {
    public final RedeemCodeDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        Function0<Unit> onConfirm = this.dialog.onConfirm;
        if (onConfirm != null) {
            onConfirm.invoke();
        }
    }

    public CloseClickListener(RedeemCodeDialogFragment redeemCodeDialogFragment) {
        this.dialog = redeemCodeDialogFragment;
    }
}
