package app.api;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
/**
 * Callback which handles the response, converting it with the converter and passing the result on
 *
 * @property converter is a function which convert string response to model
 * @property callback is a function which receives the converted status, the status code and the response
 */
public final class ApiResponseCallback extends ResponseCallback {

    public final Function1 converter;
    public final Function3 callback;

    public ApiResponseCallback(Function1 converter, Function3 callback) {
        this.converter = converter;
        this.callback = callback;
    }

    @Override
    public void onError(String message, boolean isFail) {
        // Errors reach the same callback with true in the model slot and status code 0, so
        // receivers must check the model's type. The isFail flag is not passed on.
        callback.invoke(true, 0, message);
    }

    @Override
    public void onSuccess(int statusCode, String errorString, String jsonResult) {
        // On success the converted model goes on together with the status code and the raw json.
        // The errorString argument is not used.
        Object model = converter.invoke(jsonResult);
        callback.invoke(model, statusCode, jsonResult);
    }
}
