package app.login;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.ErroeModelResponse;

/**
 * Type token that lets Gson parse an error body as ErroeModelResponse.
 */
public final class ErrorModelResponseType extends TypeToken<ErroeModelResponse> {
}
