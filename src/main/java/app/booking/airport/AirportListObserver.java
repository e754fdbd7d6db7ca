/*
 * Rebuilds the activity's airport list each time a non-null list is emitted, then decides whether
 * the no-network layout is shown. The recycler view gets a CountryAdapter over the list and the
 * activity's selected station. A non-empty list always hides the no-network layout. An empty list
 * is checked against the app-wide ConnectivityManager. A null emission changes nothing on screen.
 */
package app.booking.airport;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.session.AppContext;
import app.ui.adapter.CountryAdapter;

import com.valteno.thaismile.modules.booking.searchdestination.SelectAirportActivity;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class AirportListObserver<T> implements Observer<LinkedList> {
    public final SelectAirportActivity activity;

    @Override
    public void onChanged(LinkedList linkedList) {
        if (linkedList != null) {
            RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.recycler_view);
            // A new layout manager and adapter are created on every emission, so each list
            // replaces the previous one as a whole.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(new CountryAdapter(linkedList, activity.selectedStation));
            recyclerView.setHasFixedSize(true);


            // For a non-empty list the layout is hidden here, and neither branch below changes it
            // again, because both require an empty list.
            if (!linkedList.isEmpty()) {
                LinearLayoutCompat noNetworkLayout = (LinearLayoutCompat) activity.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(noNetworkLayout, "no_network_layout");
                ViewUtils.gone(noNetworkLayout);
            }

            // An empty list while offline shows the no-network layout; an empty list while online hides it
            boolean isEmpty = linkedList.isEmpty();
            Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service, or one of another type, becomes null, and null counts as offline
            // in the condition below.
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager
                    ? (ConnectivityManager) systemService : null;
            // The non-short-circuit & evaluates the connectivity expression even for a non-empty
            // list, but only the empty case can pass.
            if ( isEmpty &
                    !(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                            && connectivityManager.getActiveNetworkInfo().isConnected())) {

                LinearLayoutCompat noNetworkLayout = (LinearLayoutCompat) activity.findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(noNetworkLayout, "no_network_layout");
                ViewUtils.visible(noNetworkLayout);
            } else {
                // Emptiness and connectivity are read again here. For example, an empty list with
                // a connected active network fails the first test, passes this one, and hides the
                // layout.
                boolean isEmptyAgain = linkedList.isEmpty();
                Object systemServiceAgain = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager connectivityManagerAgain = systemServiceAgain instanceof ConnectivityManager
                        ? (ConnectivityManager) systemServiceAgain : null;
                if ( isEmptyAgain &
                        (connectivityManagerAgain != null && connectivityManagerAgain.getActiveNetworkInfo() != null
                                && connectivityManagerAgain.getActiveNetworkInfo().isConnected())) {
                    LinearLayoutCompat noNetworkLayout = (LinearLayoutCompat) activity.findCachedViewById(ViewIds.no_network_layout);
                    Intrinsics.checkNotNullExpressionValue(noNetworkLayout, "no_network_layout");
                    ViewUtils.gone(noNetworkLayout);
                }
            }

        }
    }

    public AirportListObserver(SelectAirportActivity selectAirportActivity) {
        this.activity = selectAirportActivity;
    }
}
