package app.api;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.AirportDetail;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.base.TrackedActivity;
import app.core.ActivityHolder;
import app.core.AppLanguage;
import app.core.HomeSection;
import app.core.Prefs;
import app.session.AppContext;

import q0.l.b.q;

import u0.t;
import u0.x;

import x0.l;
import x0.o;
import x0.p;
import x0.r;
import x0.s.b.k;

/**
 * Singleton wrapper around ApiService. INSTANCE is built when the class loads, so a bad base URL
 * or a failed interface check throws at that point.
 */
public final class ApiClient {

    public static final ApiClient UNSET = null;

    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Codes that ErrorHandlingCallback accepts without showing an error dialog, supplied by
     * AllowedCodesSupplier.
     */
    public final q0.a allowedCodes$delegate = s.h.b.b.d0.d.T(AllowedCodesSupplier.INSTANCE);

    public final ApiService service;

    public ApiClient() {
        // The logging interceptor is configured but never added to the client
        new u0.k0.a().b = u0.k0.a.a.BASIC;
        final x.b clientBuilder = new x.b();
        final AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor();
        // Every request passes through AuthHeaderInterceptor.
        clientBuilder.d.add(interceptor);
        // Both timeouts are 30 seconds.
        clientBuilder.s = u0.j0.c.d("timeout", 30L, TimeUnit.SECONDS);
        clientBuilder.t = u0.j0.c.d("timeout", 30L, TimeUnit.SECONDS);
        final x client = new x(clientBuilder);
        final l platform = l.a;

        final ArrayList converterFactories = new ArrayList<>();
        final ArrayList callAdapterFactories = new ArrayList<>();
        // Converter order matters because the first factory that accepts a type is used: this one,
        // then scalars, then Gson.
        converterFactories.add(new x0.a());

        r.b("https://api.rewards.example/", "baseUrl == null");
        final t.a urlBuilder = new t.a();
        t baseUrl;
        // A base URL that fails to parse leaves baseUrl null, which throws below.
        if (urlBuilder.d(null, "https://api.rewards.example/") == t.a.a.SUCCESS) {
            baseUrl = urlBuilder.a();
        } else {
            baseUrl = null;
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: https://api.rewards.example/");
        }
        r.b(baseUrl, "baseUrl == null");
        final List<String> pathSegments = baseUrl.f;
        // Endpoint paths resolve against the base, so it must end in '/'. Then the last path
        // segment is empty, while a base ending in '/v1' has 'v1' there and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        final k scalarsFactory = new k();
        r.b(scalarsFactory, "factory == null");
        converterFactories.add(scalarsFactory);

        s.h.e.e gson = new s.h.e.e();
        x0.s.a.a gsonFactory = new x0.s.a.a(gson);
        r.b(gsonFactory, "factory == null");
        converterFactories.add(gsonFactory);

        r.b(client, "client == null");
        r.b(client, "factory == null");
        final Executor executor = platform.b();
        final ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        // The platform adapter goes last, after the custom factories, and this list is empty.
        adapterFactories.add(platform.a(executor));

        final ArrayList allConverterFactories = new ArrayList<>(converterFactories);
        final p retrofit = new p(client, baseUrl, allConverterFactories, adapterFactories, executor, false);
        // ApiService must be a plain interface with no super-interfaces, or construction throws.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        if (retrofit.f) {
            final l currentPlatform = l.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!currentPlatform.d(method)) {
                    retrofit.b(method);
                }
            }
        }

        // Calls on service are dispatched by the proxy's handler, which is built from retrofit.
        final Object proxy = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new o(retrofit, ApiService.class));
        q0.l.c.h.c(proxy, "retrofit.create(TSMApiService::class.java)");
        this.service = (ApiService) proxy;
    }

    /**
     * Bit 2 of mask selects AlwaysFalseFilter; otherwise the filter is null. Every caller here
     * passes 2.
     */
    public static ResponseCallback createCallback(ApiClient instance, q received, q0.l.b.l errorFilter, int mask) {
        AlwaysFalseFilter filter = (mask & 2) != 0 ? AlwaysFalseFilter.INSTANCE : null;
        return new ErrorHandlingCallback(instance, filter, received);
    }

    public static final ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Same mask rule, but the response goes to ApiResponseCallback with NeverMatchFilter instead
     * of ErrorHandlingCallback.
     */
    public static ResponseCallback createSimpleCallback(ApiClient instance, q received, q0.l.b.l errorFilter, int mask) {
        NeverMatchFilter filter = (mask & 2) != 0 ? NeverMatchFilter.INSTANCE : null;
        return new ApiResponseCallback(filter, received);
    }

    /**
     * The request is sent only when an active network is reported. Offline, showNoInternet runs
     * and callback is never called.
     */
    public final void fetchDistrict(String code, String lname, AppLanguage lang,
            q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(code, "code");
        q0.l.c.h.d(lname, "lname");
        q0.l.c.h.d(lang, "lang");
        q0.l.c.h.d(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!") : false) {
            service.checkin(code, lname, lang.value).F(createCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    /**
     * Unlike the other connectivity-checked fetchers, offline does nothing here: no toast and no
     * callback.
     */
    public final void fetchConfig(String lang, q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(lang, "lang");
        q0.l.c.h.d(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!") : false) {
            service.getActiveRouteV2(lang).F(createCallback(this, callback, null, 2));
        }
    }

    /**
     * Combines flightModel fields with the stored auth key. Origin and destination are
     * dereferenced, so both must be present.
     */
    public final void fetchFlightBooking(String tokenProfile, long bookingID, FlightModel flightModel,
            q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(tokenProfile, "tokenProfile");
        q0.l.c.h.d(flightModel, "flightModel");
        q0.l.c.h.d(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!") : false) {
            ApiService service = this.service;
            String reserveNumber = flightModel.getReserveNumber();
            String authKey = Prefs.getAuthKey();
            String dateTimeBooking = flightModel.getDateTimeBooking();
            String flightNumber = flightModel.getFlightNumber();
            AirportDetail origin = flightModel.getOrigin();
            q0.l.c.h.b(origin);
            String airportCode = origin.getAirportCode();
            AirportDetail destination = flightModel.getDestination();
            q0.l.c.h.b(destination);
            service.getCompanion(tokenProfile, bookingID, authKey, reserveNumber, dateTimeBooking, flightNumber,
                    airportCode, destination.getAirportCode(), flightModel.getDepartureDateTime())
                    .F(createSimpleCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    public final void fetchLocalizedConfig(q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!") : false) {
            ApiService service = this.service;
            String language = Prefs.getLanguage();
            // Map the stored locale to the language code the API expects
            String lang = "th";
            // Each hash test is confirmed with equals, so only exactly "th", "zh_CN" and "zh_TW"
            // map to th, zh and tw. Null or any other value gives en.
            if (language != null) {
                int hashCode = language.hashCode();
                if (hashCode != 3700) {
                    if (hashCode != 115861276) {
                        if (hashCode == 115861812 && language.equals("zh_TW")) {
                            lang = "tw";
                        } else {
                            lang = "en";
                        }
                    } else if (language.equals("zh_CN")) {
                        lang = "zh";
                    } else {
                        lang = "en";
                    }
                } else if (!language.equals("th")) {
                    lang = "en";
                }
            } else {
                lang = "en";
            }
            service.getSplashPage(lang).F(createSimpleCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    /**
     * There is no connectivity check, so registration is sent even when offline, and the platform
     * is always "android".
     */
    public final void registerDevice(String authorization, String firebaseToken, AppLanguage lang,
            q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(authorization, "authorization");
        q0.l.c.h.d(firebaseToken, "firebaseToken");
        q0.l.c.h.d(lang, "lang");
        q0.l.c.h.d(callback, "callback");
        service.insertToken(authorization, firebaseToken, lang.value, "android").F(createSimpleCallback(this, callback, null, 2));
    }

    public final void fetchManageBooking(String data, q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(data, "data");
        q0.l.c.h.d(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!") : false) {
            // Same endpoint as searchFlight; only the HomeSection value differs.
            service.encodeFlightData(data, HomeSection.ManageBooking.value).F(createCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    public final void searchFlight(String data, q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(data, "data");
        q0.l.c.h.d(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? s.c.a.a.a.A(manager, "connectivityManager.activeNetworkInfo!!") : false) {
            service.encodeFlightData(data, HomeSection.SearchFlight.value).F(createCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    /**
     * Returns null when no TrackedActivity is current, and then nothing is shown. The toast is
     * posted with runOnUiThread, so this can be called off the main thread. Exceptions are
     * swallowed.
     */
    public final q0.h showNoInternet() {
        q0.h result;
        try {
            WeakReference<Activity> reference = ActivityHolder.currentActivity;
            result = null;
            Activity activity;
            if (reference != null) {
                activity = reference.get();
            } else {
                activity = null;
            }
            TrackedActivity current = (TrackedActivity) (!(activity instanceof TrackedActivity) ? null : activity);
            if (current != null) {
                current.runOnUiThread(new NoInternetToast(current));
                result = q0.h.a;
            }
        } catch (Exception e) {
            result = q0.h.a;
        }
        return result;
    }

    /**
     * Calls getNotificationList. Like the methods below, it skips the connectivity check and sends
     * page and perpage as given.
     */
    public final void fetchMemberInfo(String authKey, String firebaseToken, int page, int perpage,
            q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(authKey, "authKey");
        q0.l.c.h.d(firebaseToken, "firebaseToken");
        q0.l.c.h.d(callback, "callback");
        service.getNotificationList(authKey, firebaseToken, page, perpage).F(createSimpleCallback(this, callback, null, 2));
    }

    public final void fetchPrivileges(String token, String privilegeType, Integer filterDestinationID, String amount,
            String page, String perpage, q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(token, "token");
        q0.l.c.h.d(privilegeType, "privilegeType");
        q0.l.c.h.d(page, "page");
        q0.l.c.h.d(perpage, "perpage");
        q0.l.c.h.d(callback, "callback");
        service.getPrivilegeList(token, privilegeType, filterDestinationID, amount, page, perpage)
                .F(createCallback(this, callback, null, 2));
    }

    /**
     * All seven strings are sent to getNearby unchanged.
     */
    public final void fetchNearbyDestinations(String authKey, String privilegeType, String destinationID,
            String destination_lat, String destination_long, String page, String perpage,
            q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(authKey, "authKey");
        q0.l.c.h.d(privilegeType, "privilegeType");
        q0.l.c.h.d(destinationID, "destinationID");
        q0.l.c.h.d(destination_lat, "destination_lat");
        q0.l.c.h.d(destination_long, "destination_long");
        q0.l.c.h.d(page, "page");
        q0.l.c.h.d(perpage, "perpage");
        q0.l.c.h.d(callback, "callback");
        service.getNearby(authKey, privilegeType, destinationID, destination_lat, destination_long, page, perpage)
                .F(createCallback(this, callback, null, 2));
    }

    /**
     * Calls updateNotificationRead with notiId, with no connectivity check.
     */
    public final void fetchOrderDetail(String authKey, int notiId, q<? super Boolean, ? super Integer, ? super String, q0.h> callback) {
        q0.l.c.h.d(authKey, "authKey");
        q0.l.c.h.d(callback, "callback");
        service.updateNotificationRead(authKey, notiId).F(createCallback(this, callback, null, 2));
    }
}
