package app.home;

import app.model.response.InsertTokenModelResponse;

/**
 * Its b field gives the InsertTokenModelResponse target type for ConfigRefreshCallback.
 */
public final class RemoteConfigTypeToken extends s.h.e.d0.a<InsertTokenModelResponse> {
}
