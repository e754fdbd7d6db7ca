/*
 * Confirm action of the API error dialog: it always dismisses the dialog, then routes by response
 * code. Code 5103 clears the stored user and starts the login screen. Any other code leaves
 * MainActivity where it is and moves other TrackedActivity screens back, either by relaunching
 * MainActivity when the screen is the task root or through goBack.
 */
package app.api;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;

import com.valteno.thaismile.modules.login.LoginActivity;
import com.valteno.thaismile.modules.main.MainActivity;

import java.lang.ref.WeakReference;

import app.base.TrackedActivity;
import app.core.ActivityHolder;
import app.core.Prefs;
import app.dialog.MessageDialogFragment;

public final class RetryAction extends Lambda implements Function0 {

    public final MessageDialogFragment dialog;
    public final int code;

    @Override
    public Object invoke() {
        this.dialog.dismiss();
        if (this.code != 5103) {
            WeakReference<Activity> reference = ActivityHolder.currentActivity;
            Activity activity;
            if (reference != null) {
                activity = reference.get();
            } else {
                activity = null;
            }
            TrackedActivity current = (TrackedActivity) (activity instanceof TrackedActivity ? activity : null);
            // Inside MainActivity no navigation happens, and only the dismissal above takes
            // effect.
            if (current != null && !(current instanceof MainActivity)) {
                // A task root has nothing beneath it to return to. MainActivity is therefore
                // started on tab 0 with NEW_TASK and CLEAR_TASK, replacing the whole task, and the
                // current screen is finished.
                if (current.isTaskRoot()) {
                    Intent intent = new Intent(current, MainActivity.class);
                    intent.putExtra("TAB_POSITION_EXTRA", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    current.startActivity(intent);
                    current.finish();
                } else {
                    current.goBack();
                }
            }
        } else {
            // Code 5103 clears the stored user and opens the login screen
            Prefs.clearUser();
            WeakReference<Activity> reference = ActivityHolder.currentActivity;
            Activity activity;
            if (reference != null) {
                activity = reference.get();
            } else {
                activity = null;
            }
            TrackedActivity current = (TrackedActivity) (activity instanceof TrackedActivity ? activity : null);
            // If no TrackedActivity is current, the user is still cleared but no login screen
            // opens.
            if (current != null) {
                LoginActivity.start(current);
            }
        }

        return Unit.INSTANCE;
    }

    public RetryAction(MessageDialogFragment dialog, int code) {
        super(0);
        this.dialog = dialog;
        this.code = code;
    }
}
