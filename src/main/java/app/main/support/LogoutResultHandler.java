package app.main.support;

import q0.l.b.q;
import r0.a.b0;

import app.sort.SuccessCodes;
import app.core.Prefs;

public final class LogoutResultHandler extends q0.l.c.i implements q<Boolean, Integer, String, q0.h> {

    public final MenuViewModel viewModel;

    public LogoutResultHandler(MenuViewModel menuViewModel) {
        super(3);
        viewModel = menuViewModel;
    }

    @Override
    public q0.h c(Boolean isFailure, Integer resultCode, String result) {
        q0.l.c.h.d(result, "result");
        // A failed request changes nothing, and loginLiveData keeps its value.
        if (!isFailure) {
            // On a success code, the stored user is cleared and the instance-ID job is started
            // without waiting, then TRUE is posted.
            if (SuccessCodes.SUCCESS_CODES.contains(resultCode)) {
                Prefs.INSTANCE.clearUser();
                s.h.b.b.d0.d.S(s.h.b.b.d0.d.a(b0.c), null, null, new LogoutJob(null), 3, null);
                ((n0.o.q) viewModel.loginLiveData.getValue()).h(Boolean.TRUE);
            } else {
                ((n0.o.q) viewModel.loginLiveData.getValue()).h(Boolean.FALSE);
            }
        }
        return q0.h.a;
    }
}
