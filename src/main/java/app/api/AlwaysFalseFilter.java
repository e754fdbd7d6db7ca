/*
 * Kotlin function object that takes a non-null String and always answers false.
 * ApiClient.createCallback uses its shared INSTANCE as the error filter when bit 2 of the mask is
 * set.
 */
package app.api;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class AlwaysFalseFilter extends Lambda implements Function1 {

    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }

    public AlwaysFalseFilter() {
        super(1);
    }
}
