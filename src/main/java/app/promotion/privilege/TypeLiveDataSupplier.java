/*
 * Builds the privilege type list LiveData on the first read of PrivilegeViewModel.typeLive. It
 * starts with no value, and loadPrivilegeTypes later fills it with the four category types.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeLiveDataSupplier extends Lambda<MutableLiveData<List<? extends PrivilegeTypeModel>>> implements Function0<MutableLiveData<List<? extends PrivilegeTypeModel>>> {
    public static final TypeLiveDataSupplier INSTANCE = new TypeLiveDataSupplier();

    public TypeLiveDataSupplier() {
        super(0);
    }

    @Override
    public MutableLiveData<List<? extends PrivilegeTypeModel>> invoke() {
        return new MutableLiveData<>();
    }
}
