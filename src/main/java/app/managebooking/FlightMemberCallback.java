/*
 * Decodes a successful API reply into a list of FlightMemberModel through FlightMemberListType and
 * hands it to the detail activity's passenger list. A transport error or a non-success code leaves
 * the screen untouched.
 */
package app.managebooking;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;

import java.util.List;

import app.sort.SuccessCodes;

public final class FlightMemberCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final ManageBookingDetailActivity activity;

    @Override
    public Unit invoke(Boolean error, Integer code, String result) {
        if (!error) {
            if (SuccessCodes.SUCCESS_CODES.contains(code)) {

                // The TypeToken subclass carries the generic element type, which a plain
                // List.class could not give Gson.
                List data = (List) new Gson().fromJson(result, new FlightMemberListType().getType());

                ManageBookingDetailActivity.showPassengerList(activity, data);
            }
        }

        return Unit.INSTANCE;
    }

    public FlightMemberCallback(ManageBookingDetailActivity activity) {
        super(3);
        this.activity = activity;
    }
}
