/*
 * A frame whose measured height is its content's height times an expansion fraction from 0 to 1.
 * setExpanded either jumps straight to the end value or animates to it over 300 ms from wherever
 * the fraction stands. Each step goes through setExpansion, which sets the state and visibility,
 * requests a layout and notifies the listener. onMeasure then applies the fraction.
 */
package com.valteno.thaismile.customview.expandable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.widget.anim.PiecewiseInterpolator;
import app.widget.anim.ProgressCallback;

/**
 * A section that expands to its content's height and collapses to nothing, animated. The listener
 * gets the expansion (0 to 1) and the state: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded.
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /**
     * Fraction of the content height shown. It starts at 0, which matches COLLAPSED and the GONE
     * visibility set in the constructor.
     */
    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private ProgressCallback listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setOnExpansionUpdateListener(ProgressCallback listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public boolean isExpanding() {
        return state == EXPANDING;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!isExpanded(), animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // An EXPANDING layout counts as expanded, so setExpanded(true) during an expansion is
        // ignored.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        // Starting from the current fraction lets a reversal carry on from where the last
        // animation stopped, e.g. from 0.6 down to 0.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new PiecewiseInterpolator(new float[]{0f, 0.25f, 0.5f, 0.75f, 1f}) {
        });
        animator.setDuration(300);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue(), target));
        animator.start();
    }

    private void setExpansion(float value) {
        setExpansion(value, value);
    }

    private void setExpansion(float value, float target) {
        expansion = value;
        // The state stays COLLAPSING or EXPANDING until a value equals the target exactly.
        if (value == target) {
            state = target == 0f ? COLLAPSED : EXPANDED;
        } else {
            state = target == 0f ? COLLAPSING : EXPANDING;
        }
        setVisibility(state == COLLAPSED ? View.GONE : View.VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onValueChanged(value, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is kept. For example, content measuring 200 px at expansion 0.25 reports 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
