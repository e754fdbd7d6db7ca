package app.main.support;

import app.base.BooleanViewModel;

public final class MenuViewModel extends BooleanViewModel {

    /**
     * Gets TRUE after a logout with a success code, and FALSE for any other code.
     */
    public final q0.a loginLiveData;

    public MenuViewModel() {
        s.h.b.b.d0.d.T(LogoutStatusLiveDataInit.INSTANCE);
        loginLiveData = s.h.b.b.d0.d.T(LoginLiveDataInit.INSTANCE);
    }

    @Override
    public void a() {
    }
}
