/*
 * Builds the redeem LiveData on the first read of PrivilegeViewModel.redeemLive, with no value
 * set. Observers get nothing until PrivilegeErrorCallback posts a parsed PrivilegeRedeemModel.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeRedeemModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedeemLiveDataSupplier extends Lambda<MutableLiveData<PrivilegeRedeemModel>> implements Function0<MutableLiveData<PrivilegeRedeemModel>> {
    public static final RedeemLiveDataSupplier INSTANCE = new RedeemLiveDataSupplier();

    public RedeemLiveDataSupplier() {
        super(0);
    }

    @Override
    public MutableLiveData<PrivilegeRedeemModel> invoke() {
        return new MutableLiveData<>();
    }
}
