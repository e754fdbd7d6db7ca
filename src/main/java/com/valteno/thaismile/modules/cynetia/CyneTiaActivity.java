/*
 * Fills a share form made of an email field and a flight member's name, and enables the share
 * button only when the email has text, the view model's member list is non-empty and the name
 * label is filled. onCreate wires the click listeners and two LiveData observers. When the
 * launching intent carries a FlightModel, it calls ApiClient.fetchFlightBooking with the stored
 * token and user id and hands the reply to a MembersResponseHandler built around the view model. A
 * chosen member returns through onActivityResult under request code 201. The email TextWatcher is
 * attached in onResume and removed in onPause, so it only reacts while the screen is in the
 * foreground.
 */
package com.valteno.thaismile.modules.cynetia;


import android.app.Activity;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;


import app.ViewIds;
import app.api.ApiClient;
import app.base.TrackedActivity;
import app.core.Prefs;
import app.cynetia.EmailKeyListener;
import app.cynetia.MembersResponseHandler;
import app.cynetia.CyneTiaButtonObserver;
import app.cynetia.CyneTiaEmailStateObserver;
import app.cynetia.CyneTiaViewModel;

import unnamed.CyneTiaClickListener;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelProviders;

public final class CyneTiaActivity extends TrackedActivity {

    /**
     * Built on the first getViewModel call through ViewModelProviders, so every later call returns
     * the same CyneTiaViewModel instance. The observers and both button-enabling checks read it.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelProvider());

    /**
     * Set only in onActivityResult when a member comes back, and null until then.
     */
    public FlightMemberModel selectedMember;

