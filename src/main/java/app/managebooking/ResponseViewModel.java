package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.base.BooleanViewModel;

/**
 * The status holder starts at 0 and the response holder at null, per their factories.
 */
public final class ResponseViewModel extends BooleanViewModel {

    public final q0.a statusLiveData = s.h.b.b.d0.d.T(IntLiveDataFactory.INSTANCE);
    public final q0.a responseLiveData = s.h.b.b.d0.d.T(ResponseLiveDataFactory.INSTANCE);

    public final n0.o.q<SimpleModelResponse> getResponse() {
        return (n0.o.q) responseLiveData.getValue();
    }
}
