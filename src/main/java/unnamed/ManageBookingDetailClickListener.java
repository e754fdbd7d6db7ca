/*
 * Handles three buttons of ManageBookingDetailActivity: id 0 goes back, id 1 starts the
 * manage-booking request and id 2 starts the check-in request. Ids 1 and 2 both read the flight
 * from the activity's lazy flightModelLazy value and do nothing when it is null. Otherwise they
 * log an analytics event, gather the reservation number and the saved last name, and hand an
 * ApiClient call a callback built with the activity. The two requests carry the language
 * differently: id 1 sends a two-letter region code inside a JSON ManageBookingModel, while id 2
 * passes a Language value.
 */
package unnamed;

import android.view.View;

import app.core.AnalyticsHelper;
import app.core.Language;
import app.core.Prefs;
import app.api.ApiClient;
import app.managebooking.CheckInRedirectCallback;
import app.managebooking.WebRedirectCallback;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.repository.model.requestmodel.ManageBookingModel;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class ManageBookingDetailClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ManageBookingDetailClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Language language;
        if (id == 0) {
            ((ManageBookingDetailActivity) this.owner).onBackClick();
        } else if (id == 1) {
            FlightModel flightModel = (FlightModel) ((ManageBookingDetailActivity) this.owner).flightModelLazy.getValue();
            if (flightModel != null) {
                String languageCode = Prefs.getLanguage();
                Intrinsics.checkNotNull(languageCode);
                // The region code defaults to "GB" and is changed only for th (TH) and for zh_CN
                // and zh_TW (both CN). "en" has no case of its own, so it and any other code keep
                // "GB"; for example, "zh_TW" yields "CN".
                str = "GB";
                switch (languageCode.hashCode()) {
                    case 3700:
                        if (languageCode.equals("th")) {
                            str = "TH";
                            break;
                        }
                        break;
                    case 115861276:
                        if (languageCode.equals("zh_CN")) {
                            str = "CN";
                            break;
                        }
                        break;
                    case 115861812:
                        if (languageCode.equals("zh_TW")) {
                            str = "CN";
                            break;
                        }
                        break;
                }
                if ((ManageBookingDetailActivity) this.owner == null) {
                    throw null;
                }
                // The event is logged before the request is built, so it is already recorded if a
                // later step fails.
                AnalyticsHelper.Companion.logEvent("click_manage_button", "mytripdetail");
                ManageBookingDetailActivity manageBookingDetailActivity = (ManageBookingDetailActivity) this.owner;
                String reserveNumber = flightModel.getReserveNumber();
                Intrinsics.checkNotNull(reserveNumber);
                // Unlike the check-in branch, this branch does not require the last name to be
                // non-null; it goes into ManageBookingModel exactly as Prefs returns it.
                String lastName = Prefs.getLastName();
                if (manageBookingDetailActivity == null) {
                    throw null;
                }
                ApiClient apiClient = ApiClient.INSTANCE;
                // The model is serialized with ViewUtils.toJson before the call, and
                // WebRedirectCallback is given the activity.
                ApiClient.INSTANCE.fetchManageBooking(ViewUtils.toJson(new ManageBookingModel(reserveNumber, lastName, str)),
                        new WebRedirectCallback(manageBookingDetailActivity));
            }
        } else if (id == 2) {
            FlightModel flightModel = (FlightModel) ((ManageBookingDetailActivity) this.owner).flightModelLazy.getValue();
            if (flightModel != null) {
                if ((ManageBookingDetailActivity) this.owner == null) {
                    throw null;
                }
                AnalyticsHelper.Companion.logEvent("click_checkin_button", "mytripdetail");
                ManageBookingDetailActivity manageBookingDetailActivity = (ManageBookingDetailActivity) this.owner;
                String reserveNumber = flightModel.getReserveNumber();
                Intrinsics.checkNotNull(reserveNumber);
                String lastName = Prefs.getLastName();
                // A missing saved last name fails this check after the analytics event has already
                // been logged, and no request is sent.
                Intrinsics.checkNotNull(lastName);
                if (manageBookingDetailActivity == null) {
                    throw null;
                }
                Language english = Language.English;
                String languageCode = Prefs.getLanguage();
                Intrinsics.checkNotNull(languageCode);
                // A case whose equals check fails falls through to the next case's check and
                // finally to default, so any mismatch ends as English. The results are: en gives
                // English, th Thai, zh_CN SimplifiedChinese, zh_TW TraditionalChinese, and
                // anything else English.
                switch (languageCode.hashCode()) {
                    case 3241:
                        if (!languageCode.equals("en")) {
                            language = english;
                            break;
                        } else {
                            language = Language.English;
                            break;
                        }
                    case 3700:
                        if (languageCode.equals("th")) {
                            language = Language.Thai;
                            break;
                        }
                    case 115861276:
                        if (languageCode.equals("zh_CN")) {
                            language = Language.SimplifiedChinese;
                            break;
                        }
                    case 115861812:
                        if (languageCode.equals("zh_TW")) {
                            language = Language.TraditionalChinese;
                            break;
                        }
                    default:
                        language = english;
                        break;
                }
                ApiClient apiClient = ApiClient.INSTANCE;
                ApiClient.INSTANCE.fetchDistrict(reserveNumber, lastName, language, new CheckInRedirectCallback(manageBookingDetailActivity));
            }
        } else {
            throw null;
        }
    }
}
