package app.trips.flown;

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
import app.ui.adapter.FlightAdapter;
import app.session.AppContext;
import s.h.b.b.d0.d;

/**
 * Same state handling as the trip list, but for flown trips. It uses no_flown_iv for the empty
 * state and leaves api_layout as FlownTripsFragment set it.
 */
public final class FlownListObserver<T> implements r {
    public final FlownTripsFragment fragment;

    public FlownListObserver(FlownTripsFragment fragment) {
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

            ConnectivityManager manager = (ConnectivityManager)service;
            // connected stays false when the service is not a ConnectivityManager or there is no
            // active network. A is consulted only when network info exists.
            boolean connected = fallback;
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                connected = fallback;
                if (info != null) {
                    connected = s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!");
                }
            }

            FlownTripsFragment target;
            // Connected: all three state views go through d.I, and showLoading runs through
            // onBookingLoginAction.
            if (connected) {
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.I(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.I(layout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.I(recycler);
                target.onBookingLoginAction.a();
            } else {
                // Offline: only no_network_layout goes through d.x0, then hideLoading runs through
                // onLoginCancelAction.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.x0(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.I(layout);
                RecyclerView listView = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                h.c(listView, "recycler_view");
                d.I(listView);
                target.onLoginCancelAction.a();
            }
        } else {
            // Any non-null list first puts the three state views through d.I and calls
            // hideLoading. hideLoading runs again in each branch below.
            FlownTripsFragment target = this.fragment;
            LinearLayoutCompat stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
            h.c(stateLayout, "no_network_layout");
            d.I(stateLayout);
            stateLayout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
            h.c(stateLayout, "no_data_layout");
            d.I(stateLayout);
            RecyclerView listView = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
            h.c(listView, "recycler_view");
            d.I(listView);
            target.onLoginCancelAction.a();
            if (list.isEmpty()) {
                // Empty list: no_data_layout and no_flown_iv go through d.x0, and no_upcoming_iv
                // goes through d.H.
                target = this.fragment;
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_network_layout);
                h.c(layout, "no_network_layout");
                d.I(layout);
                layout = (LinearLayoutCompat)target.findCachedViewById(ViewIds.no_data_layout);
                h.c(layout, "no_data_layout");
                d.x0(layout);
                recycler = (RecyclerView)target.findCachedViewById(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.I(recycler);
                AppCompatImageView image = (AppCompatImageView)target.findCachedViewById(ViewIds.no_upcoming_iv);
                h.c(image, "no_upcoming_iv");
                d.H(image);
                image = (AppCompatImageView)target.findCachedViewById(ViewIds.no_flown_iv);
                h.c(image, "no_flown_iv");
                d.x0(image);
                target.onLoginCancelAction.a();
            } else {
                // Non-empty list: recycler_view is the only view sent through d.x0.
                FlownTripsFragment owner = this.fragment;
                LinearLayoutCompat emptyLayout = (LinearLayoutCompat)owner.findCachedViewById(ViewIds.no_network_layout);
                h.c(emptyLayout, "no_network_layout");
                d.I(emptyLayout);
                emptyLayout = (LinearLayoutCompat)owner.findCachedViewById(ViewIds.no_data_layout);
                h.c(emptyLayout, "no_data_layout");
                d.I(emptyLayout);
                recycler = (RecyclerView)owner.findCachedViewById(ViewIds.recycler_view);
                h.c(recycler, "recycler_view");
                d.x0(recycler);
                owner.onLoginCancelAction.a();
                if (owner == null) {
                    throw null;
                }

                if (!list.isEmpty()) {
                    // A new FlightAdapter and LinearLayoutManager are set on every value.
                    // setHasFixedSize(true) assumes content changes never resize the RecyclerView
                    // itself, and the scroll returns to the first entry.
                    recycler = (RecyclerView)owner.findCachedViewById(ViewIds.recycler_view);
                    recycler.setHasFixedSize(true);
                    recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
                    recycler.setAdapter(new FlightAdapter(list));
                    recycler.smoothScrollToPosition(0);
                }
            }
        }

    }
}
