/*
 * Lazy initializer for the member-list LiveData. Each invoke returns a new MutableLiveData with no
 * value, so observers get nothing until a list is posted.
 */
package app.cynetia;


import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;



public final class MembersLiveDataInit extends Lambda implements Function0 {
    /**
     * Stateless shared instance passed to LazyKt.lazy.
     */
    public static final MembersLiveDataInit INSTANCE = new MembersLiveDataInit();

    public MembersLiveDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<List<? extends FlightMemberModel>> invoke() {
        return new MutableLiveData<>();
    }
}
