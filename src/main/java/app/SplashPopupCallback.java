/*
 * Wraps one ImagePopupDialogFragment as a no-argument Kotlin function that dismisses it and
 * returns Unit.
 */
package app;

import app.dialog.ImagePopupDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tapping the splash image closes that popup.
 */
public final class SplashPopupCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ImagePopupDialogFragment popup;

    public SplashPopupCallback(ImagePopupDialogFragment popup) {
        super(0);
        this.popup = popup;
    }

    @Override
    public Unit invoke() {
        // Unlike dismiss, this does not throw if the host has already saved its state.
        popup.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
