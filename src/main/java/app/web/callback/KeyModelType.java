package app.web.callback;

import app.model.response.RegisterModelResponse;

/**
 * WebResponseHandler passes the b field of a new instance as the second argument when it parses
 * the key string.
 */
public final class KeyModelType extends s.h.e.d0.a<RegisterModelResponse> {
}
