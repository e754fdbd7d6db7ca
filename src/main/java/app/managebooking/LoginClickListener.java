/*
 * Click handler that sends any click on its view to the booking activity's onBackClick, so the
 * view works as a back control.
 */
package app.managebooking;

import android.view.View;

import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final BookingWithLoginActivity activity;

    public LoginClickListener(BookingWithLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackClick();
    }
}
