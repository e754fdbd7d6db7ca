package app.trips.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import n0.o.r;

import q0.l.c.h;

import app.ViewIds;
import app.client.main.adapter.UpcomingFlightAdapter;
import app.session.AppContext;
import s.h.b.b.d0.d;

/**
 * Renders each trip-list value into ManageBookingSheetFragment's state views. A null list branches
 * on connectivity, and empty and non-empty lists each get their own set of views.
 */
public final class TripListObserver<T> implements r {
    public final ManageBookingSheetFragment fragment;

    public TripListObserver(ManageBookingSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        List list = (List)value;
        boolean fallback = false;
        LinearLayoutCompat layout;
        RecyclerView recycler;
        if (list == null) {
            Context context = AppContext.getContext();
            Object service = context.getSystemService("connectivity");
            if (!(service instanceof ConnectivityManager)) {
                service = null;
            }

            // connected stays false when the service is not a ConnectivityManager or there is no
            // active network. A is consulted only when network info exists.
            ConnectivityManager manager = (ConnectivityManager)service;
            boolean connected = fallback;
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                connected = fallback;
                if (info != null) {
                    connected = s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!");
                }
            }

            ManageBookingSheetFragment target;
            // Connected: all four state views go through d.I, and onLoginAction runs before
            // api_layout is handled.
            if (connected) {
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.I(layout);
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.I(layout);
                recycler = (RecyclerView)target.findCachedView(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.I(recycler);
                target.onLoginAction.a();
                LinearLayoutCompat apiLayout = (LinearLayoutCompat)target.findCachedView(ViewIds.api_layout);
                h.c(apiLayout, "api_layout");
                d.I(apiLayout);
            } else {
                // Offline: only no_network_layout goes through d.x0, the other three go through
                // d.I, then onManageAction runs.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.x0(layout);
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.I(layout);
                recycler = (RecyclerView)target.findCachedView(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.I(recycler);
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.api_layout);
                h.c(layout, "api_layout");
                d.I(layout);
                target.onManageAction.a();
            }
        } else {
            // Any non-null list first puts all four state views through d.I and runs
            // onManageAction, so both branches below start from the same state whatever the
            // previous value left. onManageAction therefore runs twice for a non-null list.
            ManageBookingSheetFragment target = this.fragment;
            LinearLayoutCompat stateLayout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_network_layout);
            h.c(stateLayout, "no_network_layout");
            d.I(stateLayout);
            stateLayout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_data_layout);
            h.c(stateLayout, "no_data_layout");
            d.I(stateLayout);
            RecyclerView listView = (RecyclerView)target.findCachedView(ViewIds.recycler_view);
            h.c(listView, "recycler_view");
            d.I(listView);
            stateLayout = (LinearLayoutCompat)target.findCachedView(ViewIds.api_layout);
            h.c(stateLayout, "api_layout");
            d.I(stateLayout);
            target.onManageAction.a();
            // Empty list: no_data_layout, no_upcoming_iv and api_layout go through d.x0, while
            // no_flown_iv goes through d.H, so this screen's empty state uses the upcoming image.
            if (list.isEmpty()) {
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.I(layout);
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.x0(layout);
                recycler = (RecyclerView)target.findCachedView(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.I(recycler);
                AppCompatImageView image = (AppCompatImageView)target.findCachedView(ViewIds.no_upcoming_iv);
                h.c(image, "no_upcoming_iv");
                d.x0(image);
                image = (AppCompatImageView)target.findCachedView(ViewIds.no_flown_iv);
                h.c(image, "no_flown_iv");
                d.H(image);
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.api_layout);
                h.c(layout, "api_layout");
                d.x0(layout);
                target.onManageAction.a();
            } else {
                // Non-empty list: recycler_view is the only view sent through d.x0.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.I(layout);
                layout = (LinearLayoutCompat)target.findCachedView(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.I(layout);
                LinearLayoutCompat apiLayout = (LinearLayoutCompat)target.findCachedView(ViewIds.api_layout);
                h.c(apiLayout, "api_layout");
                d.I(apiLayout);
                recycler = (RecyclerView)target.findCachedView(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.x0(recycler);
                target.onManageAction.a();
                if (target == null) {
                    throw null;
                }

                if (!list.isEmpty()) {
                    // A new UpcomingFlightAdapter and LinearLayoutManager are set on every value
                    // instead of updating the old adapter. setHasFixedSize(true) assumes content
                    // changes never resize the RecyclerView itself, and the scroll returns to the
                    // first entry.
                    recycler = (RecyclerView)target.findCachedView(ViewIds.recycler_view);
                    recycler.setHasFixedSize(true);
                    recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
                    recycler.setAdapter(new UpcomingFlightAdapter(list));
                    recycler.smoothScrollToPosition(0);
                }
            }
        }

    }
}
