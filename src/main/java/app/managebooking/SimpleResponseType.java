/*
 * Supplies Gson with the SimpleModelResponse type used by CheckInRedirectCallback for check-in
 * replies.
 */
package app.managebooking;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class SimpleResponseType extends TypeToken<SimpleModelResponse> {
}
