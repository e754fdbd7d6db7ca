package com.valteno.thaismile.repository.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Supplies "" for any key missing from the notification map.
public final class EmptyValueMapper extends Lambda implements Function1 {

    /**
     * One shared instance is enough because invoke keeps no state.
     */
    public static final EmptyValueMapper INSTANCE = new EmptyValueMapper();

    public EmptyValueMapper() {
        // Arity 1: the function takes the missing key as its one argument.
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return "";
    }
}
