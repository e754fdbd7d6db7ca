/*
 * Supplies a new RectF from the origin to the view's current width and height on every invoke, so
 * the bounds follow size changes. Before layout, both dimensions are 0.
 */
package app.widget;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.graphics.RectF;

import com.valteno.thaismile.customview.RadiusImageView;


public final class RadiusBoundsProvider extends Lambda implements Function0 {

    public final RadiusImageView view;

    public RadiusBoundsProvider(RadiusImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return new RectF(0f, 0f, (float) view.getWidth(), (float) view.getHeight());
    }
}
