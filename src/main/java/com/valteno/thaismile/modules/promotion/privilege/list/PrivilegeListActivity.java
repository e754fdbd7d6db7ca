/*
 * Shows two tabs over a SwipeLockableViewPager backed by a PrivilegePagerAdapter. onCreate labels
 * the custom views of tabs 0 and 1, registers a PrivilegeTabListener, selects tab 0 and attaches
 * the adapter last. The static styleSelectedTab and styleUnselectedTab helpers take the activity
 * explicitly and restyle the label of tab 0 or 1 in charcoal bold or grey medium. Activity results
 * are forwarded to the fragment at pager position 1, which must be a NearbyPrivilegeListFragment.
 */
package com.valteno.thaismile.modules.promotion.privilege.list;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.SwipeLockableViewPager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import androidx.core.content.res.ResourcesCompat;

import app.ViewIds;
import app.base.TrackedActivity;
import app.privilege.list.BackClickListener;
import app.privilege.list.NearbyPrivilegeListFragment;
import app.privilege.list.PrivilegePagerAdapter;
import app.privilege.list.PrivilegeTabListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PrivilegeListActivity extends TrackedActivity {

    /**
     * Assigned at the end of onCreate, and onActivityResult requires it to be non-null.
     */
    public PrivilegePagerAdapter pagerAdapter;
    /**
     * The text view inside the custom view of tab 0, or null if the tab or its custom view is
     * missing. nearTabView holds the same for tab 1.
     */
    public AppCompatTextView allTabView;
    public AppCompatTextView nearTabView;

    public HashMap viewCache;

    /**
     * Does nothing during a forced update or a freeze. Otherwise it starts the screen with no
     * extras, and a context that is not a TrackedActivity throws on the cast after the launch.
     */
    public static final void start(Context context) {
        if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
            return;
        }

        Intent starter = new Intent(context, PrivilegeListActivity.class);
        ContextCompat.startActivity(context, starter, null);

        WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_left, 0);
        }
    }

    @Override
    public void finishWithTransition() {
        // Finishes through ActivityCompat.finishAfterTransition, which plays a return transition
        // where one is set, then overrides the exit animation with a slide to the right.
        ActivityCompat.finishAfterTransition(this);

        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_list);

        TabLayout.Tab allTab = ((TabLayout) findCachedViewById(ViewIds.tab_layout)).getTabAt(0);
        // Each tab needs a custom view containing R.id.text. Otherwise the field stays null and
        // the setText below throws.
        allTabView = allTab != null && allTab.getCustomView() != null ? (AppCompatTextView) allTab.getCustomView().findViewById(R.id.text) : null;

        TabLayout.Tab nearTab = ((TabLayout) findCachedViewById(ViewIds.tab_layout)).getTabAt(1);
        nearTabView = nearTab != null && nearTab.getCustomView() != null ? (AppCompatTextView) nearTab.getCustomView().findViewById(R.id.text) : null;

        allTabView.setText(getResources().getString(R.string.privilege_tab_all));
        nearTabView.setText(getResources().getString(R.string.privilege_tab_near));

        ((TabLayout) findCachedViewById(ViewIds.tab_layout)).setTabIndicatorFullWidth(false);
        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.tab_layout);
        PrivilegeTabListener tabListener = new PrivilegeTabListener(this);
        // Register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener);
        ((AppCompatImageView) findCachedViewById(ViewIds.back_arrow)).setOnClickListener(new BackClickListener(this));

        // Tab 0 is selected explicitly after the listener is added, so the listener receives a
        // callback for this selection.
        TabLayout.Tab allTabForStyle = ((TabLayout) findCachedViewById(ViewIds.tab_layout)).getTabAt(0);
        if (allTabForStyle != null) allTabForStyle.select();

        pagerAdapter = new PrivilegePagerAdapter(getSupportFragmentManager(), 1);
        ((SwipeLockableViewPager) findCachedViewById(ViewIds.pager)).setAdapter(pagerAdapter);
    }

    /**
     * Caches views by id, so the repeated tab_layout lookups in onCreate call findViewById only
     * once.
     */
    public View findCachedViewById(int resId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    /**
     * Gives the label of tab 0 or 1 charcoal text in the bold font. A null tab, any other position
     * or a missing label is ignored. Example: position 1 restyles nearTabView, and position 2
     * returns without change.
     */
    public static final void styleSelectedTab(PrivilegeListActivity activity, TabLayout.Tab tab) {
        Integer position = tab == null ? null : tab.getPosition();
        if (position == null) {
            return;
        }
        if (position.intValue() != 0) {
            if (position.intValue() != 1) {
                return;
            }
            TextView term = activity.nearTabView;
            if (term == null) {
                return;
            }
            term.setTextColor(ContextCompat.getColor(activity, R.color.charcoal));
            term.setTypeface(ResourcesCompat.getFont(activity, R.font.krart_bold));
            return;
        }
        TextView term2 = activity.allTabView;
        if (term2 == null) {
            return;
        }
        term2.setTextColor(ContextCompat.getColor(activity, R.color.charcoal));
        term2.setTypeface(ResourcesCompat.getFont(activity, R.font.krart_bold));
    }

    /**
     * Reverses styleSelectedTab, setting the label of tab 0 or 1 to grey text in the medium font
     * with the same early returns.
     */
    public static final void styleUnselectedTab(PrivilegeListActivity activity, TabLayout.Tab tab) {
        Integer position = tab == null ? null : tab.getPosition();
        if (position == null) {
            return;
        }
        if (position.intValue() != 0) {
            if (position.intValue() != 1) {
                return;
            }
            TextView term = activity.nearTabView;
            if (term == null) {
                return;
            }
            term.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            term.setTypeface(ResourcesCompat.getFont(activity, R.font.krart_medium));
            return;
        }
        TextView term2 = activity.allTabView;
        if (term2 == null) {
            return;
        }
        term2.setTextColor(ContextCompat.getColor(activity, R.color.grey));
        term2.setTypeface(ResourcesCompat.getFont(activity, R.font.krart_medium));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PrivilegePagerAdapter privilegePagerAdapter = pagerAdapter;
        Intrinsics.checkNotNull(privilegePagerAdapter);
        // The adapter is asked for its item at position 1, which passes on only if it is a
        // NearbyPrivilegeListFragment. Anything else becomes null and fails the check below, so
        // every result reaching this screen is handed to that fragment.
        Fragment page = privilegePagerAdapter.getItem(1);
        if (!(page instanceof NearbyPrivilegeListFragment)) {
            page = null;
        }
        NearbyPrivilegeListFragment fragment = (NearbyPrivilegeListFragment) page;
        Intrinsics.checkNotNull(fragment);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
