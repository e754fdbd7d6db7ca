/*
 * Gson type token that LoginResultHandler uses to parse its body into SimpleModelResponse.
 */
package app.login;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class SimpleModelResponseType extends TypeToken<SimpleModelResponse> {
}
