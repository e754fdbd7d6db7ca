/*
 * Shows a fixed explanation screen whose only wiring is the back arrow, which gets a
 * WhyDontSeeClickListener bound to this activity; closing adds a slide-right exit transition after
 * the parent's close.
 */
package com.valteno.thaismile.modules.managebooking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valteno.thaismile.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.ViewIds;
import app.base.TrackedActivity;
import app.managebooking.WhyDontSeeClickListener;

public final class WhyDontSeeFlightActivity extends TrackedActivity {
    public HashMap<Integer, View> viewCache;

    @Override
    public void closeWithAnimation() {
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
        setContentView(R.layout.activity_dontseeflight);
        // The arrow is found once and kept in viewCache, the same per-id caching that
        // findCachedViewById does in the booking detail screen, here written inline.
        int leftArrowId = ViewIds.left_arrow;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(leftArrowId);
        if (view == null) {
            view = findViewById(leftArrowId);
            viewCache.put(leftArrowId, view);
        }
        ((AppCompatImageView) view).setOnClickListener(new WhyDontSeeClickListener(this));
    }
}
