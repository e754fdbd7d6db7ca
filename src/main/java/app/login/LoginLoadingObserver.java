/*
 * Shows the loading widget on the login screen while the observed flag is true and hides it when
 * the flag is false.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.modules.login.LoginActivity;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLoadingObserver<T> implements Observer<Boolean> {

    public final LoginActivity activity;

    public LoginLoadingObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        // A null value fails this check with an exception instead of counting as false. The
        // loading LiveData must therefore only carry true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ((LoadingContentWidgetInApp) this.activity.findCachedViewById(ViewIds.lottie_widget)).show();
        } else {
            ((LoadingContentWidgetInApp) this.activity.findCachedViewById(ViewIds.lottie_widget)).hide();
        }
    }
}
