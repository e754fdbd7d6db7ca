/*
 * Handles the flown screen's retry button. It repeats FlownListObserver's connectivity check and,
 * when online, calls loadBookings on the fragment's FlightListViewModel. When offline, it shows a
 * toast with the no-network string.
 */
package app.trips.flown;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.valteno.thaismile.R;

import app.session.AppContext;
import app.managebooking.FlightListViewModel;
import app.util.LiveDataFactory;

public final class RetryClickListener implements View.OnClickListener {
    public final FlownTripsFragment fragment;

    @Override
    public final void onClick(View view) {
        boolean fallback = false;
        Context context = AppContext.getContext();
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) {
            service = null;
        }

        ConnectivityManager manager = (ConnectivityManager)service;
        boolean connected = fallback;
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            connected = fallback;
            if (info != null) {
                connected = LiveDataFactory.isConnected(manager, "connectivityManager.activeNetworkInfo!!");
            }
        }

        if (connected) {
            // The lazy view model is null if the fragment had no activity when the model was first
            // read. In that case a click does nothing.
            FlightListViewModel model = (FlightListViewModel)this.fragment.viewModel.getValue();
            if (model != null) {
                model.loadBookings();
                return;
            }
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.nonet_black), 0).show();
        }

    }

    public RetryClickListener(FlownTripsFragment fragment) {
        this.fragment = fragment;
    }
}
