/*
 * Builds the integer LiveData objects behind PrivilegeViewModel's lazy status, loading, search
 * count, error and extra properties. Each of the five shared constants passes a kind to the
 * constructor, and invoke switches on that kind. Every handled kind returns a new LiveData already
 * set to 0, so the constants differ only in identity.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntLiveDataSupplier extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final IntLiveDataSupplier STATUS = new IntLiveDataSupplier(0);
    public static final IntLiveDataSupplier LOADING = new IntLiveDataSupplier(1);
    public static final IntLiveDataSupplier SEARCH_COUNT = new IntLiveDataSupplier(2);
    public static final IntLiveDataSupplier ERROR = new IntLiveDataSupplier(3);
    public static final IntLiveDataSupplier EXTRA = new IntLiveDataSupplier(4);

    public IntLiveDataSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    /**
     * Selects the switch branch; only 0 to 4 are handled.
     */
    public final int kind;

    @Override
    public final MutableLiveData<Integer> invoke() {
        int which = this.kind;
        MutableLiveData liveData;
        switch(which) {
            case 0:
                liveData = new MutableLiveData();
                // setValue asserts the main thread, so the first read of any lazy built on these
                // constants must happen there.
                liveData.setValue(0);
                return liveData;
            case 1:
                liveData = new MutableLiveData();
                liveData.setValue(0);
                return liveData;
            case 2:
                liveData = new MutableLiveData();
                liveData.setValue(0);
                return liveData;
            case 3:
                liveData = new MutableLiveData();
                liveData.setValue(0);
                return liveData;
            case 4:
                liveData = new MutableLiveData();
                liveData.setValue(0);
                return liveData;
            default:
                // throw null raises a NullPointerException, so a kind outside 0 to 4 fails when
                // the lazy is first read.
                throw null;
        }
    }
}
