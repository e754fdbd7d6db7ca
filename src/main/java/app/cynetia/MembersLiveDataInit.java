package app.cynetia;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

import n0.o.q;

import q0.l.c.i;

public final class MembersLiveDataInit extends i implements q0.l.b.a<q<List<? extends FlightMemberModel>>> {
    public static final MembersLiveDataInit INSTANCE = new MembersLiveDataInit();

    public MembersLiveDataInit() {
        super(0);
    }

    @Override
    public q<List<? extends FlightMemberModel>> a() {
        return s.c.a.a.a.E(null);
    }
}
