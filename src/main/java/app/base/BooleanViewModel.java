package app.base;

import n0.o.q;
import n0.o.x;

public class BooleanViewModel extends x {
    public BooleanViewModel () {
        // Four live values; only the first starts as false
        new q<>().j(Boolean.FALSE);
        new q<>();
        new q<>();
        new q<>();
    }
}
