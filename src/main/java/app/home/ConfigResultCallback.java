package app.home;

import app.core.Prefs;
import app.model.response.InsertTokenModelResponse;
import app.sort.SuccessCodes;

import q0.l.b.q;

public final class ConfigResultCallback extends q0.l.c.i implements q<Boolean, Integer, String, q0.h> {

    public static final ConfigResultCallback instance = new ConfigResultCallback();

    @Override
    public Object c(Object arg0, Object arg1, Object arg2) {
        final boolean isSuccess = (Boolean) arg0;
        final int code = (Integer) arg1;
        final String result = (String) arg2;

        q0.l.c.h.d(result, "result");

        if (!isSuccess && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code))) {
            // The parsed response is only checked for null. None of its fields are read.
            InsertTokenModelResponse response = (InsertTokenModelResponse) new s.h.e.e().b(result, new ConfigTypeToken().b);
            Prefs prefs = Prefs.INSTANCE;
            if (response == null) {
                // A null parse result throws a NullPointerException and skips the reset to 0.
                throw null;
            }
            Prefs.setFirebaseTokenReference(0);
        }
        return q0.h.a;
    }

    public ConfigResultCallback() {
        super(3);
    }
}
