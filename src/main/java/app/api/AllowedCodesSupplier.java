package app.api;

import java.util.ArrayList;
import java.util.List;

import app.sort.SuccessCodes;
import q0.l.c.i;

public final class AllowedCodesSupplier extends i implements q0.l.b.a<List<Integer>> {

    public static final AllowedCodesSupplier INSTANCE = new AllowedCodesSupplier();

    /**
     * Returns a fresh list on each call: 6001 first, then SUCCESS_CODES (200, 6000).
     */
    @Override
    public Object a() {
        final ArrayList entries = new ArrayList<>();
        entries.add(Integer.valueOf(6001));
        entries.addAll(SuccessCodes.SUCCESS_CODES);
        return entries;
    }

    public AllowedCodesSupplier() {
        super(0);
    }

}
