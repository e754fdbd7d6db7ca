/*
 * Holds the two LiveData objects of the share screen, the status code and the member list. Each is
 * created by its init lambda on the first get and reused after that.
 */
package app.cynetia;


import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;


import app.base.BooleanViewModel;
import kotlin.LazyKt;

public final class CyneTiaViewModel extends BooleanViewModel {

    /**
     * Starts at 0 and takes the values 0 to 4 drawn by CyneTiaEmailStateObserver.
     */
    public final Lazy statusLiveData = LazyKt.lazy(StatusLiveDataInit.INSTANCE);
    /**
     * Has no value until MembersResponseHandler posts the members whose isShared is "0".
     */
    public final Lazy membersLiveData = LazyKt.lazy(MembersLiveDataInit.INSTANCE);


    public final MutableLiveData<List<FlightMemberModel>> getMembersLiveData() {
        // The cast relies on MembersLiveDataInit building a MutableLiveData. The first call builds
        // it, and later calls return that same object.
        return (MutableLiveData<List<FlightMemberModel>>) membersLiveData.getValue();
    }

    public final MutableLiveData<Integer> getStatusLiveData() {
        return (MutableLiveData<Integer>) statusLiveData.getValue();
    }
}
