/*
 * Holds the fixed list [200, 6000] that AllowedCodesSupplier appends after 6001.
 */
package app.sort;


import kotlin.collections.CollectionsKt;
import java.util.List;

public final class SuccessCodes {
    public static final List<Integer> SUCCESS_CODES = CollectionsKt.listOf(new Integer[]{200, 6000});
}
