/*
 * Turns a tap on an upcoming-flight card button into a My Trip analytics event plus navigation or
 * a network call. Every action reads the tapped flight by indexing the adapter's flights list with
 * the holder's getPosition() at click time, rather than keeping the flight in this listener.
 * Manage opens the booking detail screen. Check-in calls ApiClient.fetchDistrict with the reserve
 * number, the stored last name and a Language, and uses a handler built on the container's
 * context. Share opens either the CyneTia screen or the privilege list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;
import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import app.api.ApiClient;
import app.core.Prefs;
import app.ui.adapter.CheckInResultHandler;
import app.ui.adapter.UpcomingFlightAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the booking card buttons; mode picks the action: 0 manage, 1 check-in, 2
 * share. The owner must be an UpcomingFlightAdapter, the container a ViewGroup, and the holder its
 * FlightViewHolder.
 */
public final class BookingActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object container;
    public final Object holder;

    public BookingActionClickListener(int mode, Object owner, Object container, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                UpcomingFlightAdapter.logMyTripEvent((UpcomingFlightAdapter)owner, "click_manage_button");
                // The flight comes from the adapter's list at the holder's current position, so it
                // follows whatever entry now sits at that position.
                ManageBookingDetailActivity.launcher.start(((ViewGroup)container).getContext(), ((UpcomingFlightAdapter)owner).flights.get(((UpcomingFlightAdapter.FlightViewHolder)holder).getPosition()), false);
                return;
            case 1:
                FlightModel model = ((UpcomingFlightAdapter)owner).flights.get(((UpcomingFlightAdapter.FlightViewHolder)holder).getPosition());
                // A null entry in the flights list makes the check-in tap do nothing, not even log
                // the event.
                if (model != null) {
                    UpcomingFlightAdapter.logMyTripEvent((UpcomingFlightAdapter)owner, "click_checkin_button");
                    UpcomingFlightAdapter adapter = (UpcomingFlightAdapter)owner;
                    String reserveNumber = model.getReserveNumber();
                    String lastName = Prefs.getLastName();
                    Context context = ((ViewGroup)container).getContext();
                    if (adapter == null) throw (RuntimeException)null;
                    app.core.Language language;
                    // Maps the stored language code to the Language enum. Any code other than th,
                    // zh_CN or zh_TW, including en, falls back to English: "zh_TW" gives
                    // TraditionalChinese, while "ja" gives English.
                    switch (Prefs.getLanguage()) {
                        case "en":
                        default:
                            language = app.core.Language.English;
                            break;
                        case "th":
                            language = app.core.Language.Thai;
                            break;
                        case "zh_CN":
                            language = app.core.Language.SimplifiedChinese;
                            break;
                        case "zh_TW":
                            language = app.core.Language.TraditionalChinese;
                            break;
                    }
                    // A booking without a reserve number, or no stored last name, makes these
                    // checks throw before any request is made.
                    Intrinsics.checkNotNull(reserveNumber);
                    Intrinsics.checkNotNull(lastName);
                    // The outcome is handled by the CheckInResultHandler holding the container's
                    // context, not by this listener.
                    ApiClient.INSTANCE.fetchDistrict(((String)reserveNumber), ((String)lastName), language, new CheckInResultHandler(context));
                    return;
                } else {
                    return;
                }
            case 2:
                UpcomingFlightAdapter.logMyTripEvent((UpcomingFlightAdapter)owner, "click_share_button");
                String set = ((UpcomingFlightAdapter)owner).flights.get(((UpcomingFlightAdapter.FlightViewHolder)holder).getPosition()).is_shareable();
                // Only a flight whose is_shareable value is exactly "1" opens the CyneTia screen
                // with that flight; null or any other value sends the user to the privilege list.
                // The hash comparison is only a quick pre-test, and equals makes the decision.
                if (set != null && set.hashCode() == 49 && set.equals("1")) {
                    // The flight is read from the list a second time, at the same position.
                    CyneTiaActivity.start(((ViewGroup)container).getContext(), ((UpcomingFlightAdapter)owner).flights.get(((UpcomingFlightAdapter.FlightViewHolder)holder).getPosition()));
                    return;
                }
                PrivilegeListActivity.start(((ViewGroup)container).getContext());
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
