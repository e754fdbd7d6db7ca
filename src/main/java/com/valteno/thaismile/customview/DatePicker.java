/*
 * Displays a flight date as a short line and a long line, plus a placeholder icon and a departure
 * or arrival label. The constructor inflates the layout straight into this FrameLayout, and every
 * later lookup goes through findCachedViewById, which memoizes views by id in viewCache. A
 * non-null Date fills both lines and hides the icon. A null Date shows a prompt string and the
 * icon. A String fills only the short line.
 */
package com.valteno.thaismile.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;

import java.util.Date;
import java.util.HashMap;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;


/**
 * Flight date picker
 * Selected date + type are updated after calling [setDate] or [setTypeDate]
 */
public final class DatePicker extends FrameLayout {

    /**
     * Raw map from view id to View, created on the first lookup rather than in the constructor.
     */
    public HashMap viewCache;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true makes the inflated views children of this picker, which the
        // findViewById lookups rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_date_picker, this, true);
    }

    @SuppressLint("SetTextI18n")
    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        AppCompatTextView dateDisplayTv = (AppCompatTextView) this.findCachedViewById(ViewIds.date_display_tv);
        Intrinsics.checkNotNullExpressionValue(dateDisplayTv, "date_display_tv");
        dateDisplayTv.setText((CharSequence) date);
        AppCompatTextView fullDateDisplayTv = (AppCompatTextView) this.findCachedViewById(ViewIds.full_date_display_tv);
        Intrinsics.checkNotNullExpressionValue(fullDateDisplayTv, "full_date_display_tv");
        fullDateDisplayTv.setText((CharSequence) "");
    }

    @SuppressLint("SetTextI18n")
    public final void setDate(Date date) {
        AppCompatTextView dateDisplayTv = (AppCompatTextView) this.findCachedViewById(ViewIds.date_display_tv);
        Intrinsics.checkNotNullExpressionValue(dateDisplayTv, "this.date_display_tv");
        // A Date gives the pattern d MMM to the short line and E, d MMMM yyyy to the long one,
        // both through ViewUtils.formatDate.
        if (date != null) {
            dateDisplayTv.setText(ViewUtils.formatDate(date, "d MMM"));
            AppCompatTextView fullDateDisplayTv = (AppCompatTextView) this.findCachedViewById(ViewIds.full_date_display_tv);
            Intrinsics.checkNotNullExpressionValue(fullDateDisplayTv, "this.full_date_display_tv");
            fullDateDisplayTv.setText(ViewUtils.formatDate(date, "E, d MMMM yyyy"));
            ImageView imageHolder = (AppCompatImageView) findCachedViewById(ViewIds.image_holder);
            Intrinsics.checkNotNullExpressionValue(imageHolder, "this.image_holder");
            imageHolder.setVisibility(View.GONE); // Gone
        }
        else {
            // Passing null clears the short line, and the long line then shows the booking_text_04
            // prompt.
            dateDisplayTv.setText((CharSequence) date); // null Date
            AppCompatTextView fullDateDisplayTv = (AppCompatTextView) this.findCachedViewById(ViewIds.full_date_display_tv);
            Intrinsics.checkNotNullExpressionValue(fullDateDisplayTv, "this.full_date_display_tv");
            fullDateDisplayTv.setText(getResources().getString(R.string.booking_text_04));
            ImageView imageHolder = (AppCompatImageView) findCachedViewById(ViewIds.image_holder);
            Intrinsics.checkNotNullExpressionValue(imageHolder, "this.image_holder");
            imageHolder.setVisibility(View.VISIBLE); // Visible
        }
    }

    public final void setTypeDate(DateType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Labels follow declaration order in DateType: ordinal 0 (DEPARTURE) gets booking_text_02
        // and ordinal 1 (ARRIVAL) gets booking_text_03, so reordering the enum swaps them.
        int i = type.ordinal();
        AppCompatTextView appCompatTextView;
        if (i != 0) {
            if (i == 1) {
                appCompatTextView = (AppCompatTextView) this.findCachedViewById(ViewIds.type_date_tv);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "type_date_tv");
                appCompatTextView.setText((CharSequence) this.getResources().getText(R.string.booking_text_03));
            }
        }
        else {
            appCompatTextView = (AppCompatTextView) this.findCachedViewById(ViewIds.type_date_tv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "type_date_tv");
            appCompatTextView.setText((CharSequence) this.getResources().getText(R.string.booking_text_02));
        }
    }

    /**
     * Returns the view for an id and calls findViewById only on a miss. A null result is stored
     * too, but a null entry reads as a miss, so that id is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Order matters here, because setTypeDate switches on ordinal.
     */
    public enum DateType {
        DEPARTURE,
        ARRIVAL
    }
}
