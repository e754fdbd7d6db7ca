/*
 * Draws an image clipped to rounded corners. Each onDraw adds to path a rounded rectangle built
 * from the lazily made rect and the corner_radius dimension, clips the canvas to that path, and
 * only then lets the image draw.
 */
package com.valteno.thaismile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valteno.thaismile.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.widget.RadiusBoundsProvider;
import kotlin.LazyKt;


public final class RadiusImageView extends AppCompatImageView {

    public final Path path = new Path();
    /**
     * Filled once, on the first getRect call, from a RadiusBoundsProvider given this view.
     */
    public final Lazy rect;

    private RectF getRect() {
        return (RectF)this.rect.getValue();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float radius = this.getResources().getDimension(R.dimen.corner_radius);
        this.path.addRoundRect(this.getRect(), radius, radius, Path.Direction.CW);
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs must be non-null, so creating this view in code with null attrs fails.
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        this.rect = LazyKt.lazy(new RadiusBoundsProvider(this));
    }

}
