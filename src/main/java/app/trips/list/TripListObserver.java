/*
 * Renders a ManageBookingSheetFragment's trip list from each value its LiveData emits. It follows
 * FlownListObserver but adds a fourth state view, api_layout, and binds rows with
 * UpcomingFlightAdapter. A null value triggers a connectivity check: online, every state view is
 * hidden and the fragment's check-in action runs; offline, the no-network panel shows and the
 * manage-booking action runs. A list hides everything and runs the manage-booking action, then
 * shows either the empty panel with the upcoming image and api_layout, or the recycler.
 */
package app.trips.list;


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
import app.ui.adapter.UpcomingFlightAdapter;
import app.session.AppContext;
import app.util.ViewUtils;
import app.util.LiveDataFactory;

public final class TripListObserver<T> implements Observer {
    /**
     * All view lookups go through this fragment's findCachedViewById. If one yields null, the
     * checkNotNullExpressionValue that follows throws NullPointerException naming the view.
     */
    public final ManageBookingSheetFragment fragment;

    public TripListObserver(ManageBookingSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // A null value passes the cast and selects the connectivity branch. A non-List value
        // throws ClassCastException.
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
                // isConnected is asked only when an active network exists. Otherwise connected
                // stays false.
                if (info != null) {
                    connected = LiveDataFactory.isConnected(manager, "connectivityManager.activeNetworkInfo!!");
                }
            }

            ManageBookingSheetFragment target;
            // Connected: all four state views go through ViewUtils.gone, and onLoginAction runs before
            // api_layout is handled.
            if (connected) {
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_network_layout");
                ViewUtils.gone(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_data_layout");
                ViewUtils.gone(layout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler_view");
                ViewUtils.gone(recycler);
                // This is the only path that invokes getCheckInAction. Every other path, the
                // offline branch included, invokes getManageBookingAction.
                target.getCheckInAction().invoke();
                LinearLayoutCompat apiLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.api_layout);
                Intrinsics.checkNotNullExpressionValue(apiLayout, "api_layout");
                ViewUtils.gone(apiLayout);
            } else {
                // Offline: only no_network_layout goes through ViewUtils.visible, the other three go through
                // ViewUtils.gone, then onManageAction runs.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_network_layout");
                ViewUtils.visible(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_data_layout");
                ViewUtils.gone(layout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler_view");
                ViewUtils.gone(recycler);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.api_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "api_layout");
                ViewUtils.gone(layout);
                target.getManageBookingAction().invoke();
            }
        } else {
            // Any non-null list first puts all four state views through ViewUtils.gone and runs
            // onManageAction, so both branches below start from the same state whatever the
            // previous value left. onManageAction therefore runs twice for a non-null list.
            ManageBookingSheetFragment target = this.fragment;
            // The reset runs before the empty test, so the action invoked at its end sees every
            // state view hidden.
            LinearLayoutCompat stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
            Intrinsics.checkNotNullExpressionValue(stateLayout, "no_network_layout");
            ViewUtils.gone(stateLayout);
            stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
            Intrinsics.checkNotNullExpressionValue(stateLayout, "no_data_layout");
            ViewUtils.gone(stateLayout);
            RecyclerView listView = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
            Intrinsics.checkNotNullExpressionValue(listView, "recycler_view");
            ViewUtils.gone(listView);
            stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.api_layout);
            Intrinsics.checkNotNullExpressionValue(stateLayout, "api_layout");
            ViewUtils.gone(stateLayout);
            target.getManageBookingAction().invoke();
            // Empty list: no_data_layout, no_upcoming_iv and api_layout go through ViewUtils.visible, while
            // no_flown_iv goes through ViewUtils.invisible, so this screen's empty state uses the upcoming image.
            if (list.isEmpty()) {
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
                ViewUtils.visible(image);
                image = (AppCompatImageView)target.findCachedViewById(ViewIds.no_flown_iv);
                Intrinsics.checkNotNullExpressionValue(image, "no_flown_iv");
                ViewUtils.invisible(image);
                // api_layout is shown only in this empty state. Every other path in this observer
                // sends it through ViewUtils.gone.
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.api_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "api_layout");
                ViewUtils.visible(layout);
                target.getManageBookingAction().invoke();
            } else {
                // Non-empty list: recycler_view is the only view sent through ViewUtils.visible.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_network_layout");
                ViewUtils.gone(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(layout, "no_data_layout");
                ViewUtils.gone(layout);
                LinearLayoutCompat apiLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.api_layout);
                Intrinsics.checkNotNullExpressionValue(apiLayout, "api_layout");
                ViewUtils.gone(apiLayout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler_view");
                ViewUtils.visible(recycler);
                // The action runs before the adapter is bound. At that moment the recycler is
                // visible but still holds the previous adapter, or none on the first list.
                target.getManageBookingAction().invoke();
                if (target == null) {
                    throw null;
                }

                if (!list.isEmpty()) {
                    recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                    // Each non-empty emission rebuilds the binding: a new LinearLayoutManager and
                    // a new UpcomingFlightAdapter over the emitted list, then a smooth scroll back
                    // to the first item. setHasFixedSize(true) lets RecyclerView skip measuring
                    // itself again when the adapter contents change.
                    recycler.setHasFixedSize(true);
                    recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
                    recycler.setAdapter(new UpcomingFlightAdapter(list));
                    recycler.smoothScrollToPosition(0);
                }
            }
        }

    }
}
