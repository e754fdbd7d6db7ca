package app.privilege.list;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;


import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import kotlin.LazyKt;
import androidx.appcompat.app.AppCompatActivity;

public final class LocationTracker<T extends AppCompatActivity> {
    public final T activity;
    public final Function0<Object> onPermissionDenied;
    public final Function0<Object> onRequestStart;
    public final Function0<Object> onRequestEnd;
    public final Function1<Location, Object> onLocation;
    public final LocationCallback locationCallback;

    public final Lazy locationClientLazy = LazyKt.lazy(new LocationTracker.LocationClientSupplier());
    public final Lazy locationRequestLazy = LazyKt.lazy(DefaultLocationRequestFactory.INSTANCE);
    public final Lazy locationRequestHolderLazy = LazyKt.lazy(new LocationTracker.LocationRequestHolderSupplier());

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
                        int size = result.getLocations().size();
                        Location location;
                        if (size == 0) {
                            location = null;
                        } else {
                            location = result.getLocations().get(size - 1);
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

        FusedLocationProviderClient locationClient = (FusedLocationProviderClient) this.locationClientLazy.getValue();
        LocationRequest locationRequest = (LocationRequest) this.locationRequestLazy.getValue();
        locationClient.requestLocationUpdates(locationRequest, this.locationCallback, Looper.myLooper());
    }

    /** Starts a load from scratch: asks for the location permission, then for the location. */
    public final void load() {
        requestPermission();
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
                LocationSettingsRequest.Builder builder = (LocationSettingsRequest.Builder) tracker.locationRequestHolderLazy.getValue();
                Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(tracker.activity).checkLocationSettings(builder.build());
                task.addOnCompleteListener(new LocationResolveListener<>(tracker, task));
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();

    }

    private final class LocationRequestHolderSupplier extends Lambda<LocationSettingsRequest.Builder> implements Function0<LocationSettingsRequest.Builder> {
        LocationRequestHolderSupplier() {
            super(0);
        }

        @Override
        public LocationSettingsRequest.Builder invoke() {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            LocationRequest request = (LocationRequest) LocationTracker.this.locationRequestLazy.getValue();
            if (request != null) {
                builder.addLocationRequest(request);
            }
            return builder;
        }
    }

    private final class LocationClientSupplier extends Lambda<FusedLocationProviderClient> implements Function0<FusedLocationProviderClient> {
        LocationClientSupplier() {
            super(0);
        }

        @Override
        public FusedLocationProviderClient invoke() {
            return LocationServices.getFusedLocationProviderClient(LocationTracker.this.activity);
        }
    }
}
