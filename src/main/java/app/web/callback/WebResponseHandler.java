/*
 * Handles the outcome of a web request for a WebActivity, taking a loading flag, a status code and
 * the raw response text. While the flag is true, it closes the activity and hides its loading
 * widget. Otherwise, a success code leads to parsing the response and then its key, and any other
 * code closes the activity.
 */
package app.web.callback;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ViewIds;
import app.model.response.RegisterModelResponse;
import app.sort.SuccessCodes;

import com.valteno.thaismile.customview.LoadingContentWidget;
import com.valteno.thaismile.modules.web.WebActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;


/**
 * Receives a loading flag, a status code and the raw result text, and returns Unit.INSTANCE on every path.
 */
public final class WebResponseHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final WebActivity activity;

    @Override
    public Unit invoke(Boolean loading, Integer code, String result) {
        // The result must be non-null even on the loading path, where it is not read.
        Intrinsics.checkNotNullParameter(result, "result");
        if (loading) {
            activity.close();
            ((LoadingContentWidget) activity.findCachedViewById(ViewIds.lottie_widget))
                    .hide();
        } else {
            // Any code not in SUCCESS_CODES takes the else branch and closes the activity without
            // parsing.
            if (SuccessCodes.SUCCESS_CODES.contains(code)) {
                SimpleModelResponse response = (SimpleModelResponse) new Gson().fromJson(result, new SimpleResponseType().getType());
                // The key is itself JSON text, which is parsed a second time into a
                // RegisterModelResponse; a null key skips this step.
                if (response.getKey() != null) {
                    String key = response.getKey();
                    RegisterModelResponse profile = (RegisterModelResponse) new Gson().fromJson(key, new KeyModelType().getType());
                    // the key has to parse to a model
                    if (profile == null) {
                        throw new NullPointerException();
                    }
                }
            } else {
                activity.close();
            }
        }
        return Unit.INSTANCE;
    }

    public WebResponseHandler(WebActivity activity) {
        // The 3 passed to Lambda is the function's arity, matching the three parameters of invoke.
        super(3);
        this.activity = activity;
    }
}
