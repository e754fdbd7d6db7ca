/*
 * Gson type token that LoginResponseHandler uses to parse a successful login body.
 */
package app.login;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.LoginModelResponse;

public final class LoginModelResponseType extends TypeToken<LoginModelResponse> {
}
