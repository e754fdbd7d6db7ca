/*
 * Lists recent searches in reverse stored order, or shows an empty-state image and text when there
 * are none. Callers open it through start or Companion.launch, which does nothing while a force
 * update or app freeze is flagged and otherwise starts it for result with request code 400. The
 * isFromHome extra passed at launch chooses the enter animation there (slide_left or slide_up).
 * Read back lazily, the same extra chooses the exit animation in finishScreen (slide_right or
 * slide_down) and is returned in the cancel result.
 */
package com.valteno.thaismile.modules.booking;


import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.booking.home.ClearRecentSearchListener;
import app.booking.home.RecentSearchCloseListener;
import app.ui.adapter.RecentSearchAdapter;
import app.ViewIds;
import app.base.TrackedActivity;
import app.core.Prefs;
import app.core.RecentSearchStore;
import kotlin.LazyKt;

/**
 * The type Recent search activity.
 */
public final class RecentSearchActivity extends TrackedActivity {

    /**
     * Computed on the first isFromHome call and reused afterwards; it holds null if the activity
     * has no intent.
     */
    public final Lazy fromHomeLazy;

    public List<RecentSearchModel> recentList;

    public RecentSearchAdapter recentSearchAdapter;

    /**
     * Only the lazy wrapper is created here, so the intent is not read until first access.
     */
    public RecentSearchActivity() {
        fromHomeLazy = LazyKt.lazy(new FromHomeProvider());
    }

    /**
     * The result is always RESULT_CANCELED and carries the isFromHome value under the key used at
     * launch.
     */
    @Override
    public void finishScreen() {
        Intent data = new Intent();
        data.putExtra("isFromHome", isFromHome());
        setResult(RESULT_CANCELED, data);
        super.finishScreen();
        // areEqual against true treats a null flag as not from home, so a missing intent gives the
        // slide_down exit.
        if (Intrinsics.areEqual(isFromHome(), true)) {
            WeakReference<TrackedActivity> reference = new WeakReference<>(this);
            Intrinsics.checkNotNullParameter(reference, "context");
            Activity activity = reference.get();
            if (activity != null) {
                activity.overridePendingTransition(0, R.anim.slide_right);
            }
        } else {
            WeakReference<TrackedActivity> reference = new WeakReference<>(this);
            Intrinsics.checkNotNullParameter(reference, "context");
            Activity activity = reference.get();
            if (activity != null) {
                activity.overridePendingTransition(0, R.anim.slide_down);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_recent_search);
        // Loaded once per onCreate and kept for the emptiness check below.
        recentList = RecentSearchStore.getRecentSearches();
        // The list is first copied, then viewed in reverse, so recentList keeps its order. For
        // example, a stored [A, B, C] is shown as C, B, A.
        if (recentList.size() >= 1) {
            List reversedSource = CollectionsKt.toMutableList(recentList);
            Intrinsics.checkNotNullParameter(reversedSource, "$this$asReversed");
            List reversed = CollectionsKt.asReversed(reversedSource);
            String language = Prefs.getLanguage();
            // A stored language is required here; a null value makes Intrinsics throw.
            Intrinsics.checkNotNull(language);
            recentSearchAdapter = new RecentSearchAdapter(reversed, language);
        } else {
            // In the empty case the adapter gets an empty list and "TH", and it is never attached,
            // because the else branch below is the only place the RecyclerView is configured.
            recentSearchAdapter = new RecentSearchAdapter(new ArrayList<RecentSearchModel>(), "TH");
        }
        // The empty-state image and text are shown only when nothing is stored; otherwise they are
        // hidden and the list is set up.
        if (recentList.isEmpty()) {
            ((AppCompatImageView) findCachedViewById(ViewIds.empty_recent_iv)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) findCachedViewById(ViewIds.empty_recent_tv)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) findCachedViewById(ViewIds.empty_recent_iv)).setVisibility(View.GONE);
            ((AppCompatTextView) findCachedViewById(ViewIds.empty_recent_tv)).setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(recentSearchAdapter);
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // relayout for them.
            recyclerView.setHasFixedSize(true);
        }

        ((AppCompatTextView) findCachedViewById(ViewIds.toolbar_title)).setOnClickListener(ClearRecentSearchListener.INSTANCE);

        ((AppCompatImageView) findCachedViewById(ViewIds.left_arrow)).setOnClickListener(new RecentSearchCloseListener(this));
    }

    /**
     * Reads the isFromHome extra, defaulting to false when the extra is missing and returning null
     * when there is no intent at all.
     */
    private final class FromHomeProvider extends Lambda<Boolean> implements Function0<Boolean> {

        @Override
        public Boolean invoke() {
            Intent intent = RecentSearchActivity.this.getIntent();
            return intent != null ? Boolean.valueOf(intent.getBooleanExtra("isFromHome", false)) : null;
        }

        FromHomeProvider() {
            super(0);
        }
    }

    /**
     * Static entry point that delegates to the shared Companion instance.
     */
    public static final void start(Context context, boolean isFromHome) {
        companion.launch(context, isFromHome);
    }

    public static final class Companion {

        /**
         * The marker parameter is ignored; callers pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Launch.
         *
         * @param context    the context
         * @param isFromHome whether the screen is opened from home
         */
        public final void launch(Context context, boolean isFromHome) {
            Intrinsics.checkNotNullParameter(context, "context");
            // While either flag is set, the call returns before starting anything, so no activity
            // opens and no animation runs.
            if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
                return;
            }
            Intent intent = new Intent(context, RecentSearchActivity.class);
            intent.putExtra("isFromHome", isFromHome);
            // The context is cast to Activity here and to TrackedActivity below, so callers must
            // pass an activity of that type.
            ActivityCompat.startActivityForResult((Activity) context, intent, 400, null);
            // The enter animation depends on the flag: slide_left from home and slide_up
            // otherwise, matching the exits chosen in finishScreen.
            if (isFromHome) {
                WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
                Intrinsics.checkNotNullParameter(reference, "context");
                Activity activity = reference.get();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_left, 0);
                }
            } else {
                WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
                Intrinsics.checkNotNullParameter(reference, "context");
                Activity activity = reference.get();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_up, 0);
                }
            }
        }
    }

    /**
     * Gets from home.
     *
     * @param activity the activity
     * @return the from home
     */
    public static final Boolean getFromHome(RecentSearchActivity activity) {
        // Static accessor that forwards to isFromHome on the given activity.
        return activity.isFromHome();
    }

    /**
     * The first call runs FromHomeProvider; every later call returns the same Boolean, which may
     * be null.
     */
    public final Boolean isFromHome() {
        Lazy lazy = fromHomeLazy;
        return (Boolean)lazy.getValue();
    }

    /**
     * Views are cached by boxed id. A null result is stored but looked up again on the next call,
     * since get returns null for it.
     */
    public View findCachedViewById(int num) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(num));
        if (view == null) {
            view = findViewById(num);
            viewCache.put(Integer.valueOf(num), view);
        }
        return view;
    }

    /**
     * Shared instance used by start.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Null until the first findCachedViewById call creates it.
     */
    public HashMap viewCache;

}
