/*
 * Handles an API reply by decoding it into a SimpleModelResponse and, on a success code, opening
 * the air-transport check-in screen with the returned URL and authorization. A failed call, a
 * non-success code or a body that decodes to null does nothing, and the callback always returns
 * Unit.
 */
package app.managebooking;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.sort.SuccessCodes;

public final class CheckInRedirectCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final ManageBookingDetailActivity activity;

    @Override
    public Unit invoke(Boolean error, Integer code, String result) {

        if (!error && SuccessCodes.SUCCESS_CODES.contains(code)) {

            SimpleModelResponse data = (SimpleModelResponse) new Gson().fromJson(result, new SimpleResponseType().getType());

            if (data != null) {
                ManageBookingDetailActivity activity = this.activity;
                String url = data.getUrl();
                // checkNotNull throws NullPointerException, so a reply missing its url or
                // authorization stops here and the screen is not started.
                Intrinsics.checkNotNull(url);
                String authorization = data.getAuthorization();
                Intrinsics.checkNotNull(authorization);
                CheckInAirTransportActivity.start(activity, url, authorization);
            }
        }

        return Unit.INSTANCE;
    }

    public CheckInRedirectCallback(ManageBookingDetailActivity activity) {
        // Arity 3 matches the three Function3 arguments.
        super(3);
        this.activity = activity;
    }
}
