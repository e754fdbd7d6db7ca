package app.main.support;

import android.app.Dialog;

import app.dialog.MessageDialogFragment;

public final class DismissAndCloseAction extends q0.l.c.i implements q0.l.b.a<q0.h> {

    public final MessageDialogFragment dialog;
    public final MenuHost owner;

    public DismissAndCloseAction(MessageDialogFragment dialog, MenuHost owner) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
    }

    /**
     * Starts the call-center dial from the owner's fragment first, then dismisses the dialog that
     * offered it.
     */
    @Override
    public q0.h a() {
        SideMenuFragment.dialCallCenter(owner.getFragment());
        Dialog shownDialog = dialog.g0;
        q0.l.c.h.b(shownDialog);
        shownDialog.dismiss();
        return q0.h.a;
    }
}
