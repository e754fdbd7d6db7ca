/*
 * Builds the detail LiveData the first time PrivilegeViewModel's lazy detail property is read. The
 * LiveData has no value set, so observers get no callback until PrivilegeResultCallback posts a
 * parsed PrivilegeDetailModel.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailLiveDataSupplier extends Lambda<MutableLiveData<PrivilegeDetailModel>> implements Function0<MutableLiveData<PrivilegeDetailModel>> {
    public static final DetailLiveDataSupplier INSTANCE = new DetailLiveDataSupplier();

    public DetailLiveDataSupplier() {
        super(0);
    }

    @Override
    public MutableLiveData<PrivilegeDetailModel> invoke() {
        return new MutableLiveData<>();
    }
}
