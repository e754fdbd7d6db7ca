/*
 * Observes CheckInViewModel's count state through CheckInStateObserver and routes the confirm,
 * login and back clicks to one listener class by codes 0, 1 and 2. A successful result for request
 * 600 sends the user on to BookingWithLoginActivity.
 */
package com.valteno.thaismile.modules.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

import app.ViewIds;
import app.base.TrackedActivity;
import app.checkin.CheckInStateObserver;
import app.checkin.CheckInViewModel;
import app.core.Prefs;
import unnamed.CheckInClickListener;

/**
 * Online check-in with a booking number and last name. A member can log in instead and sees the
 * trips list.
 */
public final class CheckInWithNumberActivity extends TrackedActivity {

    public static void start(Context context) {
        // Does nothing while a forced update or a freeze is flagged, and only an Activity caller
        // gets the slide-in.
        if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
            return;
        }
        context.startActivity(new Intent(context, CheckInWithNumberActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_left, 0);
        }
    }

    public static CheckInViewModel viewModelOf(CheckInWithNumberActivity activity) {
        // The provider keeps one view model per activity, so repeated calls get the same instance.
        return ViewModelProviders.of(activity).get(CheckInViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin_number);
        viewModelOf(this).getCountState().observe(this, new CheckInStateObserver<>(this));
        findViewById(ViewIds.confirm_button).setOnClickListener(new CheckInClickListener(0, this));
        findViewById(ViewIds.login_tv).setOnClickListener(new CheckInClickListener(1, this));
        findViewById(ViewIds.back_arrow).setOnClickListener(new CheckInClickListener(2, this));
        // The login link is hidden from members who are already logged in.
        findViewById(ViewIds.login_tv).setVisibility(Prefs.isLoggedIn() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancel, leaves this screen open.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            BookingWithLoginActivity.Companion.start(this);
            // Finishing here keeps this screen out of the back stack behind the trips list.
            finish();
        }
    }

    @Override
    public void finishWithTransition() {
        super.finishWithTransition();
        overridePendingTransition(0, R.anim.slide_right);
    }
}
