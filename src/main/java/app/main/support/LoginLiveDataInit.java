package app.main.support;

import n0.o.q;

public final class LoginLiveDataInit extends q0.l.c.i implements q0.l.b.a<q<Boolean>> {
    public static final LoginLiveDataInit INSTANCE = new LoginLiveDataInit();

    public LoginLiveDataInit() {
        super(0);
    }

    /**
     * Unlike the logout-status holder, no starting value is set here.
     */
    @Override
    public q<Boolean> a() {
        return new q<>();
    }
}
