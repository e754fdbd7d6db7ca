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

    public static final ConfigResultCallback instance = new ConfigResultCallback();

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        final boolean isSuccess = (Boolean) arg0;
        final int code = (Integer) arg1;
        final String result = (String) arg2;

        Intrinsics.checkNotNullParameter(result, "result");

        if (!isSuccess && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code))) {
            // The parsed response is only checked for null. None of its fields are read.
            InsertTokenModelResponse response = (InsertTokenModelResponse) new Gson().fromJson(result, new ConfigTypeToken().getType());
            if (response == null) {
                // A null parse result throws a NullPointerException and skips the reset to 0.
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
