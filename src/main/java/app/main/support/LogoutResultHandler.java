/*
 * Handles the logout response. On a non-failure with a success code it clears the stored user,
 * starts LogoutJob on a new thread and posts true to the login LiveData. A non-failure with any
 * other code posts false, and a failure posts nothing.
 */
package app.main.support;


import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sort.SuccessCodes;
import app.core.Prefs;

public final class LogoutResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final MenuViewModel viewModel;

    public LogoutResultHandler(MenuViewModel menuViewModel) {
        super(3);
        viewModel = menuViewModel;
    }

    @Override
    public Unit invoke(Boolean isFailure, Integer resultCode, String result) {
        // result must be non-null even though it is never read; a null throws before any branch
        // runs.
        Intrinsics.checkNotNullParameter(result, "result");
        if (!isFailure) {
            if (SuccessCodes.SUCCESS_CODES.contains(resultCode)) {
                Prefs.clearUser();
                // The instance-ID deletion runs on a new thread because it blocks; the true value
                // is posted without waiting for it.
                new Thread(new LogoutJob()).start();
                ((MutableLiveData) viewModel.loginLiveData.getValue()).postValue(Boolean.TRUE);
            } else {
                ((MutableLiveData) viewModel.loginLiveData.getValue()).postValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
