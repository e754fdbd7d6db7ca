/*
 * A no-argument Kotlin function that dismisses the Dialog held by a MessageDialogFragment and
 * returns Unit; kinds 0 and 1 do exactly the same.
 */
package unnamed;

import android.app.Dialog;

import app.dialog.MessageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object fragment;

    public DismissDialogAction(int kind, Object fragment) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // The fragment's dialog field must be non-null when this runs; otherwise the check
                // throws instead of dismissing.
                Dialog dialog = ((MessageDialogFragment)fragment).dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog = ((MessageDialogFragment)fragment).dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                throw (RuntimeException)null;
        }
    }
}
