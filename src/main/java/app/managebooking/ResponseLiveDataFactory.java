package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

/**
 * Each call creates a new response holder preset to null. Readers must therefore allow for a
 * missing response.
 */
public final class ResponseLiveDataFactory extends q0.l.c.i implements q0.l.b.a<n0.o.q<SimpleModelResponse>> {

    public static final ResponseLiveDataFactory INSTANCE = new ResponseLiveDataFactory();

    @Override
    public n0.o.q<SimpleModelResponse> a() {
        n0.o.q<SimpleModelResponse> liveData = new n0.o.q<>();
        liveData.j(null);
        return liveData;
    }

    public ResponseLiveDataFactory() {
        super(0);
    }
}
