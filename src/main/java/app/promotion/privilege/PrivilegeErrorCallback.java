/*
 * Handles a redeem reply for PrivilegeViewModel and reports the outcome through its error
 * LiveData. A transport error, or a code outside SuccessCodes.SUCCESS_CODES, posts 2. A success
 * parses the body into a PrivilegeRedeemModel, posts it to the redeem LiveData and then posts 3.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeRedeemModel;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeErrorCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public PrivilegeErrorCallback(PrivilegeViewModel owner) {
        super(3);
        this.owner = owner;
    }

    public final PrivilegeViewModel owner;

    public final void invoke(boolean isError, int responseCode, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (isError) {
            owner.getError().postValue(2);
        } else {
            if (!SuccessCodes.SUCCESS_CODES.contains(responseCode)) {
                owner.getError().postValue(2);
                return;
            }

            Gson gson = new Gson();
            ((MutableLiveData)owner.redeemLive.getValue()).postValue((PrivilegeRedeemModel) gson.fromJson(result, new RedeemType().getType()));
            // Posted after the redeem model, so the 3 follows the data it reports.
            owner.getError().postValue(3);
        }

    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        invoke(isError.booleanValue(), responseCode.intValue(), result);
        return Unit.INSTANCE;
    }
}
