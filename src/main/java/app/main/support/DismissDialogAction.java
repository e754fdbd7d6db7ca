package app.main.support;

import android.app.Dialog;

import app.dialog.MessageDialogFragment;

public final class DismissDialogAction extends q0.l.c.i implements q0.l.b.a<q0.h> {

    public final MessageDialogFragment dialog;

    public DismissDialogAction(MessageDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    /**
     * Only dismisses the shown dialog. Unlike DismissAndCloseAction, it starts nothing else.
     */
    @Override
    public q0.h a() {
        Dialog shownDialog = dialog.g0;
        q0.l.c.h.b(shownDialog);
        shownDialog.dismiss();
        return q0.h.a;
    }
}
