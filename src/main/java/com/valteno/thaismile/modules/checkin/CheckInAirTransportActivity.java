/*
 * Shows the regulations screen with its proceed button disabled and a Lottie animation playing. It
 * then requests the regulations and hands the response to a CheckInRegulationHandler bound to this
 * activity. Clicks go to one listener class by code: 0 for proceed and 1 for back. The URL given
 * to start is read lazily from the intent.
 */
package com.valteno.thaismile.modules.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;

import app.ViewIds;
import app.api.ApiClient;
import app.base.TrackedActivity;
import app.checkin.CheckInRegulationHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.CheckInAirTransportClickListener;

/**
 * The air-transport regulations a passenger must read before the check-in page; the proceed
 * button is enabled once the regulation image has loaded or failed.
 */
public final class CheckInAirTransportActivity extends TrackedActivity {

    public final Lazy checkinUri = LazyKt.lazy(() -> getIntent().getStringExtra("CHECKIN_URL"));

    public static void start(Context context, String url, String authorization) {
        // Nothing opens while a forced update or a freeze is flagged.
        if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
            return;
        }
        Intent intent = new Intent(context, CheckInAirTransportActivity.class);
        intent.putExtra("CHECKIN_URL", url);
        intent.putExtra("AUTHORIZATION", authorization);
        context.startActivity(intent);
        // Only an Activity can set the slide-in, so other contexts start the screen without one.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_left, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin_air_transport);
        findViewById(ViewIds.regulation_btn).setEnabled(false);
        ((LottieAnimationView) findViewById(ViewIds.lottie_download)).playAnimation();
        findViewById(ViewIds.regulation_btn).setOnClickListener(new CheckInAirTransportClickListener(0, this));
        findViewById(ViewIds.back_arrow).setOnClickListener(new CheckInAirTransportClickListener(1, this));
        ApiClient.INSTANCE.service.checkinAirTransport()
                .enqueue(ApiClient.createCallback(ApiClient.INSTANCE, new CheckInRegulationHandler(this), null, 2));
    }

    /**
     * Back goes through finishWithTransition so the slide-right exit plays.
     */
    public void onBackClick() {
        finishWithTransition();
    }

    @Override
    public void finishWithTransition() {
        super.finishWithTransition();
        // Called after super, so this exit animation replaces any transition set there.
        overridePendingTransition(0, R.anim.slide_right);
    }
}
