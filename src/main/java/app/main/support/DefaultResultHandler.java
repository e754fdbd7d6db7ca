/*
 * Shared no-op result callback that accepts a failure flag, a code and a text and returns Unit.
 */
package app.main.support;



import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
public final class DefaultResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    /**
     * The handler keeps no state, so one instance can serve every caller.
     */
    public static final DefaultResultHandler INSTANCE = new DefaultResultHandler();

    public DefaultResultHandler() {
        super(3);
    }

    // Ignores the result.
    @Override
    public Unit invoke(Boolean isFailure, Integer resultCode, String result) {
        return Unit.INSTANCE;
    }
}
