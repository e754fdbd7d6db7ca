package app.privilege.list;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;
import java.util.concurrent.Executor;

import n0.b.k.AppCompatActivity;
import q0.Lazy;
import q0.l.b.Function0;
import q0.l.b.Function1;
import q0.l.c.Lambda;
import s.h.b.a.d.m.k.a0;
import s.h.b.a.d.m.k.l0;
import s.h.b.a.d.m.k.z;
import s.h.b.a.d.n.b0;
import s.h.b.a.d.n.c0;
import s.h.b.a.h.h.y;
import s.h.b.a.i.LocationCallback;

public final class LocationTracker<T extends AppCompatActivity> {
    public final T activity;
    public final Function0<Object> onPermissionDenied;
    public final Function0<Object> onRequestStart;
    public final Function0<Object> onRequestEnd;
    public final Function1<Location, Object> onLocation;
    public final LocationCallback locationCallback;

    public final Lazy locationClientLazy = s.h.b.b.d0.d.T(new LocationTracker.LocationClientSupplier());
    public final Lazy locationRequestLazy = s.h.b.b.d0.d.T(DefaultLocationRequestFactory.INSTANCE);
    public final Lazy locationRequestHolderLazy = s.h.b.b.d0.d.T(new LocationTracker.LocationRequestHolderSupplier());

    public LocationTracker(T activity, Function0<? extends Object> onDenied, Function0<? extends Object> onDenied2, Function0<? extends Object> onRequestStart, Function0<? extends Object> onRequestEnd, Function1<? super Location, ? extends Object> onLocation) {
        super();

        this.activity = activity;
        this.onPermissionDenied = (Function0<Object>) onDenied2;
        this.onRequestStart = (Function0<Object>) onRequestStart;
        this.onRequestEnd = (Function0<Object>) onRequestEnd;
        this.onLocation = (Function1<Location, Object>) onLocation;

        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result != null) {
                    Function1<Location, Object> safeResultLocationCb = LocationTracker.this.onLocation;
                    if (safeResultLocationCb != null) {
                        // Last location of the result, or null when it holds none
                        int size = result.e.size();
                        Location location;
                        if (size == 0) {
                            location = null;
                        } else {
                            List<Location> locations = result.e;
                            location = locations.get(size - 1);
                        }
                        safeResultLocationCb.invoke(location);
                    }
                }

            }
        };
    }

    @SuppressLint({"MissingPermission"})
    public final void requestLocationUpdates() {
        Function0<Object> onStart = this.onRequestStart;
        if (onStart != null) {
            onStart.invoke();
        }

        s.h.b.a.i.a locationClient = (s.h.b.a.i.a) this.locationClientLazy.getValue();
        LocationRequest locationRequest = (LocationRequest) this.locationRequestLazy.getValue();
        LocationCallback locationCallback = this.locationCallback;
        Looper looper = Looper.myLooper();

        // Register the callback for location updates on the current looper
        s.h.b.a.h.h.t request = new s.h.b.a.h.h.t(locationRequest, s.h.b.a.h.h.t.l, null, false, false, false, null);
        if (looper == null) {
            n0.y.u.s(Looper.myLooper() != null,
                    "Can't create handler inside thread that has not called Looper.prepare()");
            looper = Looper.myLooper();
        }
        String simpleName = LocationCallback.class.getSimpleName();
        n0.y.u.o(locationCallback, "Listener must not be null");
        n0.y.u.o(looper, "Looper must not be null");
        n0.y.u.o(simpleName, "Listener type must not be null");
        s.h.b.a.d.m.k.i holder = new s.h.b.a.d.m.k.i<>(looper, locationCallback, simpleName);
        s.h.b.a.d.m.k.j registerMethod = new s.h.b.a.i.v(holder, request, holder);
        s.h.b.a.d.m.k.k unregisterMethod = new s.h.b.a.i.w(locationClient, holder.c);
        n0.y.u.q(registerMethod);
        n0.y.u.q(unregisterMethod);
        n0.y.u.o(registerMethod.a.c, "Listener has already been released.");
        n0.y.u.o(unregisterMethod.a, "Listener has already been released.");
        n0.y.u.i(registerMethod.a.c.equals(unregisterMethod.a),
                "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
        s.h.b.a.d.m.k.e apiManager = locationClient.h;
        s.h.b.a.l.h<Void> taskSource = new s.h.b.a.l.h<>();
        l0 registration = new l0(new a0(registerMethod, unregisterMethod), taskSource);
        Handler handler = apiManager.m;
        handler.sendMessage(handler.obtainMessage(8, new z(registration, apiManager.h.get(), locationClient)));
    }

    public final void requestPermission() {
        Dexter.withActivity(this.activity).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Function0<Object> onDenied = LocationTracker.this.onPermissionDenied;
                if (onDenied != null) {
                    onDenied.invoke();
                }
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // Check the location settings; the result goes to SettingsResultListener
                LocationTracker<T> tracker = LocationTracker.this;
                s.h.b.a.d.m.c settingsClient = s.h.b.a.i.c.b(tracker.activity);
                s.h.b.a.i.d.a builder = (s.h.b.a.i.d.a) tracker.locationRequestHolderLazy.getValue();
                s.h.b.a.i.d settingsRequest = new s.h.b.a.i.d(builder.a, builder.b, builder.c, null);
                s.h.b.a.d.m.d apiClient = settingsClient.g;
                s.h.b.a.d.m.e pendingResult = apiClient.a(new y(apiClient, settingsRequest));
                s.h.b.a.i.e settingsResponse = new s.h.b.a.i.e();
                c0 converter = new c0(settingsResponse);
                s.h.b.a.d.n.p.b statusConverter = s.h.b.a.d.n.p.a;
                s.h.b.a.l.h taskSource = new s.h.b.a.l.h<>();
                pendingResult.a(new b0(pendingResult, taskSource, converter, statusConverter));
                s.h.b.a.l.b0 task = taskSource.a;
                SettingsResultListener listener = new SettingsResultListener<>(tracker, task);
                Executor executor = s.h.b.a.l.i.a;
                task.b.b(new s.h.b.a.l.q<>(executor, listener));
                task.k();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();

    }

    private final class LocationRequestHolderSupplier extends Lambda implements Function0<s.h.b.a.i.d.a> {
        LocationRequestHolderSupplier() {
            super(0);
        }

        @Override
        public s.h.b.a.i.d.a invoke() {
            s.h.b.a.i.d.a builder = new s.h.b.a.i.d.a();
            LocationRequest request = (LocationRequest) LocationTracker.this.locationRequestLazy.getValue();
            if (request != null) {
                builder.a.add(request);
            }
            return builder;
        }
    }

    private final class LocationClientSupplier extends Lambda implements Function0<s.h.b.a.i.a> {
        LocationClientSupplier() {
            super(0);
        }

        @Override
        public s.h.b.a.i.a invoke() {
            return s.h.b.a.i.c.a(LocationTracker.this.activity);
        }
    }
}
