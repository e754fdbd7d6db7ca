package app.home;


import com.google.gson.reflect.TypeToken;
import app.model.response.InsertTokenModelResponse;

/**
 * Its type supplies the InsertTokenModelResponse target type for ConfigResultCallback.
 */
public final class ConfigTypeToken extends TypeToken<InsertTokenModelResponse> {
}
