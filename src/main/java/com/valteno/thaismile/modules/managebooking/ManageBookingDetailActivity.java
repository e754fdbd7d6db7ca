/*
 * Shows the details of one booked flight and the people on it. Launcher.start packs an optional
 * FlightModel and a hide-button flag into the intent, and onCreate reads them back through two
 * lazies. onCreate then fills the route, date and reservation views and asks ApiClient for the
 * booking with the stored token and user id, handing the result to a FlightMemberCallback built on
 * this activity. Views are found once per id through findCachedViewById, which the filling code
 * uses throughout.
 */
package com.valteno.thaismile.modules.managebooking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.AirportDetail;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import app.ViewIds;
import app.ui.adapter.PassengerAdapter;
import app.base.TrackedActivity;
import app.api.ApiClient;
import app.managebooking.FlightMemberCallback;
import app.core.Prefs;
import app.util.ViewUtils;

import unnamed.ManageBookingDetailClickListener;

public final class ManageBookingDetailActivity extends TrackedActivity {
    /**
     * LAUNCHER and launcher refer to the same single Launcher instance, whose constructor is
     * private, so callers reach start only through these fields.
     */
    public static final Launcher LAUNCHER = new Launcher();
    public static final Launcher launcher = LAUNCHER;
    /**
     * Holds the same Lazy object as flightModel, since the constructor assigns it from that field,
     * so both resolve to one read of the extra.
     */
    public final Lazy flightModelLazy;
    public HashMap<Integer, View> viewCache;
    // Passed values
    public final Lazy flightModel;
    /**
     * Resolves to the IS_HIDE_BUTTON extra, false when the extra is absent, and null only when
     * there is no intent.
     */
    public final Lazy hideButton;


