/*
 * Kotlin function object that rejects a null String and otherwise always returns false.
 * createSimpleCallback uses its shared INSTANCE as the filter when bit 2 of the mask is set.
 */
package app.api;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class NeverMatchFilter extends Lambda implements Function1 {

    public static final NeverMatchFilter INSTANCE = new NeverMatchFilter();

    @Override
    public Object invoke(Object it) {
        String value = (String) it;
        Intrinsics.checkNotNullParameter(value, "it");
        return Boolean.FALSE;
    }

    public NeverMatchFilter() {
        super(1);
    }
}
