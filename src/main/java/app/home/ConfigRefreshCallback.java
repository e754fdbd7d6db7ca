/*
 * Handles a request result given as an error flag, a status code and the body text. The body is
 * parsed as InsertTokenModelResponse and the stored Firebase token reference is set to 0 only when
 * the flag is false and the code is in SuccessCodes.SUCCESS_CODES.
 */
package app.home;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.response.InsertTokenModelResponse;


public final class ConfigRefreshCallback extends Lambda implements Function3 {

    public static final ConfigRefreshCallback INSTANCE = new ConfigRefreshCallback();

    @Override
    public Object invoke(Object errorArg, Object codeArg, Object resultArg) {
        final boolean isError = (boolean) errorArg;
        final int code = (int) codeArg;
        final String result = (String) resultArg;

        Intrinsics.checkNotNullParameter(result, "result");

        if (!isError && app.sort.SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code))) {
            // Parsing comes before the reset, so if Gson cannot parse the body it throws and the
            // reference stays unchanged.
            InsertTokenModelResponse response = (InsertTokenModelResponse) new Gson().fromJson(result, new RemoteConfigTypeToken().getType());
            if (response == null) {
                throw null;
            }
            app.core.Prefs.setFirebaseTokenReference(0);
        }
        return Unit.INSTANCE;
    }

    public ConfigRefreshCallback() {
        super(3);
    }
}
