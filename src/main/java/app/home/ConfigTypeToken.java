package app.home;

import app.model.response.InsertTokenModelResponse;

/**
 * Its b field supplies the InsertTokenModelResponse target type for ConfigResultCallback.
 */
public final class ConfigTypeToken extends s.h.e.d0.a<InsertTokenModelResponse> {
}
