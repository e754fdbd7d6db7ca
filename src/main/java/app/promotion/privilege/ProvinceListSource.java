/*
 * Creates the province list LiveData used by PromotionViewModel, holding an explicit null. Setting
 * null marks the data as set, so an observer gets a null callback right away instead of waiting
 * for the first post.
 */
package app.promotion.privilege;

import androidx.lifecycle.MutableLiveData;

import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProvinceListSource extends Lambda<MutableLiveData<List<? extends ProvinceModel>>> implements Function0<MutableLiveData<List<? extends ProvinceModel>>> {
    public static final ProvinceListSource FIRST = new ProvinceListSource(0);
    public static final ProvinceListSource SECOND = new ProvinceListSource(1);

    public ProvinceListSource(int kind) {
        super(0);
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final MutableLiveData<List<? extends ProvinceModel>> invoke() {
        int which = this.kind;
        MutableLiveData liveData;
        switch(which) {
            case 0:
                liveData = new MutableLiveData();
                // setValue must run on the main thread, so the first read of the lazy must happen
                // there.
                liveData.setValue(null);
                return liveData;
            case 1:
                liveData = new MutableLiveData();
                liveData.setValue(null);
                return liveData;
            default:
                // Raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }
}
