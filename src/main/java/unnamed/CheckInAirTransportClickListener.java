/*
 * Handles the two buttons of a check-in screen, chosen by id: id 0 opens the check-in web page
 * when the device has a connected network, and id 1 goes back through the owning activity's
 * onBackClick. The owner is cast to CheckInAirTransportActivity on every click, so the listener
 * only works with such an activity as its owner. Any id other than 0 or 1 throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.session.AppContext;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.modules.web.WebActivity;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class CheckInAirTransportClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public CheckInAirTransportClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            // Connectivity is read from the application-wide context, not from the owner. A
            // missing ConnectivityManager, a service of another type, or no active network leaves
            // isConnected false, which leads to the offline toast.
            Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) (systemService instanceof ConnectivityManager ? systemService : null);
            boolean isConnected = false;
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                Intrinsics.checkNotNull(activeNetworkInfo);
                Intrinsics.checkNotNullExpressionValue(activeNetworkInfo, "connectivityManager.activeNetworkInfo!!");
                isConnected = activeNetworkInfo.isConnected();
            }
            // The cast comes before the connected check, so an owner of another type fails even
            // when the device is offline.
            CheckInAirTransportActivity checkInAirTransportActivity = (CheckInAirTransportActivity) this.owner;
            if (isConnected) {
                // The URI comes from the activity's lazy value. When it yields null the click does
                // nothing: no page opens and no toast is shown.
                String uri = (String) checkInAirTransportActivity.checkinUri.getValue();
                if (uri != null) {
                    WebActivity.Companion companion = WebActivity.Companion;
                    AppCompatActivity appCompatActivity = (CheckInAirTransportActivity) this.owner;
                    String checkinTitle = appCompatActivity.getResources().getString(R.string.checkin_title);
                    Intrinsics.checkNotNullExpressionValue(checkinTitle, "resources.getString(R.string.checkin_title)");
                    Intrinsics.checkNotNullExpressionValue(uri, "it1");
                    WebActivity.start(appCompatActivity, checkinTitle, uri);
                    return;
                }
                return;
            }
            // When offline, showToast receives the no-network text.
            String noNetworkText = checkInAirTransportActivity.getResources().getString(R.string.nonet_bg_text_01);
            Intrinsics.checkNotNullExpressionValue(noNetworkText, "resources.getString(R.string.nonet_bg_text_01)");
            ViewUtils.showToast(checkInAirTransportActivity, noNetworkText);
        } else if (id == 1) {
            ((CheckInAirTransportActivity) this.owner).onBackClick();
        } else {
            throw null;
        }
    }
}
