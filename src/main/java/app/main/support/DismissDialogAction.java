/*
 * Confirm action that dismisses the Dialog held by a MessageDialogFragment and returns Unit.
 */
package app.main.support;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;

import app.dialog.MessageDialogFragment;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final MessageDialogFragment dialog;

    public DismissDialogAction(MessageDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        Dialog shownDialog = dialog.getDialog();
        // A null Dialog throws here instead of being skipped, so the action should only run while
        // the fragment has its dialog.
        Intrinsics.checkNotNull(shownDialog);
        shownDialog.dismiss();
        return Unit.INSTANCE;
    }
}
