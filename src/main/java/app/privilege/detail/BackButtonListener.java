/*
 * Click listener that calls the condition activity's onBackPressed on any click, so the view it is
 * attached to behaves like the system back action.
 */
package app.privilege.detail;

import android.view.View;

import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeConditionActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final PrivilegeConditionActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackButtonListener(PrivilegeConditionActivity activity) {
        this.activity = activity;
    }
}
