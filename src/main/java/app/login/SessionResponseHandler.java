/*
 * Callback for the device registration that starts after a successful login. When there is no
 * error and the code is a success code, it parses the reply and then resets the stored Firebase
 * token reference to 0. Any other reply leaves Prefs unchanged.
 */
package app.login;

import com.google.gson.Gson;

import app.core.Prefs;
import app.model.response.InsertTokenModelResponse;
import app.sort.SuccessCodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionResponseHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    /**
     * It holds no state, so a single instance can serve as the callback.
     */
    public static final SessionResponseHandler INSTANCE = new SessionResponseHandler();

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code.intValue()))) {
            InsertTokenModelResponse response = (InsertTokenModelResponse) new Gson().fromJson(result, new AuthDataType().getType());
            // The parsed fields are never read; the parse only has to yield a non-null object. A
            // null parse throws here and skips the reset.
            if (response == null) {
                throw null;
            }
            Prefs.setFirebaseTokenReference(0);
        }
        return Unit.INSTANCE;
    }

    public SessionResponseHandler() {
        super(3);
    }
}
