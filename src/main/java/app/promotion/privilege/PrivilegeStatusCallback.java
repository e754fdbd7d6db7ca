/*
 * Posts 3 to PrivilegeViewModel's loading LiveData whenever a reply arrives, whatever its error
 * flag, code or body.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeStatusCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public PrivilegeStatusCallback(PrivilegeViewModel owner) {
        super(3);
        this.owner = owner;
    }

    public final PrivilegeViewModel owner;

    public final void invoke(boolean isError, int responseCode, String result) {
        // A null body still throws here, before the post, so in that case nothing is posted.
        Intrinsics.checkNotNullParameter(result, "result");
        ((MutableLiveData)owner.loadingLive.getValue()).postValue(3);
    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        invoke(isError.booleanValue(), responseCode.intValue(), result);
        return Unit.INSTANCE;
    }
}
