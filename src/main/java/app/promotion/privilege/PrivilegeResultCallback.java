/*
 * Handles a privilege detail reply for PrivilegeViewModel and reports it through the status
 * LiveData. A failed or non-success reply posts 2, and an error whose text equals
 * NO_INTERNET_CONNECTION posts 4. A success posts the parsed PrivilegeDetailModel to the detail
 * LiveData and then posts 3.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeResultCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public PrivilegeResultCallback(PrivilegeViewModel owner) {
        super(3);
        this.owner = owner;
    }

    public final PrivilegeViewModel owner;

    public final void invoke(boolean isError, int responseCode, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (isError) {
            // This is an exact string match; any other error text, including different casing,
            // posts 2.
            if (!Intrinsics.areEqual(result, "NO_INTERNET_CONNECTION")) {
                owner.getStatus().postValue(2);
            } else {
                owner.getStatus().postValue(4);
            }

        } else {
            if (!SuccessCodes.SUCCESS_CODES.contains(responseCode)) {
                owner.getStatus().postValue(2);
                return;
            }

            Gson gson = new Gson();
            ((MutableLiveData)owner.detailLive.getValue()).postValue((PrivilegeDetailModel) gson.fromJson(result, new PrivilegeDetailType().getType()));
            // Comes after the detail post, so the status change follows the data it reports.
            owner.getStatus().postValue(3);
        }

    }

    @Override
    public Unit invoke(Boolean isError, Integer responseCode, String result) {
        invoke(isError.booleanValue(), responseCode.intValue(), result);
        return Unit.INSTANCE;
    }
}
