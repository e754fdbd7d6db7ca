package app.api;


import kotlin.jvm.internal.Intrinsics;
import com.valteno.thaismile.R;

import app.base.TrackedActivity;
/**
 * Shows the nonet_black message from the activity's resources; ApiClient posts it through
 * runOnUiThread.
 */
public final class NoInternetToast implements Runnable {

    public final TrackedActivity activity;

    @Override
    public final void run() {
        final n0.b.k.h it = activity;
        String msg = it.getResources().getString(R.string.nonet_black);
        Intrinsics.checkNotNullExpressionValue(msg, "it.resources.getString(R.string.nonet_black)");
        s.h.b.b.d0.d.k0(it, msg);
    }

    public NoInternetToast(TrackedActivity activity) {
        this.activity = activity;
    }
}
