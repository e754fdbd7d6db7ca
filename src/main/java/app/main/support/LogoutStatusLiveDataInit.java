package app.main.support;

import n0.o.q;

public final class LogoutStatusLiveDataInit extends q0.l.c.i implements q0.l.b.a<q<Integer>> {
    public static final LogoutStatusLiveDataInit INSTANCE = new LogoutStatusLiveDataInit();

    public LogoutStatusLiveDataInit() {
        super(0);
    }

    @Override
    public q<Integer> a() {
        q<Integer> liveData = new q<>();
        // Seeds 0, so the status holder has a defined value before any logout runs.
        liveData.j(0);
        return liveData;
    }
}
