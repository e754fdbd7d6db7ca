/*
 * setItemCount rebuilds 8 dp dots with 4 dp side margins and clamps the current position into the
 * new range.
 */
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for EasyViewIndicator's AnyViewIndicator (not served here): one dot per item, the
 * current one dark and the others light.
 */
public class AnyViewIndicator extends LinearLayout {
    private int currentPosition;

    public AnyViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItemCount(int count) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setCurrentPosition(Math.min(currentPosition, Math.max(count - 1, 0)));
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
    }
}
