/*
 * Finishes the held SelectShareTargetActivity on any click of the view this listener is attached
 * to, which closes that screen.
 */
package app.cynetia;

import android.view.View;

import com.valteno.thaismile.modules.cynetia.SelectShareTargetActivity;

public final class CloseOnClickListener implements View.OnClickListener {
    public final SelectShareTargetActivity activity;

    public CloseOnClickListener(SelectShareTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
