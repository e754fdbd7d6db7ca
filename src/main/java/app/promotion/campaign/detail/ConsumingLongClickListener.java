/*
 * Long-click listener that returns true, so it consumes every long press and no further long-click
 * handling runs on the view.
 */
package app.promotion.campaign.detail;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public static final ConsumingLongClickListener instance = new ConsumingLongClickListener();
    public static final ConsumingLongClickListener INSTANCE = instance;

    @Override
    public final boolean onLongClick(View v){
        return true;
    }
}
