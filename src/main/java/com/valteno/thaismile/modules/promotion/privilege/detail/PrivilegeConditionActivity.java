/*
 * Shows the privilege condition screen and wires its back arrow to a BackButtonListener built with
 * this activity. Views come from findCachedViewById, which keeps them in a map keyed by view id.
 */
package com.valteno.thaismile.modules.promotion.privilege.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;
import app.base.TrackedActivity;
import app.privilege.detail.BackButtonListener;

public final class PrivilegeConditionActivity extends TrackedActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privilege_condition);
        ((AppCompatImageView) findCachedViewById(ViewIds.back_arrow)).setOnClickListener(new BackButtonListener(this));
    }

    /**
     * Creates the map on first use and then returns the stored view for the id. A null lookup
     * result is stored, but the next get still returns null, so that id is looked up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(id, findViewById);
            return findViewById;
        }
        return view;
    }
}
