/*
 * Dismiss listener that ignores every dismissal. Its single INSTANCE is set on the redeem dialog's
 * Dialog.
 */
package app.dialog;

import android.content.DialogInterface;

public final class RedeemDismissListener implements DialogInterface.OnDismissListener {
    public static final RedeemDismissListener INSTANCE = new RedeemDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
