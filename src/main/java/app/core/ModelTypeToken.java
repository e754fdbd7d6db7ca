package app.core;

import java.lang.reflect.Type;

import app.model.response.InsertTokenModelResponse;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps the generic type, so Gson can read it from type.
 */
public final class ModelTypeToken extends TypeToken<InsertTokenModelResponse> {

    public final Type getInsertTokenModelResponseType() {
        return getType();
    }
}
