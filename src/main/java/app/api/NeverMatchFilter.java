package app.api;

import q0.l.b.l;
import q0.l.c.h;
import q0.l.c.i;

public final class NeverMatchFilter extends i implements l<String, Boolean> {

    public static final NeverMatchFilter INSTANCE = new NeverMatchFilter();

    /**
     * Returns false for every input; createSimpleCallback picks it when mask bit 2 is set.
     */
    @Override
    public Object g(Object it) {
        String value = (String) it;
        h.d(value, "it");
        return Boolean.FALSE;
    }

    public NeverMatchFilter() {
        super(1);
    }
}
