/*
 * Handles the two buttons of the airport picker. Action 0 closes the screen with result code 0 and
 * an isFromHome extra read from the activity. Action 1 reloads the station list through
 * AppUtils.loadCountries into the view model's list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valteno.thaismile.modules.booking.searchdestination.SelectAirportActivity;

import app.core.AppUtils;

public final class SelectAirportClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public SelectAirportClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intent intent = new Intent();
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees a cancel that
                // still carries the isFromHome flag.
                intent.putExtra("isFromHome", SelectAirportActivity.isFromHome((SelectAirportActivity)activity));
                ((SelectAirportActivity)activity).setResult(0, intent);
                ((SelectAirportActivity)activity).finishWithTransition();
                return;
            case 1:
                // Try again: fetches the stations into the list. The screen stays open.
                AppUtils.loadCountries(SelectAirportActivity.getViewModelOf((SelectAirportActivity)activity).getList());
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
