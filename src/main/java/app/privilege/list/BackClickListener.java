package app.privilege.list;

import android.view.View;

import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

/** Click listener that acts like the back key. */
public final class BackClickListener implements View.OnClickListener {
    public final PrivilegeListActivity activity;

    public BackClickListener(PrivilegeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
