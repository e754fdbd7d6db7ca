/*
 * Slides a bottom navigation bar out of view when a nested scroll moves forward (positive dy) and
 * back when the scroll reverses. CoordinatorLayout's layout pass calls onLayoutChild, which
 * records the bar height used as the hide distance. onStartNestedScroll accepts every nested
 * scroll, so onNestedPreScroll sees each step. lastDy keeps the sign of the last direction change,
 * so one animation starts per change. hideOnScroll, set through setLocked, gates both animations,
 * and reset attaches this behavior and shows the bar.
 */
package com.valteno.thaismile.customview;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valteno.thaismile.customview.bottomNavigationView.TSMBottomNavigationView;

import kotlin.jvm.internal.Intrinsics;


public final class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior {

    /**
     * When false (the locked state), scrolling never moves the bar, though lastDy still follows
     * the scroll direction.
     */
    public boolean hideOnScroll = true;
    /**
     * Hide distance in pixels, taken from the bar on each layout pass; it is zero before the first
     * layout, so a hide before then does not move the bar.
     */
    public int height;
    /**
     * Last delta that changed direction; it starts at 0, which lets the first scroll in either
     * direction act.
     */
    public int lastDy;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        TSMBottomNavigationView child3 = (TSMBottomNavigationView) child;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child3, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Every FrameLayout sibling is a dependency, so CoordinatorLayout lays it out before the
        // bar.
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        TSMBottomNavigationView child2 = (TSMBottomNavigationView) child;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child2, "child");
        // Returning false leaves positioning to CoordinatorLayout's default layout; only the
        // height is captured here.
        this.height = child2.getHeight();
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dx, int dy, int[] consumed, int type) {
        TSMBottomNavigationView child = (TSMBottomNavigationView) view;
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Example starting from lastDy 0: dy 12 hides the bar and stores 12; a following dy 5 does
        // nothing because lastDy is positive; then dy -3 shows the bar and stores -3. A dy of 0
        // matches neither branch.
        if (dy > 0) {
            if (this.lastDy <= 0) {
                this.lastDy = dy;
                if (this.hideOnScroll) {
                    Intrinsics.checkNotNullParameter(child, "child");
                    // Clearing and then animating to the bar height slides it fully below its
                    // laid-out spot over 200 ms, replacing any show still running.
                    child.clearAnimation();
                    ViewPropertyAnimator translationY = child.animate().translationY((float) this.height);
                    Intrinsics.checkNotNullExpressionValue(translationY, "child.animate().translationY(height.toFloat())");
                    translationY.setDuration(200);
                    return;
                }
                return;
            }
            return;
        }
        if (dy < 0 && this.lastDy >= 0) {
            if (this.hideOnScroll) {
                show(child);
            }
            this.lastDy = dy;
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        TSMBottomNavigationView child = (TSMBottomNavigationView) view;
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        TSMBottomNavigationView child2 = (TSMBottomNavigationView) child;
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child2, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Accepting every nested scroll on any axis is what makes onNestedPreScroll run for each
        // step.
        return true;
    }

    /**
     * Locked means the bar no longer hides on scroll.
     */
    public final boolean isLocked() {
        return !hideOnScroll;
    }

    /**
     * Takes effect on the next scroll step and does not bring back a bar that is already hidden.
     */
    public final void setLocked(boolean locked) {
        hideOnScroll = !locked;
    }

    /**
     * Shows the bar again, and attaches this behavior to it the first time.
     */
    public final void reset(BottomNavigationView child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Outside a CoordinatorLayout the attach step is skipped, but the bar is still shown.
        if (params instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) params).getBehavior() != this) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(this);
        }
        show(child);
    }

    public final void show(BottomNavigationView child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Cancelling first lets a show started mid-hide win; translationY 0 returns the bar to its
        // laid-out position.
        child.clearAnimation();
        ViewPropertyAnimator translationY = child.animate().translationY(0.0f);
        Intrinsics.checkNotNullExpressionValue(translationY, "child.animate().translationY(0f)");
        translationY.setDuration(200);
    }
}
