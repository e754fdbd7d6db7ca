/*
 * Confirm action for a message dialog. It first calls SideMenuFragment.dialCallCenter with the
 * host's fragment and then dismisses the fragment's underlying Dialog.
 */
package app.main.support;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;

import app.dialog.MessageDialogFragment;

public final class DismissAndCloseAction extends Lambda<Unit> implements Function0<Unit> {

    public final MessageDialogFragment dialog;
    public final MenuHost owner;

    public DismissAndCloseAction(MessageDialogFragment dialog, MenuHost owner) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        SideMenuFragment.dialCallCenter(owner.getFragment());
        Dialog shownDialog = dialog.getDialog();
        // If getDialog returns null this throws, and by then dialCallCenter has already run.
        Intrinsics.checkNotNull(shownDialog);
        shownDialog.dismiss();
        return Unit.INSTANCE;
    }
}
