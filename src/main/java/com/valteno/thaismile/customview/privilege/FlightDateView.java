/*
 * A LinearLayout that inflates custom_flightdateview into itself and exposes two setters that
 * write a date string and a time string into child text views. Both setters find their views
 * through a per-instance id-to-view map, so repeated calls skip findViewById.
 */
package com.valteno.thaismile.customview.privilege;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class FlightDateView extends LinearLayout {

    public FlightDateView(Context ctx, AttributeSet attServ) {
        super(ctx, attServ, 0);
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Inflating with this view as root attaches the text views before any setter can look them
        // up.
        inflate(getContext(), R.layout.custom_flightdateview, this);
    }

    public final void setDate(final String dateStr) {
        Intrinsics.checkNotNullParameter(dateStr, "dateStr");
        TextView calendarTv = (AppCompatTextView) findCachedViewById(ViewIds.calendar_tv);
        Intrinsics.checkNotNullExpressionValue(calendarTv, "calendar_tv");
        calendarTv.setText(dateStr);
    }

    public final void setTime(final String timeStr) {
        Intrinsics.checkNotNullParameter(timeStr, "timeStr");
        TextView clockTv = (AppCompatTextView) findCachedViewById(ViewIds.clock_tv);
        Intrinsics.checkNotNullExpressionValue(clockTv, "clock_tv");
        clockTv.setText(timeStr);
    }

    /**
     * Created on the first lookup and keyed by the boxed view id.
     */
    public HashMap viewCache;

    public View findCachedViewById(final int resId) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null cannot be told apart from a miss, so an id that findViewById cannot
        // resolve is looked up again on every call.
        View view = (View)viewCache.get(resId);
        if(view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
