/*
 * Loading overlay that starts hidden: the constructor inflates its layout, then setUp hides the
 * inner loading_layout and passes the widget to ViewUtils.gone. showLoading reverses both steps.
 * show, hide, hideLoading, stopLoading and stopAnimation are other names for showLoading or setUp,
 * so callers can use any of them in any order.
 */
package com.valteno.thaismile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;


public final class LoadingContentWidgetInApp extends LinearLayout {

    public HashMap viewCache;

    public LoadingContentWidgetInApp(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout.inflate(this.getContext(), R.layout.widget_loading_content_in_app, (ViewGroup) this);
        // setUp must follow the inflate, because it looks up loading_layout in the inflated
        // content.
        this.setUp();
        // Because it is clickable, the overlay consumes taps while shown instead of letting them
        // reach views behind it.
        this.setClickable(true);
        this.setFocusable(false);
    }

    public final void setUp() {
        ConstraintLayout loadingLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.loading_layout);
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
        loadingLayout.setVisibility(View.GONE);
        ViewUtils.gone(this);
    }

    /**
     * Applies ViewUtils.visible to the widget and then to the inner layout that setUp hid.
     */
    public final void showLoading() {
        ViewUtils.visible(this);
        ConstraintLayout loadingLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.loading_layout);
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
        ViewUtils.visible(loadingLayout);
    }

    // The names the screens call: show is showLoading, and hiding is what setUp does.
    public final void show() {
        showLoading();
    }

    public final void hide() {
        setUp();
    }

    public final void hideLoading() {
        setUp();
    }

    public final void stopLoading() {
        setUp();
    }

    public final void stopAnimation() {
        setUp();
    }

    /**
     * Same id memo as the other widgets: a null lookup is stored but retried on the next call.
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
