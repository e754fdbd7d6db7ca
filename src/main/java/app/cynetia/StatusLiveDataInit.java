package app.cynetia;

import n0.o.q;

import q0.l.c.i;

public final class StatusLiveDataInit extends i implements q0.l.b.a<q<Integer>> {
    public static final StatusLiveDataInit INSTANCE = new StatusLiveDataInit();

    public StatusLiveDataInit() {
        super(0);
    }

    @Override
    public q<Integer> a() {
        q<Integer> liveData = new q<>();
        // Starts at 0, the normal e-mail state, so the first observation shows no error.
        liveData.j(0);
        return liveData;
    }
}
