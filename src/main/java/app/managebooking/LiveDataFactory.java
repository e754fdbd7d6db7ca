package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import java.util.List;

/**
 * Kind 0 builds the flown holder, kind 1 the upcoming one. Both start at null.
 */
public final class LiveDataFactory extends q0.l.c.i implements q0.l.b.a<n0.o.q<List<FlightModel>>> {

    public static final LiveDataFactory FLOWN = new LiveDataFactory(0);
    public static final LiveDataFactory UPCOMING = new LiveDataFactory(1);

    public final int kind;

    @Override
    public final n0.o.q<List<FlightModel>> a() {
        switch (this.kind) {
            case 0: {
                final n0.o.q<List<FlightModel>> arg = new n0.o.q<>();
                arg.j(null);
                return arg;
            }
            case 1: {
                final n0.o.q<List<FlightModel>> arg1 = new n0.o.q<>();
                arg1.j(null);
                return arg1;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    public LiveDataFactory(int kind) {
        super(0);
        this.kind = kind;
    }
}
