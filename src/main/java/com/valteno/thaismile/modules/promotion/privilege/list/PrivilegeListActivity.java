package com.valteno.thaismile.modules.promotion.privilege.list;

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

import n0.i.f.b.h;

import app.ViewIds;
import app.base.TrackedActivity;
import app.privilege.list.BackClickListener;
import app.privilege.list.PrivilegeListFragment2;
import app.privilege.list.PrivilegePagerAdapter;
import app.privilege.list.PrivilegeTabListener;

/**
 * Screen with two tabs, position 0 for all privileges and 1 for nearby ones, over a swipe-lockable
 * pager. The tab text views are found once in onCreate and restyled when the selection changes.
 */
public final class PrivilegeListActivity extends TrackedActivity {

    public PrivilegePagerAdapter pagerAdapter;
    public AppCompatTextView allTabView;
    public AppCompatTextView nearTabView;

    public HashMap viewCache;

    public static final void start(Context context) {
        // While either global flag is set, the screen is not opened and no transition is applied.
        if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
            return;
        }

        Intent starter = new Intent(context, PrivilegeListActivity.class);
        n0.i.f.a.h(context, starter, null);

        // The cast requires the context to be a TrackedActivity. Any other Context throws
        // ClassCastException here.
        WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            // Android applies this slide-in only when it is called right after the start call.
            activity.overridePendingTransition(R.anim.slide_left, 0);
        }
    }

    @Override
    public void finishWithTransition() {
        n0.i.e.a.k(this);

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

        TabLayout.g allTab = ((TabLayout) findCachedViewById(ViewIds.tab_layout)).g(0);
        // Only positions 0 and 1 are kept as fields, and the styling helpers below handle only
        // these two.
        allTabView = allTab != null && allTab.e != null ? (AppCompatTextView) allTab.e.findViewById(R.id.text) : null;

        TabLayout.g nearTab = ((TabLayout) findCachedViewById(ViewIds.tab_layout)).g(1);
        nearTabView = nearTab != null && nearTab.e != null ? (AppCompatTextView) nearTab.e.findViewById(R.id.text) : null;

        allTabView.setText(getResources().getString(R.string.privilege_tab_all));
        nearTabView.setText(getResources().getString(R.string.privilege_tab_near));

        ((TabLayout) findCachedViewById(ViewIds.tab_layout)).setTabIndicatorFullWidth(false);
        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.tab_layout);
        PrivilegeTabListener tabListener = new PrivilegeTabListener(this);
        // Register the tab listener only once
        if (!tabLayout.I.contains(tabListener)) {
            tabLayout.I.add(tabListener);
        }
        ((AppCompatImageView) findCachedViewById(ViewIds.back_arrow)).setOnClickListener(new BackClickListener(this));

        TabLayout.g allTabForStyle = ((TabLayout) findCachedViewById(ViewIds.tab_layout)).g(0);
        if (allTabForStyle != null) allTabForStyle.a();

        // Kept in a field because onActivityResult reads page 1 back from it.
        pagerAdapter = new PrivilegePagerAdapter(w(), 1);
        ((SwipeLockableViewPager) findCachedViewById(ViewIds.pager)).setAdapter(pagerAdapter);
    }

    /**
     * Views are cached by id. An id with no view stores null, so it is looked up again on the next
     * call.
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
     * Makes a selected tab charcoal and bold. A null tab, positions other than 0 and 1, and a
     * missing text view are all ignored.
     */
    public static final void styleSelectedTab(PrivilegeListActivity activity, TabLayout.g tab) {
        Integer position = tab == null ? null : tab.d;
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
            term.setTextColor(n0.i.f.a.b(activity, R.color.charcoal));
            term.setTypeface(h.c(activity, R.font.krart_bold));
            return;
        }
        TextView term2 = activity.allTabView;
        if (term2 == null) {
            return;
        }
        term2.setTextColor(n0.i.f.a.b(activity, R.color.charcoal));
        term2.setTypeface(h.c(activity, R.font.krart_bold));
    }

    /**
     * Counterpart of styleSelectedTab, using grey and medium weight. Colours and fonts must stay
     * in step with it.
     */
    public static final void styleUnselectedTab(PrivilegeListActivity activity, TabLayout.g tab) {
        Integer position = tab == null ? null : tab.d;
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
            term.setTextColor(n0.i.f.a.b(activity, R.color.grey));
            term.setTypeface(h.c(activity, R.font.krart_medium));
            return;
        }
        TextView term2 = activity.allTabView;
        if (term2 == null) {
            return;
        }
        term2.setTextColor(n0.i.f.a.b(activity, R.color.grey));
        term2.setTypeface(h.c(activity, R.font.krart_medium));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PrivilegePagerAdapter privilegePagerAdapter = pagerAdapter;
        q0.l.c.h.b(privilegePagerAdapter);
        // Results go only to the page at index 1. A page of any other type becomes null before the
        // next check.
        Fragment page = privilegePagerAdapter.getItem(1);
        if (!(page instanceof PrivilegeListFragment2)) {
            page = null;
        }
        PrivilegeListFragment2 fragment = (PrivilegeListFragment2) page;
        q0.l.c.h.b(fragment);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
