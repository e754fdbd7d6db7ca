/*
 * Supplies the codes that ErrorHandlingCallback treats as non-errors: 6001 followed by
 * SuccessCodes' 200 and 6000, giving [6001, 200, 6000]. ApiClient builds this list once through a
 * lazy field.
 */
package app.api;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import app.sort.SuccessCodes;

public final class AllowedCodesSupplier extends Lambda implements Function0 {

    public static final AllowedCodesSupplier INSTANCE = new AllowedCodesSupplier();

    @Override
    public Object invoke() {
        final ArrayList entries = new ArrayList<>();
        entries.add(Integer.valueOf(6001));
        entries.addAll(SuccessCodes.SUCCESS_CODES);
        return entries;
    }

    public AllowedCodesSupplier() {
        super(0);
    }

}
