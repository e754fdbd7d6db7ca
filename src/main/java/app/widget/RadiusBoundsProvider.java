package app.widget;

import android.graphics.RectF;

import com.valteno.thaismile.customview.RadiusImageView;

import q0.l.c.i;

public final class RadiusBoundsProvider extends i implements q0.l.b.a<RectF> {

    public final RadiusImageView view;

    public RadiusBoundsProvider(RadiusImageView view) {
        super(0);
        this.view = view;
    }

    /**
     * Builds a new RectF from the current size on every call, so both sides are 0 before layout.
     */
    @Override
    public Object a() {
        return new RectF(0f, 0f, (float) view.getWidth(), (float) view.getHeight());
    }
}
