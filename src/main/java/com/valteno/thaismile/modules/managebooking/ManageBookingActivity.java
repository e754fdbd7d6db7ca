/*
 * Runs the manage-booking screen, where a reservation code and a last name are entered. onCreate
 * inflates the layout, wires three ManageBookingClickListener instances and observes the
 * ResponseViewModel's status LiveData. For signed-in users it also passes five views to
 * ViewUtils.invisible. ReservationTextWatcher is attached in onResume and removed in onPause, and
 * it sets the confirm button's enabled state after each edit. For request 600 with RESULT_OK,
 * onActivityResult closes this screen, first opening BookingWithLoginActivity when the app flags
 * allow it.
 */
package com.valteno.thaismile.modules.managebooking;


import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ViewIds;
import app.base.TrackedActivity;
import app.managebooking.ManageBookingObserver;
import app.managebooking.ResponseViewModel;
import app.core.Prefs;

import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;



import unnamed.ManageBookingClickListener;
import app.util.ViewUtils;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProviders;

public final class ManageBookingActivity extends TrackedActivity {
    /**
     * It is public so that the static getBookingViewModel can read it. BookingViewModelFactory
     * fills it on first access.
     */
    public final Lazy viewModel = LazyKt.lazy(new BookingViewModelFactory());

    {
        // Lazily reads the IS_FROM_BOTTOM_SHEET extra; the result is not kept.
        LazyKt.lazy(new BottomSheetFlagProvider());
    }

