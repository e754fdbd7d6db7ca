package app.web.callback;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

/**
 * WebResponseHandler passes the type of a new instance as the second argument when it parses
 * the result text.
 */
public final class SimpleResponseType extends TypeToken<SimpleModelResponse> {
}
