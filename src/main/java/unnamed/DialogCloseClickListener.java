package unnamed;

import android.view.View;

import app.dialog.MessageDialogFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of a MessageDialogFragment2. Id 0 confirms, and id 1 dismisses.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public DialogCloseClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            Function0<Unit> onConfirm = ((MessageDialogFragment2) this.owner).onConfirm;
            // The callback runs before A0, and A0 runs even when no callback is set.
            if (onConfirm != null) {
                Unit result = (Unit) onConfirm.invoke();
            }
            ((MessageDialogFragment2) this.owner).dismiss();
        } else if (i == 1) {
            // Same order as confirm, using onDismiss instead.
            Function0<Unit> onDismiss = ((MessageDialogFragment2) this.owner).onDismiss;
            if (onDismiss != null) {
                Unit result = (Unit) onDismiss.invoke();
            }
            ((MessageDialogFragment2) this.owner).dismiss();
        } else {
            // Other ids throw a NullPointerException.
            throw null;
        }
    }
}
