/*
 * Renders the flown-trips screen from each value its LiveData emits, choosing among three states
 * on the owning FlownTripsFragment: no network, no data, or a list of flights. A null value
 * triggers a live connectivity check. Online, every panel is hidden and loading is shown. Offline,
 * the no-network panel is shown and loading is hidden. A list hides loading and then shows either
 * the empty-state panel or the recycler bound to a FlightAdapter. Views come from the fragment's
 * id cache, and loading is toggled through its two BookingLoginCallback fields.
 */
package app.trips.flown;


import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;


import app.ViewIds;
import app.ui.adapter.FlightAdapter;
import app.session.AppContext;
import app.util.ViewUtils;
import app.util.LiveDataFactory;

/**
 * FlownTripsFragment.onViewCreated registers this with the view lifecycle owner, so LiveData calls
 * onChanged on the main thread and only while that view is started.
 */
public final class FlownListObserver<T> implements Observer {
    public final FlownTripsFragment fragment;

    public FlownListObserver(FlownTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // A null value passes the cast and selects the connectivity branch. Any non-List value
        // throws ClassCastException here.
        List list = (List)value;
        boolean fallback = false;
        LinearLayoutCompat layout;
        RecyclerView recycler;
        if (list == null) {
            Context context = AppContext.getContext();
            Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null or unexpected system service leaves the manager null, and the code treats
            // that as offline.
            if (!(service instanceof ConnectivityManager)) {
                service = null;
            }

            ConnectivityManager manager = (ConnectivityManager)service;
            boolean connected = fallback;
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                connected = fallback;
                // isConnected is asked only when an active network exists. With no active network,
                // connected stays false without calling it.
                if (info != null) {
                    connected = LiveDataFactory.isConnected(manager, "connectivityManager.activeNetworkInfo!!");
                }
            }

            FlownTripsFragment target;
            // Connected: all three state views go through ViewUtils.gone, and showLoading runs through
            // onBookingLoginAction.
            if (connected) {
                target = this.fragment;
                // findCachedViewById returns null when the fragment has no view. Each
                // checkNotNullExpressionValue then throws NullPointerException naming the missing
                // view.
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_network_layout");
                ViewUtils.gone(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_data_layout");
                ViewUtils.gone(layout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler_view");
                ViewUtils.gone(recycler);
                // The loading indicator stays up while every panel is hidden. The next non-null
                // value turns it off again through onLoginCancelAction.
                target.onBookingLoginAction.invoke();
            } else {
                // Offline: only no_network_layout goes through ViewUtils.visible, then hideLoading runs through
                // onLoginCancelAction.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_network_layout");
                ViewUtils.visible(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_data_layout");
                ViewUtils.gone(layout);
                RecyclerView listView = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(listView, "recycler_view");
                ViewUtils.gone(listView);
                // The offline branch ends with hideLoading, the reverse of the connected branch,
                // so the no-network panel is left on screen alone.
                target.onLoginCancelAction.invoke();
            }
        } else {
            // Any non-null list first puts the three state views through ViewUtils.gone and calls
            // hideLoading. hideLoading runs again in each branch below.
            FlownTripsFragment target = this.fragment;
            // The reset repeats lookups that each branch below makes again. The view cache turns
            // these repeats into map reads.
            LinearLayoutCompat stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
            Intrinsics.checkNotNullExpressionValue(stateLayout, "no_network_layout");
            ViewUtils.gone(stateLayout);
            stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
            Intrinsics.checkNotNullExpressionValue(stateLayout, "no_data_layout");
            ViewUtils.gone(stateLayout);
            RecyclerView listView = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
            Intrinsics.checkNotNullExpressionValue(listView, "recycler_view");
            ViewUtils.gone(listView);
            target.onLoginCancelAction.invoke();
            if (list.isEmpty()) {
                // Empty list: no_data_layout and no_flown_iv go through ViewUtils.visible, and no_upcoming_iv
                // goes through ViewUtils.invisible.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_network_layout");
                ViewUtils.gone(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_data_layout");
                ViewUtils.visible(layout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler_view");
                ViewUtils.gone(recycler);
                AppCompatImageView image = (AppCompatImageView)target.findCachedViewById(ViewIds.no_upcoming_iv);
                Intrinsics.checkNotNullExpressionValue(image, "no_upcoming_iv");
                ViewUtils.invisible(image);
                // Only the flown image is shown for the empty state. no_data_text stays as
                // onViewCreated left it, and no_data_title carries the flown-blank string set
                // there.
                image = (AppCompatImageView)target.findCachedViewById(ViewIds.no_flown_iv);
                Intrinsics.checkNotNullExpressionValue(image, "no_flown_iv");
                ViewUtils.visible(image);
                target.onLoginCancelAction.invoke();
            } else {
                // Non-empty list: recycler_view is the only view sent through ViewUtils.visible.
                FlownTripsFragment owner = this.fragment;
                LinearLayoutCompat emptyLayout = (LinearLayoutCompat)owner.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "no_network_layout");
                ViewUtils.gone(emptyLayout);
                emptyLayout = (LinearLayoutCompat)owner.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "no_data_layout");
                ViewUtils.gone(emptyLayout);
                recycler = (RecyclerView)owner.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler_view");
                ViewUtils.visible(recycler);
                owner.onLoginCancelAction.invoke();
                if (owner == null) {
                    throw null;
                }

                if (!list.isEmpty()) {
                    recycler = (RecyclerView)owner.findCachedViewById(ViewIds.recycler_view);
                    // Each non-empty emission rebuilds the binding: a new LinearLayoutManager and
                    // a new FlightAdapter over the emitted list, then a smooth scroll back to the
                    // first item. setHasFixedSize(true) lets RecyclerView skip measuring itself
                    // again when the adapter contents change.
                    recycler.setHasFixedSize(true);
                    recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
                    recycler.setAdapter(new FlightAdapter(list));
                    recycler.smoothScrollToPosition(0);
                }
            }
        }

    }
}
