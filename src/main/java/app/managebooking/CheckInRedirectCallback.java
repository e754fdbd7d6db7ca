package app.managebooking;

import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.sort.SuccessCodes;

/**
 * Starts check-in with the url and authorization from the response body.
 */
public final class CheckInRedirectCallback extends q0.l.c.i implements q0.l.b.q<Boolean, Integer, String, q0.h> {

    public final ManageBookingDetailActivity activity;

    @Override
    public q0.h c(Boolean t, Integer t1, String t2) {

        boolean error = t;
        int code = t1;
        String result = t2;

        // Nothing happens on an error, on a code outside SUCCESS_CODES, or when the body parses to
        // null.
        if (!error && SuccessCodes.SUCCESS_CODES.contains(code)) {

            SimpleModelResponse data = (SimpleModelResponse) new s.h.e.e().b(result, new SimpleResponseType().b);

            if (data != null) {
                ManageBookingDetailActivity activity = this.activity;
                String url = data.getUrl();
                q0.l.c.h.b(url);
                String authorization = data.getAuthorization();
                q0.l.c.h.b(authorization);
                CheckInAirTransportActivity.start(activity, url, authorization);
            }
        }

        return q0.h.a;
    }

    public CheckInRedirectCallback(ManageBookingDetailActivity activity) {
        super(3);
        this.activity = activity;
    }
}
