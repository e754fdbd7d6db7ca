package app.privilege.detail;

import android.os.CountDownTimer;

import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import app.dialog.RedeemCodeDialogFragment;

/**
 * Run when the redeem-code countdown has to be reset; the timer is stopped before anything else is
 * touched.
 */
public final class TimerResetAction extends q0.l.c.i implements q0.l.b.a<q0.h> {
    public final PrivilegeDetailActivity activity;

    // Stops the dialog timer, closes both dialogs and reloads the privilege
    @Override
    public Object a() {
        RedeemCodeDialogFragment infoDialog = this.activity.infoDialog;
        q0.l.c.h.b(infoDialog);
        CountDownTimer countDownTimer = infoDialog.countDownTimer;
        // The timer is null when none was started, so it is cancelled only when present.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        infoDialog.A0(false, false);
        n0.l.a.c popupDialog = this.activity.popupDialog;
        q0.l.c.h.b(popupDialog);
        popupDialog.A0(false, false);
        // Reloading comes last, after the timer is stopped and both dialogs are handled.
        this.activity.loadData();
        return q0.h.a;
    }

    public TimerResetAction(PrivilegeDetailActivity privilegeDetailActivity) {
        super(0);
        this.activity = privilegeDetailActivity;
    }
}
