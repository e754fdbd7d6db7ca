package app.web.callback;


import com.google.gson.reflect.TypeToken;
import app.model.response.RegisterModelResponse;

/**
 * WebResponseHandler passes the type of a new instance as the second argument when it parses
 * the key string.
 */
public final class KeyModelType extends TypeToken<RegisterModelResponse> {
}
