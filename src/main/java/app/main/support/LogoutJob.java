package app.main.support;

import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import q0.l.b.p;
import r0.a.v;

/**
 * Clears the Firebase instance ID after logout. This job must not run on the main thread.
 */
@q0.j.j.a.e(c = "com.valteno.thaismile.modules.menu.MenuViewModel$logout$1$1", f = "MenuViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogoutJob extends q0.j.j.a.h implements p<v, q0.j.d<? super q0.h>, Object> {

    public LogoutJob(q0.j.d completion) {
        super(2, completion);
    }

    @Override
    public final q0.j.d<q0.h> c(Object obj, q0.j.d<?> completion) {
        q0.l.c.h.d(completion, "completion");
        return (q0.j.d<q0.h>) (q0.j.d) new LogoutJob(completion);
    }

    @Override
    public final Object e(v scope, q0.j.d<? super q0.h> completion) {
        return ((LogoutJob) c(scope, completion)).g(q0.h.a);
    }

    @Override
    public final Object g(Object obj) {
        s.h.b.b.d0.d.q0(obj);
        try {
            FirebaseInstanceId instanceId = FirebaseInstanceId.a();
            // On the main thread it stops at once: an IOException with MAIN_THREAD is thrown and
            // passed on by the catch.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IOException("MAIN_THREAD");
            }
            instanceId.c(instanceId.d.d(FirebaseInstanceId.l()));
            instanceId.p();
        } catch (Throwable thrown) {
            // The coroutine fails with the original exception, whether checked or unchecked, not
            // with a wrapper.
            throw LogoutJob.<RuntimeException>rethrow(thrown);
        }
        return q0.h.a;
    }

    // Passes checked exceptions on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
