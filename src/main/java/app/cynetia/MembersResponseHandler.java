package app.cynetia;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.ArrayList;
import java.util.List;

import q0.l.b.q;
import q0.l.c.i;

import app.sort.SuccessCodes;

public final class MembersResponseHandler extends i implements q<Boolean, Integer, String, q0.h> {

    public final CyneTiaViewModel viewModel;

    public MembersResponseHandler(CyneTiaViewModel cyneTiaViewModel) {
        super(3);
        this.viewModel = cyneTiaViewModel;
    }

    @Override
    public q0.h c(Boolean isFailure, Integer resultCode, String result) {
        q0.l.c.h.d(result, "result");
        // Failures and codes outside SuccessCodes leave the member list unchanged.
        if (!isFailure && SuccessCodes.SUCCESS_CODES.contains(resultCode.intValue())) {
            Iterable members = (List) new s.h.e.e().b(result, new FlightMemberListType().b);
            // Keeps the members whose isShared flag is "0".
            ArrayList filteredMembers = new ArrayList<>();
            for (Object member : members) {
                // Needs an exact match on the string "0". Any other flag value drops the member.
                if (q0.l.c.h.a(((FlightMemberModel) member).isShared(), "0")) {
                    filteredMembers.add(member);
                }
            }
            ((n0.o.q) viewModel.membersLiveData.getValue()).h(filteredMembers);
        }
        return q0.h.a;
    }
}
