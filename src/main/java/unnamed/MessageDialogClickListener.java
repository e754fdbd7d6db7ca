/*
 * Forwards a tap on a MessageDialogFragment button to that fragment's callbacks: kind 0 runs
 * onConfirm and kind 1 runs onCancel. The callback is read from the fragment at click time, so one
 * set after the listener was attached is still used. A null callback makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import app.dialog.MessageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public MessageDialogClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    Function0<Unit> function = ((MessageDialogFragment)fragment).onConfirm;
                    if (function != null) {
                        function.invoke();
                    }
                    return;
                }
            case 1:
                {
                    Function0<Unit> function = ((MessageDialogFragment)fragment).onCancel;
                    if (function != null) {
                        function.invoke();
                    }
                    return;
                }
            default:
                throw (RuntimeException)null;
        }
    }
}