    /**
     * Shared by both text fields, so an edit in either field re-runs the full check.
     */
    public final ReservationTextWatcher reservationTextWatcher = new ReservationTextWatcher();
    /**
     * Maps boxed view ids to views. It is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Does nothing when MainApplication.forceUpdateRequired or freezeApp is true. The context must
     * be a TrackedActivity: the cast runs after startActivity, so any other context throws
     * ClassCastException once the screen has already been requested.
     */
    public static final void startManageBooking(Context context) {
        if (!MainApplication.forceUpdateRequired) {
            if (!MainApplication.freezeApp) {
                context.startActivity(new Intent(context, ManageBookingActivity.class));
                WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
                Activity activity = reference.get();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_left, 0);
                }
            }
        }
    }

    public static final ResponseViewModel getBookingViewModel(ManageBookingActivity activity) {
        return (ResponseViewModel) activity.viewModel.getValue();
    }

    /**
     * Instance form of the static accessor. Both return the same lazily created view model.
     */
    public final ResponseViewModel getBookingViewModel() {
        return getBookingViewModel(this);
    }

    /**
     * Key of the boolean extra that BottomSheetFlagProvider reads.
     */
    public static final String getBottomSheetExtraKey() {
        return "IS_FROM_BOTTOM_SHEET";
    }

    @Override
    public void finishWithTransition() {
        super.finishWithTransition();
        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        Activity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 600 with RESULT_OK is handled. Any other result leaves this screen
        // open.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            // The flags gate only the new screen. finish() below still runs when either flag is
            // set, so this screen then closes without a replacement.
            if (!MainApplication.forceUpdateRequired) {
                if (!MainApplication.freezeApp) {
                    // 600 is the request code that LoginActivity.startLoginActivity uses.
                    startActivity(new Intent(this, BookingWithLoginActivity.class));
                    WeakReference<TrackedActivity> reference = new WeakReference<>(this);
                    Activity activity = reference.get();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_left, 0);
                    }
                }
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must precede the lookups below, since findCachedViewById relies on findViewById.
        // The three click listeners are told apart only by their first argument, 0 to 2, and the
        // status observer uses this activity as its lifecycle owner.
        setContentView(R.layout.activity_managebooking);
        ((AppCompatButton) findCachedViewById(ViewIds.confirm_button)).setOnClickListener(new ManageBookingClickListener(0, this));
        ((AppCompatTextView) findCachedViewById(ViewIds.login_tv)).setOnClickListener(new ManageBookingClickListener(1, this));
        ((AppCompatImageView) findCachedViewById(ViewIds.back_arrow)).setOnClickListener(new ManageBookingClickListener(2, this));
        ((MutableLiveData) getBookingViewModel(this).statusLiveData.getValue()).observe(this, new ManageBookingObserver<>(this));
        // For guests only, the two line images, the "or" text, the random text and the login text
        // go through ViewUtils.invisible. Signed-in users see these views as inflated.
        if (Prefs.isLoggedIn()) {
            // Reached only when Prefs.isLoggedIn() returns true. On that path each of the five
            // views is passed to ViewUtils.invisible; otherwise they stay as the layout set them.
            AppCompatImageView rightLine = (AppCompatImageView) findCachedViewById(ViewIds.right_line);
            ViewUtils.invisible(rightLine);
            AppCompatImageView leftLine = (AppCompatImageView) findCachedViewById(ViewIds.left_line);
            ViewUtils.invisible(leftLine);
            AppCompatTextView orTv = (AppCompatTextView) findCachedViewById(ViewIds.or_tv);
            ViewUtils.invisible(orTv);
            AppCompatTextView randomTv = (AppCompatTextView) findCachedViewById(ViewIds.random_tv);
            ViewUtils.invisible(randomTv);
            AppCompatTextView loginTv = (AppCompatTextView) findCachedViewById(ViewIds.login_tv);
            ViewUtils.invisible(loginTv);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Detaching on pause pairs with onResume. Edits made while paused do not re-validate, and
        // the watcher is never added twice.
        super.onPause();
        ((AppCompatEditText) findCachedViewById(ViewIds.reserve_edt)).removeTextChangedListener(this.reservationTextWatcher);
        ((AppCompatEditText) findCachedViewById(ViewIds.lastname_edt)).removeTextChangedListener(this.reservationTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatEditText) findCachedViewById(ViewIds.reserve_edt)).addTextChangedListener(this.reservationTextWatcher);
        ((AppCompatEditText) findCachedViewById(ViewIds.lastname_edt)).addTextChangedListener(this.reservationTextWatcher);
    }

    /**
     * A null result is stored but reads back as null, so a missing id is searched again on every
     * call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    private final class BookingViewModelFactory extends Lambda<ResponseViewModel> implements Function0<ResponseViewModel> {
        BookingViewModelFactory() {
            super(0);
        }

        @Override
        public ResponseViewModel invoke() {
            // ViewModelProviders.of scopes the instance to this activity, so the same
            // ResponseViewModel is returned across configuration changes.
            return (ResponseViewModel) ViewModelProviders.of(ManageBookingActivity.this).get(ResponseViewModel.class);
        }
    }

    private final class BottomSheetFlagProvider extends Lambda<Boolean> implements Function0<Boolean> {
        BottomSheetFlagProvider() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            Intent intent = ManageBookingActivity.this.getIntent();
            ManageBookingActivity.getBottomSheetExtraKey();
            // Returns false when the extra is absent.
            return intent.getBooleanExtra("IS_FROM_BOTTOM_SHEET", false);
        }
    }

    // Enables confirm only when both fields are filled and the reservation code has at least 6 characters.
    public final class ReservationTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // Until the first edit after a resume, the confirm confirmButton keeps the enabled state from
            // the layout.
            Button confirmButton = (AppCompatButton) findCachedViewById(ViewIds.confirm_button);
            // The checks run in order: blank reservation code, then blank last name, then code
            // length. The first check that fails disables the button.
            AppCompatEditText reserveText = (AppCompatEditText) findCachedViewById(ViewIds.reserve_edt);
            Editable reservation = reserveText.getText();
            // Starts true and is only ever turned off, so all three conditions must hold for
            // confirm to be enabled.
            boolean enabled = true;
            if (reservation != null && !StringsKt.isBlank(reservation)) {
                AppCompatEditText lastNameText = (AppCompatEditText) findCachedViewById(ViewIds.lastname_edt);
                Editable lastName = lastNameText.getText();
                if (lastName != null && !StringsKt.isBlank(lastName)) {
                    AppCompatEditText reserveText2 = (AppCompatEditText) findCachedViewById(ViewIds.reserve_edt);
                    Editable reservation2 = reserveText2.getText();
                    // Length counts every character, spaces included. With a last name filled in,
                    // "ABC12" fails at 5 and "ABC123" passes at 6. "  AB  " also passes, because
                    // isBlank rejects only text made entirely of whitespace.
                    if (reservation2.length() < 6) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            // Uses setEnabled, unlike the login screen's setClickable, so a disabled confirmButton both
            // ignores taps and reports the disabled state to its drawable.
            confirmButton.setEnabled(enabled);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    }
}
