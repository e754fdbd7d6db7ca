/*
 * Carries the SimpleModelResponse type for Gson's fromJson call in CheckInResultHandler.
 */
package app.ui.adapter;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import com.google.gson.reflect.TypeToken;

public final class SimpleModelResponseTypeToken
        extends TypeToken<SimpleModelResponse> {
}
