/*
 * Lazy initializer for ResponseViewModel's response LiveData. Its single INSTANCE yields a new
 * LiveData holding null, so readers such as ManageBookingObserver see null until StatusCallback
 * stores the decoded reply.
 */
package app.managebooking;


import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class ResponseLiveDataFactory extends Lambda<MutableLiveData<SimpleModelResponse>> implements Function0<MutableLiveData<SimpleModelResponse>> {

    public static final ResponseLiveDataFactory INSTANCE = new ResponseLiveDataFactory();

    @Override
    public MutableLiveData<SimpleModelResponse> invoke() {
        MutableLiveData<SimpleModelResponse> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        return liveData;
    }

    public ResponseLiveDataFactory() {
        super(0);
    }
}
