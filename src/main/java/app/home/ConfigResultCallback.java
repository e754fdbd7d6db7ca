/*
 * Kotlin three-argument function that reacts to a finished request. It takes an error flag, a
 * status code and the response body. On a non-error result whose code is in
 * SuccessCodes.SUCCESS_CODES, it decodes the body as InsertTokenModelResponse and resets the
 * Firebase token reference in Prefs to 0.
 */
package app.home;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Prefs;
import app.model.response.InsertTokenModelResponse;
import app.sort.SuccessCodes;


public final class ConfigResultCallback extends Lambda implements Function3 {

    public static final ConfigResultCallback INSTANCE = new ConfigResultCallback();

    @Override
    public Object invoke(Object errorArg, Object codeArg, Object resultArg) {
        final boolean isError = (Boolean) errorArg;
        final int code = (Integer) codeArg;
        final String result = (String) resultArg;

        // A null body throws here, before the error flag or the code is checked.
        Intrinsics.checkNotNullParameter(result, "result");

        if (!isError && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code))) {
            InsertTokenModelResponse response = (InsertTokenModelResponse) new Gson().fromJson(result, new ConfigTypeToken().getType());
            if (response == null) {
                throw null;
            }
            Prefs.setFirebaseTokenReference(0);
        }
        return Unit.INSTANCE;
    }

    public ConfigResultCallback() {
        super(3);
    }
}
