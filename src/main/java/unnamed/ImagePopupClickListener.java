/*
 * Maps two views of an ImagePopupDialogFragment to its close behaviour, casting the owner to that
 * fragment on each click.
 */
package unnamed;

import android.view.View;

import app.dialog.ImagePopupDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for an ImagePopupDialogFragment. Id 0 runs onDismiss, and id 1 calls dismiss.
 */
public final class ImagePopupClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ImagePopupClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            // Id 0 calls the callback only when it is set and does not dismiss the dialog itself.
            // Id 1 does the opposite: it dismisses without calling onDismiss.
            Function0<Unit> onDismiss = ((ImagePopupDialogFragment) this.owner).onDismiss;
            if (onDismiss != null) {
                Unit result = (Unit) onDismiss.invoke();
            }
        } else if (id == 1) {
            ((ImagePopupDialogFragment) this.owner).dismiss();
        } else {
            throw null;
        }
    }
}
