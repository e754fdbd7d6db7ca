package app.promotion.campaign.detail;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public static final ConsumingLongClickListener instance = new ConsumingLongClickListener();

    @Override
    public final boolean onLongClick(View v){
        return true;
    }
}
