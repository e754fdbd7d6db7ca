/*
 * Maps an animation fraction through a table of evenly spaced sample values, interpolating
 * linearly between neighbours. Inputs at or below 0 return 0 and inputs at or above 1 return 1,
 * whatever the table ends hold. Subclasses supply the table.
 */
package app.widget.anim;


import kotlin.jvm.internal.Intrinsics;
import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] mValues) {
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        this.values = mValues;
        // Spacing between samples on the 0..1 axis; the table needs at least two values.
        this.step = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        }
        if (t <= 0f) {
            return 0f;
        }
        // Find the segment of the value table that contains t
        final int position = Math.min((int)(t * (values.length - 1)), values.length - 2);
        // Interpolate inside the range
        return (values[position + 1] - values[position]) * ((t - (position * step)) / step) + values[position];
    }
}
