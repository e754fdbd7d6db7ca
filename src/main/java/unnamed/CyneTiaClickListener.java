/*
 * Handles the buttons on the CyneTiaActivity share-trip screen, chosen by action: close, open the
 * privilege list, open the share-target picker (actions 2 and 3 do the same), and submit a
 * companion by email. Submission runs in a fixed order. It resets the view model's status to 0,
 * validates the typed email, then reads the user id, token and auth key from Prefs. It then checks
 * connectivity and enqueues verifyCompanion with the loaded flight and the selected member. The
 * response goes to a CyneTiaStatusHandler bound to the same view model.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;
import com.valteno.thaismile.modules.cynetia.SelectShareTargetActivity;
import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.AirportDetail;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import app.ViewIds;
import app.api.ApiClient;
import app.api.ApiService;
import app.core.Prefs;
import app.session.AppContext;
import app.cynetia.CyneTiaStatusHandler;
import app.cynetia.CyneTiaViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CyneTiaClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public CyneTiaClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((CyneTiaActivity)activity).finishWithTransition();
                return;
            case 1:
                PrivilegeListActivity.start(((CyneTiaActivity)activity));
                return;
            case 2:
                {
                    // The picker opens only when the view model's member list is non-null and not
                    // empty; otherwise the tap is ignored. idx is just a flag, where 0 means
                    // members exist.
                    Collection<FlightMemberModel> members = (Collection)CyneTiaActivity.viewModelOf((CyneTiaActivity)activity).getMembersLiveData().getValue();
                    int idx;
                    if (members != null && !members.isEmpty()) {
                        idx = 0;
                    } else {
                        idx = 1;
                    }
                    if (idx == 0) {
                        // The member list is read a second time, through getViewModel(), and
                        // handed to the picker.
                        SelectShareTargetActivity.start(((CyneTiaActivity)activity), (List)((CyneTiaActivity)activity).getViewModel().getMembersLiveData().getValue());
                    }
                    return;
                }
            case 3:
                {
                    // Same behaviour as action 2, for a second button.
                    Collection<FlightMemberModel> members = (Collection)CyneTiaActivity.viewModelOf((CyneTiaActivity)activity).getMembersLiveData().getValue();
                    int idx;
                    if (members != null && !members.isEmpty()) {
                        idx = 0;
                    } else {
                        idx = 1;
                    }
                    if (idx == 0) {
                        SelectShareTargetActivity.start(((CyneTiaActivity)activity), (List)((CyneTiaActivity)activity).getViewModel().getMembersLiveData().getValue());
                    }
                    return;
                }
            case 4:
                CyneTiaViewModel viewModel = CyneTiaActivity.viewModelOf((CyneTiaActivity)activity);
                // String.valueOf turns a null Editable into the text "null", which then fails the
                // email pattern rather than throwing.
                String email = String.valueOf(((AppCompatEditText)((CyneTiaActivity)activity).findCachedViewById(ViewIds.share_trip_email_edt)).getText());
                // A loaded flight and a selected member with both a first and a last name are
                // required. If any is missing, the checks throw before the status is touched.
                FlightModel flightModel = (FlightModel)((CyneTiaActivity)activity).flightModel.getValue();
                Intrinsics.checkNotNull(flightModel);
                FlightMemberModel member = ((CyneTiaActivity)activity).selectedMember;
                Intrinsics.checkNotNull(member);
                String firstName = member.getFirstName();
                Intrinsics.checkNotNull(firstName);
                member = ((CyneTiaActivity)activity).selectedMember;
                Intrinsics.checkNotNull(member);
                String lastName = member.getLastName();
                Intrinsics.checkNotNull(lastName);
                if (viewModel == null) throw (RuntimeException)null;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(firstName, "firstName");
                Intrinsics.checkNotNullParameter(lastName, "lastName");
                // Status 0 is set on every submit, replacing any earlier status before validation.
                viewModel.getStatusLiveData().setValue(0);
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    viewModel.getStatusLiveData().setValue(1);
                } else {
                    // A null stored id is not caught, because only NumberFormatException is
                    // handled, so the non-null check throws before parsing.
                    long userId = -1L;
                    try {
                        String userIdText = Prefs.getUserId();
                        Intrinsics.checkNotNull(userIdText);
                        userId = Long.parseLong(userIdText);
                    } catch (NumberFormatException unused) {
                        // keeps -1 when the stored user id is not a number
                    }
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // Token and auth key must be stored; a missing one throws here, after status 0
                    // has already been set.
                    String token = Prefs.getToken();
                    Intrinsics.checkNotNull(token);
                    String authKey = Prefs.getAuthKey();
                    Intrinsics.checkNotNull(authKey);
                    CyneTiaStatusHandler handler = new CyneTiaStatusHandler(viewModel);
                    if (apiClient == null) throw (RuntimeException)null;
                    // Connectivity is checked with the application context. A missing
                    // ConnectivityManager, no active network, or an active network that reports
                    // not connected all count as offline and lead to showNoInternet instead of a
                    // request.
                    Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    ConnectivityManager manager = (ConnectivityManager)(!(systemService instanceof ConnectivityManager) ? null : systemService);
                    boolean connected;
                    if (manager != null && manager.getActiveNetworkInfo() != null) {
                        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                        Intrinsics.checkNotNull(activeNetworkInfo);
                        connected = activeNetworkInfo.isConnected();
                    } else {
                        connected = false;
                    }
                    if (connected) {
                        ApiService service = apiClient.service;
                        String reserveNumber = flightModel.getReserveNumber();
                        String dateTimeBooking = flightModel.getDateTimeBooking();
                        String flightNumber = flightModel.getFlightNumber();
                        // Origin and destination must be present; only their airport codes are
                        // sent.
                        AirportDetail origin = flightModel.getOrigin();
                        Intrinsics.checkNotNull(origin);
                        String originCode = origin.getAirportCode();
                        AirportDetail destination = flightModel.getDestination();
                        Intrinsics.checkNotNull(destination);
                        // The call is asynchronous, so this method returns at once and the result
                        // reaches the view model through the handler.
                        service.verifyCompanion(token, userId, authKey, reserveNumber, dateTimeBooking, flightNumber, originCode, destination.getAirportCode(), flightModel.getDepartureDateTime(), firstName, lastName, email).enqueue(ApiClient.createCallback(apiClient, handler, null, 2));
                    } else {
                        apiClient.showNoInternet();
                    }
                }
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
