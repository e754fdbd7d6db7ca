package app.privilege.list;

import com.google.android.gms.location.LocationRequest;

import q0.l.b.Function0;
import q0.l.c.Lambda;

public final class DefaultLocationRequestFactory extends Lambda implements Function0<LocationRequest> {
    public static final DefaultLocationRequestFactory INSTANCE = new DefaultLocationRequestFactory();

    public DefaultLocationRequestFactory() {
        super(0);
    }

    @Override
    public LocationRequest invoke() {
        // High accuracy, 10 s interval, 5 m smallest displacement
        LocationRequest request = new LocationRequest();
        request.e = 100;
        long interval = 10000;
        if (interval < 0L) {
            throw new IllegalArgumentException("invalid interval: 10000");
        }
        request.f = interval;
        // The fastest interval follows the interval unless it was set explicitly
        if (!request.h) {
            double millis = interval;
            request.g = (long) (millis / 6.0);
        }
        request.k = 5.0F;
        return request;
    }
}
