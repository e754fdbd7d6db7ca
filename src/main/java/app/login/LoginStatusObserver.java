/*
 * Observes a login status code for one LoginActivity. A null status is ignored before anything
 * else. Every other status first sets the view model's loading flag to false, so even 0 ends the
 * loading state. 0 then stops there, 4 closes the screen, and each remaining code is mapped to a
 * string resource. That resource is shown through LoginActivity.showErrorDialog.
 */
package app.login;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.login.LoginActivity;

/**
 * Ends the loading state on each status. A logged-in status (4) returns RESULT_OK to the screen
 * that asked for the login; a failure shows its message.
 */
public final class LoginStatusObserver<T> implements Observer<Integer> {

    public final LoginActivity activity;

    public LoginStatusObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Integer status) {
        if (status == null) {
            return;
        }
        activity.getViewModel().getLoading().setValue(Boolean.FALSE);
        int message;
        switch (status) {
            case 0:
                return;
            case 4:
                activity.setResult(Activity.RESULT_OK);
                activity.finishWithTransition();
                return;
            case 1: message = R.string.login_error_blank; break;
            case 2: message = R.string.login_error_email; break;
            case 400: message = R.string.login_error_400; break;
            case 403: message = R.string.login_error_403; break;
            case 404: message = R.string.login_error_404; break;
            case 423: message = R.string.login_error_423; break;
            case 453: message = R.string.login_error_453; break;
            case 500: message = R.string.login_error_500; break;
            case 3: message = R.string.login_error_refused; break;
            // Any unlisted code, such as 9 or 401, shows the generic app_error_text.
            default: message = R.string.app_error_text; break;
        }
        LoginActivity.showErrorDialog(activity, message);
    }
}
