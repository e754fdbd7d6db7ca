/*
 * Gson type token for InsertTokenModelResponse, passed to fromJson.
 */
package app.core;

import app.model.response.InsertTokenModelResponse;
import com.google.gson.reflect.TypeToken;

public final class ModelTypeToken extends TypeToken<InsertTokenModelResponse> {
}
