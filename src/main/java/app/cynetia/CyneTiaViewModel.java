package app.cynetia;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

import n0.o.q;

import app.base.BooleanViewModel;

public final class CyneTiaViewModel extends BooleanViewModel {

    /**
     * Starts at 0 and takes the values 0 to 4 drawn by CyneTiaEmailStateObserver.
     */
    public final q0.a statusLiveData = s.h.b.b.d0.d.T(StatusLiveDataInit.INSTANCE);
    /**
     * Holds only members whose isShared is "0", as filtered by MembersResponseHandler.
     */
    public final q0.a membersLiveData = s.h.b.b.d0.d.T(MembersLiveDataInit.INSTANCE);

    public final q<List<FlightMemberModel>> getMembersLiveData() {
        return (q<List<FlightMemberModel>>) membersLiveData.getValue();
    }

    public final q<Integer> getStatusLiveData() {
        return (q<Integer>) statusLiveData.getValue();
    }
}