    public final TextWatcher emailWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Button share_trip_btn = (Button) CyneTiaActivity.this.findCachedViewById(ViewIds.share_trip_btn);
            Intrinsics.checkNotNullExpressionValue(share_trip_btn, "share_trip_btn");
            CharSequence text = ((AppCompatEditText) CyneTiaActivity.this.findCachedViewById(ViewIds.share_trip_email_edt)).getText();
            boolean enabled = false;
            if (text != null && text.length() != 0) {
                List list = (List) CyneTiaActivity.this.getViewModel().getMembersLiveData().getValue();
                // The members LiveData must already hold a list once the email has text, because a
                // null value throws here.
                Intrinsics.checkNotNull(list);
                Intrinsics.checkNotNullExpressionValue(list, "viewModel.getMemberList().value!!");
                if (!list.isEmpty()) {
                    CharSequence text2 = ((AppCompatTextView) CyneTiaActivity.this.findCachedViewById(ViewIds.share_trip_name)).getText();
                    if (text2 != null && text2.length() != 0) {
                        enabled = true;
                    }
                }
            }
            share_trip_btn.setEnabled(enabled);
        }
    };
    /**
     * Reads the "FlightModel" parcelable extra on first access. It is null when start was given a
     * null model, since the extra is then never put.
     */
    public final Lazy flightModel = LazyKt.lazy(new FlightModelProvider());

    /**
     * Maps view ids to the views found by findCachedViewById, and is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Does nothing while the app is flagged for a forced update or a freeze. Otherwise it launches
     * this screen and plays a slide-in on the caller.
     */
    public static final void start(Context context, FlightModel flightModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
            return;
        }

        Intent intent = new Intent(context, CyneTiaActivity.class);
        if (flightModel != null) {
            intent.putExtra("FlightModel", flightModel);
        }
        context.startActivity(intent);

        // The cast requires context to be a TrackedActivity. Any other Context throws
        // ClassCastException here, after startActivity has already run.
        WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_left, 0);
        }
    }

    @Override
    public void finishWithTransition() {
        super.finishWithTransition();

        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cynetia);
        ((AppCompatImageView) findCachedViewById(ViewIds.left_arrow)).setOnClickListener(new CyneTiaClickListener(0, this));
        ((AppCompatTextView) findCachedViewById(ViewIds.share_trip_subtitle)).setOnClickListener(new CyneTiaClickListener(1, this));
        ((ConstraintLayout) findCachedViewById(ViewIds.share_trip_name_layout)).setOnClickListener(new CyneTiaClickListener(2, this));
        ((AppCompatTextView) findCachedViewById(ViewIds.share_trip_name)).setOnClickListener(new CyneTiaClickListener(3, this));
        ((AppCompatButton) findCachedViewById(ViewIds.share_trip_btn)).setOnClickListener(new CyneTiaClickListener(4, this));

        // Both observers are bound to this activity's lifecycle, so they only receive updates
        // while it is active.
        getViewModel().getStatusLiveData().observe(this, new CyneTiaEmailStateObserver<>(this));
        getViewModel().getMembersLiveData().observe(this, new CyneTiaButtonObserver<>(this));

        CyneTiaViewModel cyneTiaViewModel = getViewModel();
        FlightModel fModel = (FlightModel) flightModel.getValue();
        if (cyneTiaViewModel == null) {
            throw null;
        }
        // With no FlightModel extra, no booking request is made from here.
        if (fModel != null) {
            ApiClient apiClient = ApiClient.INSTANCE;
            String token = Prefs.getToken();
            // A missing token or user id throws here, and a non-numeric user id makes parseLong
            // throw NumberFormatException.
            Intrinsics.checkNotNull(token);
            String value = Prefs.getUserId();
            Intrinsics.checkNotNull(value);
            long valueOf = Long.parseLong(value);
            FlightModel flightModel = (FlightModel) fModel;
            apiClient.fetchFlightBooking(token, valueOf, flightModel, new MembersResponseHandler(cyneTiaViewModel));
        }
    }

    /**
     * Initializer for flightModel, run once on its first getValue call in onCreate. It returns the
     * parcelable extra, or null if there is no intent.
     */
    private final class FlightModelProvider extends Lambda implements Function0 {

        FlightModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Intent intent = getIntent();
            return intent != null ? (FlightModel) intent.getParcelableExtra("FlightModel") : null;
        }
    }

    /**
     * Initializer for viewModelLazy. It scopes CyneTiaViewModel to this activity, so the instance
     * survives configuration changes.
     */
    private final class ViewModelProvider extends Lambda implements Function0 {

        ViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (CyneTiaViewModel) ViewModelProviders.of(CyneTiaActivity.this).get(CyneTiaViewModel.class);
        }
    }

    /**
     * Static accessor that gives other classes the same lazily created view model as getViewModel.
     */
    public static final CyneTiaViewModel viewModelOf(CyneTiaActivity activity) {
        return activity.getViewModel();
    }

    public final CyneTiaViewModel getViewModel() {
        return (CyneTiaViewModel) viewModelLazy.getValue();
    }

    /**
     * A hit returns the cached view. A miss calls findViewById and stores the result, and a stored
     * null is looked up again on the next call because only non-null entries count as hits.
     */
    public View findCachedViewById(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent = data;
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a request with code 201 that carries data is handled. A
        // cancelled pick leaves the previous selection and label unchanged.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && intent != null) {
            FlightMemberModel extra = intent.getParcelableExtra("SELECT_NAME");
            FlightMemberModel flightMemberModel = extra;
            if (extra != null) {
                this.selectedMember = flightMemberModel;
                AppCompatTextView share_trip_name = (AppCompatTextView) findCachedViewById(ViewIds.share_trip_name);
                Intrinsics.checkNotNullExpressionValue(share_trip_name, "share_trip_name");
                // The first name must be non-null. Example: first name "X Y" and last name "Z"
                // display as "X Z".
                String firstName = flightMemberModel.getFirstName();
                Intrinsics.checkNotNull(firstName);
                // Only the first word of the first name is shown
                StringBuilder append = new StringBuilder().append(
                        ((String) StringsKt.split(firstName, new String[]{" "}, false, 0).get(0)))
                        .append(" ");
                share_trip_name.setText(append.append(flightMemberModel.getLastName()));

                Button shareTripBtn = (Button) findCachedViewById(ViewIds.share_trip_btn);
                Intrinsics.checkNotNullExpressionValue(shareTripBtn, "share_trip_btn");
                CharSequence text = ((AppCompatEditText) findCachedViewById(ViewIds.share_trip_email_edt)).getText();
                // Reruns the same enabling rule as the email watcher, because the name label just
                // changed and the watcher only reacts to email edits.
                boolean canShare = false;
                if (text != null && text.length() != 0) {
                    List list = (List) getViewModel().getMembersLiveData().getValue();
                    Intrinsics.checkNotNull(list);
                    Intrinsics.checkNotNullExpressionValue(list, "viewModel.getMemberList().value!!");
                    if (!list.isEmpty()) {
                        AppCompatTextView share_trip_name2 = (AppCompatTextView) findCachedViewById(ViewIds.share_trip_name);
                        Intrinsics.checkNotNullExpressionValue(share_trip_name2, "share_trip_name");
                        CharSequence text2 = share_trip_name2.getText();
                        if (text2 != null && text2.length() != 0) {
                            canShare = true;
                        }
                    }
                }
                shareTripBtn.setEnabled(canShare);
            }
        }
    }

    @Override
    public void onPause() {
        // Removing the watcher here and adding it again in onResume keeps exactly one registration
        // across pause and resume cycles.
        super.onPause();
        ((AppCompatEditText) findCachedViewById(ViewIds.share_trip_email_edt)).removeTextChangedListener(emailWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatEditText share_trip_email_edt = (AppCompatEditText) findCachedViewById(ViewIds.share_trip_email_edt);
        share_trip_email_edt.addTextChangedListener(emailWatcher);
        // Each resume installs a new EmailKeyListener, replacing the previous key listener on the
        // field.
        share_trip_email_edt.setOnKeyListener(new EmailKeyListener(this, share_trip_email_edt));
    }
}
