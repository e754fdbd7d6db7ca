package app.managebooking;

import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;

import java.util.List;

import app.sort.SuccessCodes;

/**
 * Sends the parsed flight member list to the detail screen's departure list.
 */
public final class FlightMemberCallback extends q0.l.c.i implements q0.l.b.q<Boolean, Integer, String, q0.h> {

    public final ManageBookingDetailActivity activity;

    @Override
    public q0.h c(Boolean t, Integer t1, String t2) {
        boolean error = t;
        int code = t1;
        String result = t2;

        if (!error) {
            if (SuccessCodes.SUCCESS_CODES.contains(code)) {

                // The parsed list goes to the activity unchecked. Errors and other codes leave the
                // screen unchanged.
                List data = (List) new s.h.e.e().b(result, new FlightMemberListType().b);

                ManageBookingDetailActivity.showDepartureList(activity, data);
            }
        }

        return q0.h.a;
    }

    public FlightMemberCallback(ManageBookingDetailActivity activity) {
        super(3);
        this.activity = activity;
    }
}
