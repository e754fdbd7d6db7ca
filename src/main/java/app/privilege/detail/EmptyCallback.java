package app.privilege.detail;

import q0.Unit;
import q0.l.b.Function0;
import q0.l.c.Lambda;

/** Callback that does nothing. */
public final class EmptyCallback extends Lambda implements Function0<Unit> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
