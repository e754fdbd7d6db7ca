package app.managebooking;

/**
 * Each call creates a new status holder preset to 0.
 */
public final class IntLiveDataFactory extends q0.l.c.i implements q0.l.b.a<n0.o.q<Integer>> {

    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    @Override
    public n0.o.q<Integer> a() {
        n0.o.q<Integer> liveData = new n0.o.q<>();
        liveData.j(0);
        return liveData;
    }

    public IntLiveDataFactory() {
        super(0);
    }
}
