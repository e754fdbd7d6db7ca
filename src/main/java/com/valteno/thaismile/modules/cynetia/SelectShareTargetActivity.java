/*
 * The caller supplies the members as the "listmember" parcelable list extra, which is read lazily
 * once in onCreate and shown in a vertical RecyclerView through ShareTargetAdapter. The back arrow
 * uses a CloseOnClickListener.
 */
package com.valteno.thaismile.modules.cynetia;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.app.Activity;


import app.base.TrackedActivity;
import app.cynetia.CloseOnClickListener;
import app.ui.adapter.ShareTargetAdapter;
import app.ViewIds;
import kotlin.LazyKt;

/**
 * Lists the flight members passed in by the caller so one can be picked. CyneTiaActivity opens
 * it for a result.
 */
public final class SelectShareTargetActivity extends TrackedActivity {

    /**
     * Yields the member list from the intent, or null when the extra is absent.
     */
    public final Lazy memberListLazy = LazyKt.lazy(new MemberListProvider());
    public HashMap viewCache;

    /**
     * Does nothing while the app is flagged for a forced update or a freeze. A null list starts
     * the screen without the extra, and onCreate then throws at its null check.
     */
    public static final void start(Activity context, List<FlightMemberModel> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
            return;
        }

        Intent intent = new Intent(context, SelectShareTargetActivity.class);
        if (list != null) {
            // The cast requires the caller's list to actually be an ArrayList. Any other List
            // implementation throws ClassCastException here.
            intent.putParcelableArrayListExtra("listmember", (ArrayList) list);
        }
        // CyneTiaActivity.onActivityResult checks for request code 201, so the two values must
        // match.
        context.startActivityForResult(intent, 201);

        // context is typed as Activity but must also be a TrackedActivity for this cast to
        // succeed.
        WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_left, 0);
        }
    }

    @Override
    public void finishWithTransition() {
        super.finishWithTransition();

        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        TrackedActivity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_share_target);

        ((AppCompatImageView) findCachedViewById(ViewIds.left_arrow)).setOnClickListener(new CloseOnClickListener(this));

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
        // Lets RecyclerView skip re-measuring itself when items change, since its size does not
        // depend on the adapter content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List members = (List) memberListLazy.getValue();
        // A missing "listmember" extra gives null, and this check throws.
        Intrinsics.checkNotNull(members);
        recyclerView.setAdapter(new ShareTargetAdapter(members));
    }

    private final class MemberListProvider extends Lambda implements Function0 {

        MemberListProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Intent intent = getIntent();
            ArrayList arrayList = null;
            ArrayList parcelableArrayListExtra = intent != null ? intent.getParcelableArrayListExtra("listmember") : null;
            // The extra is accepted if it is a List that is either not a Kotlin read-only mapped
            // collection or is marked mutable. An ArrayList from getParcelableArrayListExtra
            // passes, so null comes back only when the extra is missing.
            if ((parcelableArrayListExtra instanceof List) && (!(parcelableArrayListExtra instanceof KMappedMarker) || (parcelableArrayListExtra instanceof KMutableList))) {
                arrayList = parcelableArrayListExtra;
            }
            return arrayList;
        }
    }

    /**
     * The first call for an id runs findViewById and later calls reuse the cached view. A null
     * result is retried on the next call.
     */
    public View findCachedViewById(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
