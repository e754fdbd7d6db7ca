/*
 * Click handler that routes any click on its view to WhyDontSeeFlightActivity's onBackClick, so
 * the view works as a back control.
 */
package app.managebooking;

import android.view.View;

import com.valteno.thaismile.modules.managebooking.WhyDontSeeFlightActivity;

public final class WhyDontSeeClickListener implements View.OnClickListener {

    public final WhyDontSeeFlightActivity activity;

    public WhyDontSeeClickListener(WhyDontSeeFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackClick();
    }
}
