/*
 * Kotlin no-argument callback that closes the redeem flow on PrivilegeDetailActivity and then
 * calls its loadData. The activity's infoDialog and popupDialog must both be non-null by then,
 * because checkNotNull throws otherwise.
 */
package app.privilege.detail;

import androidx.fragment.app.DialogFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.CountDownTimer;

import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import app.dialog.RedeemCodeDialogFragment;

public final class TimerResetAction extends Lambda implements Function0 {
    public final PrivilegeDetailActivity activity;

    // Stops the dialog timer, closes both dialogs and reloads the privilege
    @Override
    public Object invoke() {
        RedeemCodeDialogFragment infoDialog = this.activity.infoDialog;
        Intrinsics.checkNotNull(infoDialog);
        CountDownTimer countDownTimer = infoDialog.countDownTimer;
        if (countDownTimer != null) {
            // The timer may be unset, so it is cancelled only when present, and before the dialog
            // is dismissed.
            countDownTimer.cancel();
        }
        infoDialog.dismiss();
        DialogFragment popupDialog = this.activity.popupDialog;
        Intrinsics.checkNotNull(popupDialog);
        popupDialog.dismiss();
        this.activity.loadData();
        return Unit.INSTANCE;
    }

    public TimerResetAction(PrivilegeDetailActivity privilegeDetailActivity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = privilegeDetailActivity;
    }
}
