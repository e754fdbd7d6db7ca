/*
 * Holds a no-connection panel that is toggled while the widget itself stays as it is: setUp and
 * its alias hide set no_internet_layout to GONE, and showLayout and its alias show set it to
 * VISIBLE. The constructor inflates the layout, hides the panel, and gives the retry button a
 * NoInternetClickListener built around this widget. A try-again callback is kept in
 * tryAgainListener once one is supplied.
 */
package com.valteno.thaismile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;
import app.widget.NoInternetClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoInternetWidget extends LinearLayout {

    public HashMap viewCache;
    /**
     * Null until setTryAgainListener is called; the setter rejects null, and each later call
     * replaces the earlier callback.
     */
    public Function0<Unit> tryAgainListener;

    public NoInternetWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout.inflate(this.getContext(), R.layout.widget_no_internet, (ViewGroup) this);
        this.setUp();
        AppCompatButton btnNoInternet = (AppCompatButton) this.findCachedViewById(ViewIds.btn_no_internet);
        // The layout must contain btn_no_internet, because the result is used here without a
        // check.
        btnNoInternet.setOnClickListener(new NoInternetClickListener(this));
    }

    public final void setUp() {
        ConstraintLayout noInternetLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.no_internet_layout);
        Intrinsics.checkNotNullExpressionValue(noInternetLayout, "no_internet_layout");
        noInternetLayout.setVisibility(View.GONE);
    }

    public final void setTryAgainListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.tryAgainListener = listener;
    }

    public final void showLayout() {
        ConstraintLayout noInternetLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.no_internet_layout);
        Intrinsics.checkNotNullExpressionValue(noInternetLayout, "no_internet_layout");
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    // The names the screens call: show is showLayout, and hiding is what setUp does.
    public final void show() {
        showLayout();
    }

    public final void hide() {
        setUp();
    }

    /**
     * Views are memoized by id; a null lookup is stored but retried on the next call.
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

}
