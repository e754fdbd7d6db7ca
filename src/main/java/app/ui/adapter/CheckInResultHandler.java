/*
 * Handles the result of a three-argument callback. When the error flag is false and the code is in
 * SuccessCodes.SUCCESS_CODES, it parses the JSON text into a SimpleModelResponse and starts
 * CheckInAirTransportActivity with that response's url and authorization, using the context stored
 * at construction.
 */
package app.ui.adapter;

import android.content.Context;

import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.sort.SuccessCodes;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckInResultHandler
        extends Lambda<Unit>
        implements Function3<Boolean, Integer, String, Unit> {
    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        boolean booleanValue = isError.booleanValue();
        int intValue = code.intValue();
        // Both conditions must hold. An error flag, or any code outside the success set, skips
        // parsing and just returns Unit.
        if (!booleanValue && SuccessCodes.SUCCESS_CODES.contains(intValue)) {
            // The TypeToken subclass gives Gson the target type. A null or empty result string
            // makes fromJson return null, and then nothing is launched.
            SimpleModelResponse simpleModelResponse = (SimpleModelResponse) new Gson().fromJson(result, new SimpleModelResponseTypeToken().getType());
            if (simpleModelResponse != null) {
                Context context = this.context;
                String url = simpleModelResponse.getUrl();
                // checkNotNull throws if the response has no url or no authorization, so the
                // activity is never started with a missing value.
                Intrinsics.checkNotNull(url);
                String authorization = simpleModelResponse.getAuthorization();
                Intrinsics.checkNotNull(authorization);
                CheckInAirTransportActivity.start(context, url, authorization);
            }
        }
        return Unit.INSTANCE;
    }

    public CheckInResultHandler(Context context) {
        // The arity 3 given to Lambda matches the three parameters of invoke.
        super(3);
        this.context = context;
    }

    public final Context context;
}
