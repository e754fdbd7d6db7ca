/*
 * Gson type token that CheckInNumberHandler uses to parse a lookup result into
 * SimpleModelResponse.
 */
package app.checkin;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class SimpleModelResponseType extends TypeToken<SimpleModelResponse> {
}
