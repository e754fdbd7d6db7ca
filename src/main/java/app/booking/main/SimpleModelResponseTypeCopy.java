package app.booking.main;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

/**
 * Captures the same SimpleModelResponse Type as SimpleModelResponseType.
 */
public final class SimpleModelResponseTypeCopy extends TypeToken<SimpleModelResponse> {
}
