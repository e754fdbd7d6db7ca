package app.privilege.list;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.location.LocationRequest;


public final class DefaultLocationRequestFactory extends Lambda<LocationRequest> implements Function0<LocationRequest> {
    public static final DefaultLocationRequestFactory INSTANCE = new DefaultLocationRequestFactory();

    public DefaultLocationRequestFactory() {
        super(0);
    }

    @Override
    public LocationRequest invoke() {
        // High accuracy, 10 s interval, 5 m smallest displacement
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        long interval = 10000;
        if (interval < 0L) {
            throw new IllegalArgumentException("invalid interval: 10000");
        }
        request.setInterval(interval);
        // The fastest interval follows the interval unless it was set explicitly
        if (request.getFastestInterval() == request.getInterval()) {
            double millis = interval;
            request.setFastestInterval((long) (millis / 6.0));
        }
        request.setSmallestDisplacement(5.0F);
        return request;
    }
}
