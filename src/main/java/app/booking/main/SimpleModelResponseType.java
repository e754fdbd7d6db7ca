/*
 * A TypeToken subclass that lets Gson read the SimpleModelResponse type at runtime.
 */
package app.booking.main;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class SimpleModelResponseType extends TypeToken<SimpleModelResponse> {
}
