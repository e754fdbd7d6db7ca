/*
 * A Material bottom navigation bar that reads one optional style resource id from its XML
 * attributes and always turns off horizontal item translation.
 */
package com.valteno.thaismile.customview.bottomNavigationView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.valteno.thaismile.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Tsm bottom navigation view.
 */
public final class TSMBottomNavigationView extends BottomNavigationView {

    /**
     * Stays -1 when the view is created without an attribute set or when the attribute is absent.
     */
    public Integer styleResId = -1;

    public TSMBottomNavigationView(Context context, AttributeSet attServ) {
        super(context, attServ, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attServ != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attServ, R.styleable.TSMBottomNavigationView, 0, 0);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…ttomNavigationView, 0, 0)");
            // Reads index 0 of the TSMBottomNavigationView styleable array, falling back to -1.
            styleResId = a.getResourceId(0, -1);
            // TypedArray instances are pooled, so the array is recycled as soon as the single
            // value has been read.
            a.recycle();
        }
        setItemHorizontalTranslationEnabled(false);
    }
}
