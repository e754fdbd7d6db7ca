/*
 * Turns each server response into one call of the stored three-argument function, first showing an
 * error dialog when the code is not in the ApiClient's allowed list. onSuccess runs the filter on
 * the body and checks the code against [6001, 200, 6000]. When needed, it builds a localized
 * message with the code appended and shows it on the current TrackedActivity's fragment manager,
 * with RetryAction wired to the confirm button. onError skips all of this and reports a transport
 * failure.
 */
package app.api;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

import com.valteno.thaismile.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.base.TrackedActivity;
import app.core.ActivityHolder;
import app.core.LocaleUtil;
import app.dialog.MessageDialogFragment;
import app.session.AppContext;
import androidx.fragment.app.FragmentManager;
public final class ErrorHandlingCallback extends ResponseCallback {

    public final ApiClient apiClient;
    public final Function1 errorFilter;
    public final Function3 successCallback;

    @Override
    public void onSuccess(int code, String errorString, String jsonResult) {
        Intrinsics.checkNotNullParameter(errorString, "errorString");
        Intrinsics.checkNotNullParameter(jsonResult, "jsonResult");
        // The filter runs before the dialog check, and its Boolean only becomes the first callback
        // argument. With AlwaysFalseFilter that argument is always false.
        final boolean skipGenericErrorDialog = (Boolean) this.errorFilter.invoke(jsonResult);
        // The int code is boxed for contains, which matches the Integer entries by value. Codes
        // 200 or 6001 skip the dialog, while 500 or 5103 go on to show it.
        if (!((List) this.apiClient.allowedCodesLazy.getValue()).contains(code)) {
            // Strings are resolved from the context returned by LocaleUtil.attachBaseContext
            // rather than from the activity.
            Context context = LocaleUtil.attachBaseContext(AppContext.instance.getContext());
            WeakReference<Activity> reference = ActivityHolder.currentActivity;
            FragmentManager dialogManager = null;
            Activity activity;
            if (reference != null) {
                activity = reference.get();
            } else {
                activity = null;
            }
            TrackedActivity current = (TrackedActivity) (!(activity instanceof TrackedActivity) ? null : activity);
            FragmentManager manager;
            // With no current TrackedActivity the dialog is skipped, but the callback at the end
            // still runs.
            if (current != null) {
                manager = current.getSupportFragmentManager();
            } else {
                manager = null;
            }
            // Only one error dialog is shown at a time, and none over a force-update popup
            if (manager != null && manager.findFragmentByTag("FirstCitizenLevel") == null) {
                String titleMsg = context.getString(R.string.app_error_head);
                Intrinsics.checkNotNullExpressionValue(titleMsg, "context.getString(R.string.app_error_head)");
                String msg = context.getResources().getString(R.string.app_error_text);
                // For code 500 the message becomes the error text followed by " (500)".
                String codeSuffix = " (" + code + ")";
                String content = msg + codeSuffix;
                Intrinsics.checkNotNullExpressionValue(content, "StringBuilder().apply {\n\u2026             }.toString()");
                String okMsg = context.getResources().getString(R.string.app_error_ok);
                Intrinsics.checkNotNullExpressionValue(okMsg, "context.resources.getString(R.string.app_error_ok)");
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(titleMsg, okMsg, "", content);
                // Confirming passes the code to RetryAction, which dismisses the dialog and
                // navigates, or opens login for 5103.
                dialog.setOnConfirmListener(new RetryAction(dialog, code));
                WeakReference<Activity> reference2 = ActivityHolder.currentActivity;
                Activity activity2;
                if (reference2 != null) {
                    activity2 = reference2.get();
                } else {
                    activity2 = null;
                }
                TrackedActivity current2 = (TrackedActivity) (!(activity2 instanceof TrackedActivity) ? null : activity2);
                if (current2 != null) {
                    dialogManager = current2.getSupportFragmentManager();
                }
                Intrinsics.checkNotNull(dialogManager);
                // This tag must stay equal to the one looked up above, otherwise the one-dialog
                // rule no longer holds.
                dialog.show(dialogManager, "FirstCitizenLevel");
            }
        }

        // Runs after the dialog decision whether or not a dialog was shown, so callers always
        // receive the code and the raw body.
        this.successCallback.invoke(skipGenericErrorDialog, code, jsonResult);
    }

    @Override
    public void onError(String message, boolean defaultBehavior) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Transport failures report true, code 0 and the error message. Code 0 thus marks a
        // request that never received a server code.
        this.successCallback.invoke(Boolean.TRUE, 0, message);
    }

    public ErrorHandlingCallback(final ApiClient apiClient, final Function1 errorFilter, Function3 successCallback) {
        this.apiClient = apiClient;
        this.errorFilter = errorFilter;
        this.successCallback = successCallback;
    }
}
