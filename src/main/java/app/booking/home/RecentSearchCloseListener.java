/*
 * Closes the recent-search screen as cancelled while still returning the activity's from-home
 * flag. This lets the caller tell where the screen was opened from.
 */
package app.booking.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valteno.thaismile.modules.booking.RecentSearchActivity;

public final class RecentSearchCloseListener implements View.OnClickListener {
    public final RecentSearchActivity activity;

    public RecentSearchCloseListener(RecentSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("isFromHome", RecentSearchActivity.getFromHome(activity));
        // The result is set before finishing, so the caller receives this intent.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finishWithAnimation();
    }
}
