package app.login;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.ErrorModelResponse;

/**
 * Type token that lets Gson parse an error body as ErrorModelResponse.
 */
public final class ErrorModelResponseType extends TypeToken<ErrorModelResponse> {
}
