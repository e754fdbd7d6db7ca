package app.api;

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
import n0.l.a.j;
import q0.l.b.l;
import q0.l.b.q;
import q0.l.c.h;

/**
 * Shows a generic error dialog for response codes outside the allowed list, then always forwards
 * the response to successCallback.
 */
public final class ErrorHandlingCallback extends ResponseCallback<java.lang.String> {

    public final ApiClient apiClient;
    public final l errorFilter;
    public final q successCallback;

    @Override
    public void onResponse(int code, String errorString, String jsonResult) {
        h.d(errorString, "errorString");
        h.d(jsonResult, "jsonResult");
        // The filter runs before any dialog, and its result becomes the first callback argument.
        final boolean skipGenericErrorDialog = (Boolean) this.errorFilter.g(jsonResult);
        // Allowed codes are 6001, 200 and 6000; any other code, such as 500, opens the dialog.
        if (!((List) this.apiClient.allowedCodes$delegate.getValue()).contains(code)) {
            // Strings come from the context that LocaleUtil.attachBaseContext returns, not from
            // the activity.
            Context context = LocaleUtil.attachBaseContext(AppContext.instance.getContext());
            WeakReference<Activity> reference = ActivityHolder.currentActivity;
            j dialogManager = null;
            Activity activity;
            if (reference != null) {
                activity = reference.get();
            } else {
                activity = null;
            }
            TrackedActivity current = (TrackedActivity) (!(activity instanceof TrackedActivity) ? null : activity);
            j manager;
            if (current != null) {
                manager = current.w();
            } else {
                manager = null;
            }
            // Only one error dialog is shown at a time
            if ((manager != null ? manager.b("FirstCitizenLevel") : null) == null) {
                String titleMsg = context.getString(R.string.app_error_head);
                h.c(titleMsg, "context.getString(R.string.app_error_head)");
                String msg = context.getResources().getString(R.string.app_error_text);
                // The code is appended to the message, so code 500 gives the app_error_text
                // message followed by " (500)".
                String codeSuffix = " (" + code + ")";
                String content = msg + codeSuffix;
                h.c(content, "StringBuilder().apply {\n\u2026             }.toString()");
                String okMsg = context.getResources().getString(R.string.app_error_ok);
                h.c(okMsg, "context.resources.getString(R.string.app_error_ok)");
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(titleMsg, okMsg, "", content);
                // Confirming runs RetryAction, which acts on this same code.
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
                    dialogManager = current2.w();
                }
                h.b(dialogManager);
                dialog.E0(dialogManager, "SecondCitizenLevel");
            }
        }

        // Runs for every response, whether or not a dialog was shown.
        this.successCallback.c(skipGenericErrorDialog, code, jsonResult);
    }

    @Override
    public void onFailure(String message, boolean defaultBehavior) {
        h.d(message, "message");
        this.successCallback.c(Boolean.TRUE, 0, message);
    }

    public ErrorHandlingCallback(final ApiClient apiClient, final l errorFilter, q successCallback) {
        this.apiClient = apiClient;
        this.errorFilter = errorFilter;
        this.successCallback = successCallback;
    }
}