    /**
     * Static and takes the activity as a parameter, so it works on whichever instance it is given.
     * It hides the seat title and the Lottie view, shows the passenger title, and binds the list
     * to a fixed-size vertical RecyclerView through PassengerAdapter.
     */
    public static final void showPassengerList(ManageBookingDetailActivity activity, List list) {
        AppCompatTextView passengerTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.passenger_title);
        ViewUtils.visible(passengerTitle);
        AppCompatTextView seatTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.seat_title);
        ViewUtils.gone(seatTitle);
        LottieAnimationView lottie = (LottieAnimationView) activity.findCachedViewById(ViewIds.lottie);
        ViewUtils.gone(lottie);
        RecyclerView recyclerDeparture = (RecyclerView) activity.findCachedViewById(ViewIds.recycler_departure);
        recyclerDeparture.setHasFixedSize(true);
        recyclerDeparture.setLayoutManager(new LinearLayoutManager(recyclerDeparture.getContext()));
        recyclerDeparture.setAdapter(new PassengerAdapter(list));
    }

    @Override
    public void closeWithAnimation() {
        // Runs the parent's close first, then replaces the transition with no enter animation and
        // slide_right for the leaving screen.
        super.closeWithAnimation();
        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        Activity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findCachedViewById call, since the views exist only
        // after it is inflated.
        setContentView(R.layout.activity_managebooking_detail);
        ((AppCompatImageView) findCachedViewById(ViewIds.left_arrow)).setOnClickListener(new ManageBookingDetailClickListener(0, this));
        ((AppCompatTextView) findCachedViewById(ViewIds.reserve_txt)).setOnClickListener(new ManageBookingDetailClickListener(1, this));
        ((LinearLayoutCompat) findCachedViewById(ViewIds.checkin_button)).setOnClickListener(new ManageBookingDetailClickListener(2, this));
        // The model is null when Launcher.start was given no model; the whole fill and the fetch
        // are then skipped, and the views keep their layout text.
        FlightModel model = (FlightModel) flightModel.getValue();
        if (model != null) {
            AppCompatTextView flightNumber = (AppCompatTextView) findCachedViewById(ViewIds.flight_number);
            // Shows the localized flight-number label, a colon and a space, then the number.
            flightNumber.setText(new StringBuilder()
                    .append(getResources().getString(R.string.mytrip_detail_flightno))
                    .append(": ").append(model.getFlightNumber()).toString());
            TextView originCode = (AppCompatTextView) findCachedViewById(ViewIds.origin_code);
            AirportDetail origin = model.getOrigin();
            // A missing origin sets null text on the code and name instead of failing; the
            // destination below is handled the same way.
            originCode.setText(origin != null ? origin.getAirportCode() : null);
            TextView originName = (AppCompatTextView) findCachedViewById(ViewIds.origin_name);
            AirportDetail originDetail = model.getOrigin();
            originName.setText(originDetail != null ? originDetail.getAirportName() : null);
            String departureDateTime = model.getDepartureDateTime();
            // departureDateTime is expected as yyyy-MM-dd HH:mm:ss and is parsed twice, once into
            // a dd MMM yyyy date and once into a time with a dot, so a time part of 14:05:00 shows
            // as 14.05. When it is null, both views keep their layout text.
            if (departureDateTime != null) {
                TextView originDate = (AppCompatTextView) findCachedViewById(ViewIds.origin_date);
                originDate.setText(ViewUtils.formatDate(ViewUtils.parseDate(departureDateTime, "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy"));
                TextView originTime = (AppCompatTextView) findCachedViewById(ViewIds.origin_time);
                originTime.setText(ViewUtils.formatDate(ViewUtils.parseDate(departureDateTime, "yyyy-MM-dd HH:mm:ss"), "HH.mm"));
            }
            TextView reserveNumber = (AppCompatTextView) findCachedViewById(ViewIds.reserv_no);
            reserveNumber.setText(model.getReserveNumber());
            TextView destinationCode = (AppCompatTextView) findCachedViewById(ViewIds.destination_code);
            AirportDetail destination = model.getDestination();
            destinationCode.setText(destination != null ? destination.getAirportCode() : null);
            TextView destinationName = (AppCompatTextView) findCachedViewById(ViewIds.destination_name);
            AirportDetail destinationDetail = model.getDestination();
            destinationName.setText(destinationDetail != null ? destinationDetail.getAirportName() : null);
            // The fetch needs a stored token and a numeric user id. Long.parseLong throws
            // NumberFormatException on a null or non-numeric id, which would end onCreate before
            // the hide flag is applied.
            String token = Prefs.getToken();
            String userId = Prefs.getUserId();
            ApiClient.INSTANCE.fetchFlightBooking(token, Long.parseLong(userId), model, new FlightMemberCallback(this));
        }
        // Applied whether or not a model was passed. The check-in button is made invisible so its
        // space stays, while the reserve text and icon are removed from the layout.
        Boolean hide = (Boolean) hideButton.getValue();
        if (hide != null && hide) {
            LinearLayoutCompat checkinButton = (LinearLayoutCompat) findCachedViewById(ViewIds.checkin_button);
            ViewUtils.invisible(checkinButton);
            AppCompatTextView reserveText = (AppCompatTextView) findCachedViewById(ViewIds.reserve_txt);
            ViewUtils.gone(reserveText);
            AppCompatImageView reserveIcon = (AppCompatImageView) findCachedViewById(ViewIds.reserve_iv);
            ViewUtils.gone(reserveIcon);
        }
    }

    /**
     * getIntent is read inside the lazies, not here, because the intent is attached only after
     * construction; onCreate pulls the values first.
     */
    public ManageBookingDetailActivity() {
        flightModel = ViewUtils.lazy(() -> {
            Intent intent = getIntent();
            return intent != null ? (FlightModel) intent.getParcelableExtra("Model.ManageBooking") : null;
        });
        flightModelLazy = flightModel;
        hideButton = ViewUtils.lazy(() -> {
            Intent intent = getIntent();
            return intent != null ? Boolean.valueOf(intent.getBooleanExtra("IS_HIDE_BUTTON", false)) : null;
        });
    }

    /**
     * Looks each id up once and serves later calls from viewCache, which is created on first use.
     * A null result is stored but counts as a miss, so a missing view is searched for again on the
     * next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {
        private Launcher() {}

        /**
         * Start {@link ManageBookingDetailActivity} with the given context and optional {@link FlightModel}
         */
        public final void start(Context context, FlightModel model, boolean isHideButton) {
            // Either global flag makes start do nothing: no intent is built and no screen opens.
            if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
                return;
            }
            Intent intent = new Intent(context, ManageBookingDetailActivity.class);
            if (model != null) {
                // Without a model the extra is left out, and the detail screen then skips both
                // filling and fetching.
                intent.putExtra("Model.ManageBooking", model);
            }
            intent.putExtra("IS_HIDE_BUTTON", isHideButton);
            context.startActivity(intent);
            // context must be a TrackedActivity. Any other Context throws ClassCastException here,
            // after the new screen has already been started.
            WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
            Activity activity = reference.get();
            if (activity != null) {
                // The new screen slides in from the left, with no exit animation for the current
                // one.
                activity.overridePendingTransition(R.anim.slide_left, 0);
            }
        }
    }
}
