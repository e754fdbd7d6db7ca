/*
 * Runnable that shows the no-internet toast on the given TrackedActivity. showNoInternet posts it
 * with runOnUiThread, so the resource lookup and ViewUtils.showToast run on the UI thread. It
 * keeps a strong reference to the activity until it runs.
 */
package app.api;


import kotlin.jvm.internal.Intrinsics;
import com.valteno.thaismile.R;

import app.base.TrackedActivity;
import app.util.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;
public final class NoInternetToast implements Runnable {

    public final TrackedActivity activity;

    @Override
    public final void run() {
        final AppCompatActivity it = activity;
        String msg = it.getResources().getString(R.string.nonet_black);
        Intrinsics.checkNotNullExpressionValue(msg, "it.resources.getString(R.string.nonet_black)");
        ViewUtils.showToast(it, msg);
    }

    public NoInternetToast(TrackedActivity activity) {
        this.activity = activity;
    }
}
