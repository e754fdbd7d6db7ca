/*
 * Supplies Gson with the SimpleModelResponse type that StatusCallback decodes lookup replies into.
 */
package app.managebooking;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class ResultResponseType extends TypeToken<SimpleModelResponse> {
}
