/*
 * Handles buttons of a ManageBookingSheetFragment. Id 0 reloads bookings through the fragment's
 * FlightListViewModel when a network is connected, id 1 opens WhyDontSeeFlightActivity, and id 2
 * shows the fragment's bottom sheet dialog. Id 0 checks connectivity through the application
 * context's ConnectivityManager and shows a short no-network toast when offline. Any other id
 * throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.session.AppContext;
import app.managebooking.FlightListViewModel;
import app.trips.list.ManageBookingSheetFragment;
import app.base.TrackedActivity;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.managebooking.WhyDontSeeFlightActivity;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ManageBookingSheetClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ManageBookingSheetClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) (systemService instanceof ConnectivityManager ? systemService : null);
            boolean connected;
            // No ConnectivityManager, or no active network, counts as offline.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                Intrinsics.checkNotNull(activeNetworkInfo);
                Intrinsics.checkNotNullExpressionValue(activeNetworkInfo, "connectivityManager.activeNetworkInfo!!");
                connected = activeNetworkInfo.isConnected();
            } else {
                connected = false;
            }
            if (connected) {
                FlightListViewModel bookingViewModel = (FlightListViewModel) ((ManageBookingSheetFragment) this.owner).getBookingViewModel();
                // A null view model makes an online click do nothing, and no toast is shown.
                if (bookingViewModel != null) {
                    bookingViewModel.loadBookings();
                    return;
                }
                return;
            }
            // A duration of 0 is Toast.LENGTH_SHORT; the text is nonet_black from the fragment's
            // resources.
            Toast.makeText(((ManageBookingSheetFragment) this.owner).getActivity(), ((ManageBookingSheetFragment) this.owner).getResources().getString(R.string.nonet_black), 0).show();
        } else if (id == 1) {
            Context context = ((ManageBookingSheetFragment) this.owner).getActivity();
            // A detached fragment has no activity, which makes this check fail.
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "activity!!");
            Intrinsics.checkNotNullParameter(context, "context");
            MainApplication instance = MainApplication.instance;
            // The screen opens only when the app-wide MainApplication flags forceUpdateRequired
            // and freezeApp are both false; otherwise the click does nothing.
            if (!MainApplication.forceUpdateRequired) {
                MainApplication instance2 = MainApplication.instance;
                if (!MainApplication.freezeApp) {
                    context.startActivity(new Intent(context, WhyDontSeeFlightActivity.class));
                    // The host activity is cast to TrackedActivity, so a host of another type
                    // throws ClassCastException. The slide_left enter animation is applied right
                    // after startActivity, which is when overridePendingTransition has to be
                    // called.
                    WeakReference reference = new WeakReference<>((TrackedActivity) context);
                    Intrinsics.checkNotNullParameter(reference, "context");
                    Activity activity = (TrackedActivity) reference.get();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_left, 0);
                    }
                }
            }
        } else if (id == 2) {
            ManageBookingSheetFragment.getBottomSheetDialog((ManageBookingSheetFragment) this.owner).show();
        } else {
            throw null;
        }
    }
}
