package com.valteno.thaismile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;


/**
 * Loading panel whose inner loading_layout starts hidden.
 */
public final class LoadingContentWidget extends LinearLayout {

    public HashMap viewCache;

    public LoadingContentWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout.inflate(this.getContext(), R.layout.widget_loading_content, (ViewGroup) this);
        // Must run after inflation, because setUp looks up loading_layout.
        this.setUp();
    }

    /**
     * Hides the inner layout first, then passes the widget itself to ViewUtils.gone.
     */
    public final void setUp() {
        ConstraintLayout loadingLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.loading_layout);
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
        loadingLayout.setVisibility(View.GONE);
        ViewUtils.gone(this);
    }

    public final void animateSearchText() {
        AppCompatTextView searchflightText = (AppCompatTextView) this.findCachedViewById(ViewIds.searchflight_text);
        Intrinsics.checkNotNullExpressionValue(searchflightText, "searchflight_text");
        ViewUtils.invisible(searchflightText);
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

    /**
     * Same id cache as in DatePicker. A missing view is looked up again on each call.
     */
    // The names the screens call: hiding is what setUp does.
    public final void hideLoading() {
        setUp();
    }

    public final void hide() {
        setUp();
    }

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
