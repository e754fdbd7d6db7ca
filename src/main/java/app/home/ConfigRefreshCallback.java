package app.home;

import app.model.response.InsertTokenModelResponse;

import q0.l.b.q;

/**
 * Same handling as ConfigResultCallback, but parses with RemoteConfigTypeToken.
 */
public final class ConfigRefreshCallback extends q0.l.c.i implements q<Boolean, Integer, String, q0.h> {

    public static final ConfigRefreshCallback instance = new ConfigRefreshCallback();

    @Override
    public Object c(Object arg0, Object arg1, Object arg2) {
        final boolean isSuccess = (boolean) arg0;
        final int code = (int) arg1;
        final String result = (String) arg2;

        q0.l.c.h.d(result, "result");

        if (!isSuccess && app.sort.SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code))) {
            InsertTokenModelResponse response = (InsertTokenModelResponse) new s.h.e.e().b(result, new RemoteConfigTypeToken().b);
            app.core.Prefs prefs = app.core.Prefs.INSTANCE;
            // A null parse result throws a NullPointerException before the reference is reset to
            // 0.
            if (response == null) {
                throw null;
            }
            app.core.Prefs.setFirebaseTokenReference(0);
        }
        return q0.h.a;
    }

    public ConfigRefreshCallback() {
        super(3);
    }
}
