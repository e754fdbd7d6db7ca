package app.main.support;

import q0.l.b.q;

/**
 * Result handler for callers that need no reaction. It keeps no state, so INSTANCE is shared.
 */
public final class DefaultResultHandler extends q0.l.c.i implements q<Boolean, Integer, String, q0.h> {
    public static final DefaultResultHandler INSTANCE = new DefaultResultHandler();

    public DefaultResultHandler() {
        super(3);
    }

    // Ignores the result.
    @Override
    public q0.h c(Boolean isFailure, Integer resultCode, String result) {
        return q0.h.a;
    }
}
