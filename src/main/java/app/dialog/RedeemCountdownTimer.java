/*
 * Drives the redeem dialog's countdown. Each tick renders the remaining time and stores it in the
 * fragment, so saved state holds the current value. On finish it shows 00:00, sets the stored
 * value to 0 and invokes onDismiss if set.
 */
package app.dialog;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedeemCountdownTimer extends CountDownTimer {
    public final RedeemCodeDialogFragment dialog;
    public final long totalMillis;

    @Override
    public void onFinish() {
        RedeemCodeDialogFragment.updateCountdownText(this.dialog, 0L);
        RedeemCodeDialogFragment fragment = this.dialog;
        fragment.countDownTimeMillis = 0L;
        Function0<Unit> onDismiss = fragment.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RedeemCodeDialogFragment.updateCountdownText(this.dialog, millisUntilFinished);
        this.dialog.countDownTimeMillis = millisUntilFinished;
    }

    /**
     * The fragment passes the same value for totalMillis and millisInFuture, with a tick every
     * 1000 ms.
     */
    public RedeemCountdownTimer(RedeemCodeDialogFragment redeemCodeDialogFragment, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = redeemCodeDialogFragment;
        this.totalMillis = totalMillis;
    }
}
