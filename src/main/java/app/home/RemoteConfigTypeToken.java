package app.home;


import com.google.gson.reflect.TypeToken;
import app.model.response.InsertTokenModelResponse;

/**
 * Its type gives the InsertTokenModelResponse target type for ConfigRefreshCallback.
 */
public final class RemoteConfigTypeToken extends TypeToken<InsertTokenModelResponse> {
}
