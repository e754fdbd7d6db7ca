/*
 * Lets a ViewPager's swipe paging be turned on and off. While swipeEnabled is false, both touch
 * hooks return false without calling ViewPager, so the pager neither takes touches from its pages
 * nor drags between them. The flag starts false, so swiping stays off until
 * setSwipePagingEnabled(true) is called.
 */
package com.valteno.thaismile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeLockableViewPager extends ViewPager {

    public boolean swipeEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean intercepted;
        if (this.swipeEnabled) {
            intercepted = super.onInterceptTouchEvent(event);
        } else {
            if (this.swipeEnabled) {
                throw new NoWhenBranchMatchedException();
            }
            intercepted = false;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean handled;
        if (this.swipeEnabled) {
            handled = super.onTouchEvent(event);
        } else {
            if (this.swipeEnabled) {
                throw new NoWhenBranchMatchedException();
            }
            handled = false;
        }
        return handled;
    }

    /**
     * Both touch hooks read the flag on every event, so a change applies from the next event on.
     */
    public final void setSwipePagingEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public SwipeLockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }
}
