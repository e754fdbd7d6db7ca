/*
 * Dismiss listener that ignores every dismissal. The message dialog shares its single INSTANCE.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
