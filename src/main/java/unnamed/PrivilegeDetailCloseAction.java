/*
 * A no-argument Kotlin function object that acts on PrivilegeDetailActivity's dialogs. Id 0 shows
 * the activity's popupDialog under the tag "dialogConfirmclose". Id 1 closes the redeem-code
 * infoDialog and its countdown, closes popupDialog if it is added, and reloads the activity's
 * data. Any other id throws a NullPointerException.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.RedeemCodeDialogFragment;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeDetailCloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object owner;

    public PrivilegeDetailCloseAction(int id, Object owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        if (id != 0) {
            if (id == 1) {
                RedeemCodeDialogFragment showDialog = ((PrivilegeDetailActivity) this.owner).infoDialog;
                Intrinsics.checkNotNull(showDialog);
                CountDownTimer countDownTimer = showDialog.countDownTimer;
                // A null timer is skipped; otherwise it is cancelled before the dialog is
                // dismissed.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                showDialog.dismiss();
                Fragment popupFragment = ((PrivilegeDetailActivity) this.owner).popupDialog;
                // A null popupDialog counts as not added, so the dialog is dismissed only when it
                // is currently attached.
                if (popupFragment != null ? popupFragment.isAdded() : false) {
                    DialogFragment popupDialog = ((PrivilegeDetailActivity) this.owner).popupDialog;
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                }
                ((PrivilegeDetailActivity) this.owner).loadData();
                return Unit.INSTANCE;
            }
            throw null;
        }
        DialogFragment popupDialog = ((PrivilegeDetailActivity) this.owner).popupDialog;
        // popupDialog must already be assigned on the activity; checkNotNull fails when it is
        // null.
        Intrinsics.checkNotNull(popupDialog);
        popupDialog.show(((PrivilegeDetailActivity) this.owner).getSupportFragmentManager(), "dialogConfirmclose");
        return Unit.INSTANCE;
    }
}
