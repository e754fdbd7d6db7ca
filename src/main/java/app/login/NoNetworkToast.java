/*
 * Runnable that shows a toast with the nonet_black string on the activity it was built with. The
 * text is resolved from resources each time it runs, so it follows the current locale.
 */
package app.login;

import com.valteno.thaismile.R;

import app.base.TrackedActivity;
import app.util.ViewUtils;

public final class NoNetworkToast implements Runnable {
    public final TrackedActivity host;

    public NoNetworkToast(TrackedActivity trackedActivity) {
        this.host = trackedActivity;
    }

    @Override
    public final void run() {
        TrackedActivity trackedActivity = this.host;
        ViewUtils.showToast(trackedActivity, trackedActivity.getResources().getString(R.string.nonet_black));
    }
}
