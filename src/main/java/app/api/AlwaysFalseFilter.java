package app.api;

import q0.l.b.l;
import q0.l.c.h;
import q0.l.c.i;

public final class AlwaysFalseFilter extends i implements l<String, Boolean> {

    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    /**
     * Returns false for every input; ErrorHandlingCallback passes this on as the callback's first
     * argument.
     */
    @Override
    public Object g(Object o) {
        String it = (String) o;
        h.d(it, "it");
        return Boolean.FALSE;
    }

    public AlwaysFalseFilter() {
        super(1);
    }
}
