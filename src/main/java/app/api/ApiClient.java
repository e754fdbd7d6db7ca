/*
 * Singleton gateway to the remote API. The constructor checks the base URL, builds an OkHttp
 * client and one Retrofit proxy of ApiService. Each public method validates its arguments, often
 * checks connectivity, then enqueues one call with a wrapper callback. createCallback wraps the
 * caller's three-argument function in ErrorHandlingCallback, which can raise an error dialog for
 * codes outside allowedCodesLazy; createSimpleCallback wraps it in ApiResponseCallback instead.
 * Retrofit runs these callbacks through a main-looper Handler. The offline path of most methods
 * ends in showNoInternet, which posts a toast to the current TrackedActivity.
 */
package app.api;


import android.content.Context;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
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
import app.core.Language;
import app.core.HomeSection;
import app.core.Prefs;
import app.session.AppContext;


import android.os.Handler;
import android.os.Looper;


import kotlin.LazyKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {

    /**
     * Created eagerly when the class loads, so the constructor's URL and interface checks run at
     * that point. An exception thrown there surfaces as an ExceptionInInitializerError on the
     * first use of ApiClient.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Computed on the first getValue call from AllowedCodesSupplier, giving [6001, 200, 6000].
     * ErrorHandlingCallback reads it for every response to decide whether to show the error
     * dialog.
     */
    public final Lazy allowedCodesLazy = LazyKt.lazy(AllowedCodesSupplier.INSTANCE);

    /**
     * Retrofit proxy assigned once in the constructor and shared by every endpoint method below.
     */
    public final ApiService service;

    /**
     * The server URL comes from the system property app.api.baseUrl; without it, the production
     * URL.
     */
    public static String baseUrl() {
        return System.getProperty("app.api.baseUrl", "https://api.rewards.example/");
    }

    /**
     * The steps run in a fixed order: build the OkHttp client, validate the base URL and the shape
     * of ApiService, then create the proxy. A bad configuration therefore throws before any
     * Retrofit object exists.
     */
    public ApiClient() {
        // The logging interceptor is configured but never added to the client
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        final AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor();
        // Every request passes through AuthHeaderInterceptor.
        // Both timeouts are 30 seconds.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        // Converter order matters because the first factory that accepts a type is used: scalars,
        // then Gson. Callbacks run on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final String baseUrl = baseUrl();
        final List<String> pathSegments = HttpUrl.get(baseUrl).pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // These two checks fail fast with explicit messages if ApiService stops being a plain
        // interface with no super-interfaces, before Retrofit.create is reached.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // create(ApiService.class) returns a dynamic proxy, and each proxy method builds a Call
        // that the endpoint methods enqueue.
        final Object proxy = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "retrofit.create(TSMApiService::class.java)");
        this.service = (ApiService) proxy;
    }

    /**
     * The filter is picked only from bit 2 of mask. Mask 2, which every caller in this class
     * passes, selects AlwaysFalseFilter, so ErrorHandlingCallback passes false as the first
     * callback argument for each server response.
     */
    public static ResponseCallback createCallback(ApiClient instance, Function3 received, Function1 errorFilter, int mask) {
        AlwaysFalseFilter filter = (mask & 2) != 0 ? AlwaysFalseFilter.INSTANCE : null;
        return new ErrorHandlingCallback(instance, filter, received);
    }

    public static final ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the same mask rule as createCallback, but selects NeverMatchFilter and builds an
     * ApiResponseCallback that is not given this ApiClient instance.
     */
    public static ResponseCallback createSimpleCallback(ApiClient instance, Function3 received, Function1 errorFilter, int mask) {
        NeverMatchFilter filter = (mask & 2) != 0 ? NeverMatchFilter.INSTANCE : null;
        return new ApiResponseCallback(filter, received);
    }

    /**
     * Sends code, lname and the language's value to the checkin endpoint. When offline it shows
     * the no-internet toast, and the callback is never invoked.
     */
    public final void fetchDistrict(String code, String lname, Language lang,
            Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(lname, "lname");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // getSystemService may return null or an unexpected type. The instanceof guard turns
        // either case into a null manager, which counts as offline.
        Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        // Because && binds tighter than ?:, this reads as (manager present and active network
        // present) ? isConnected() : false. The same test recurs in the methods below.
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? manager.getActiveNetworkInfo().isConnected() : false) {
            service.checkin(code, lname, lang.value).enqueue(createCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    /**
     * Sends only the language to getActiveRouteV2. When offline this method returns without a
     * toast and without calling back.
     */
    public final void fetchConfig(String lang, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? manager.getActiveNetworkInfo().isConnected() : false) {
            service.getActiveRouteV2(lang).enqueue(createCallback(this, callback, null, 2));
        }
    }

    /**
     * Reads booking fields from flightModel and the stored auth key from Prefs, then passes them
     * in the positional order getCompanion declares. Any reordering of the arguments must follow
     * that signature.
     */
    public final void fetchFlightBooking(String tokenProfile, long bookingID, FlightModel flightModel,
            Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(tokenProfile, "tokenProfile");
        Intrinsics.checkNotNullParameter(flightModel, "flightModel");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? manager.getActiveNetworkInfo().isConnected() : false) {
            ApiService service = this.service;
            String reserveNumber = flightModel.getReserveNumber();
            String authKey = Prefs.getAuthKey();
            String dateTimeBooking = flightModel.getDateTimeBooking();
            String flightNumber = flightModel.getFlightNumber();
            AirportDetail origin = flightModel.getOrigin();
            // A null origin or destination throws NullPointerException here, synchronously in the
            // caller, before anything is enqueued.
            Intrinsics.checkNotNull(origin);
            String airportCode = origin.getAirportCode();
            AirportDetail destination = flightModel.getDestination();
            Intrinsics.checkNotNull(destination);
            service.getCompanion(tokenProfile, bookingID, authKey, reserveNumber, dateTimeBooking, flightNumber,
                    airportCode, destination.getAirportCode(), flightModel.getDepartureDateTime())
                    .enqueue(createSimpleCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    /**
     * Derives the API language code from the stored locale and requests the splash page with it.
     * When offline it shows the no-internet toast.
     */
    public final void fetchLocalizedConfig(Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? manager.getActiveNetworkInfo().isConnected() : false) {
            ApiService service = this.service;
            String language = Prefs.getLanguage();
            // Map the stored locale to the language code the API expects
            String lang = "th";
            // Each hash test is paired with an equals check on one literal, so only "th", "zh_CN"
            // and "zh_TW" yield th, zh and tw. Null and every other value, for example "en_US",
            // end as en.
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
            service.getSplashPage(lang).enqueue(createSimpleCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    public final void registerDevice(String authorization, String firebaseToken, Language lang,
            Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // There is no connectivity check here, so the token is always enqueued. It is tagged with
        // the language value and the fixed platform string "android".
        service.insertToken(authorization, firebaseToken, lang.value, "android").enqueue(createSimpleCallback(this, callback, null, 2));
    }

    /**
     * fetchManageBooking and searchFlight call the same encodeFlightData endpoint and differ only
     * in the HomeSection value sent with data.
     */
    public final void fetchManageBooking(String data, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? manager.getActiveNetworkInfo().isConnected() : false) {
            service.encodeFlightData(data, HomeSection.ManageBooking.value).enqueue(createCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    public final void searchFlight(String data, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null
                : systemService);
        if (manager != null && manager.getActiveNetworkInfo() != null
                ? manager.getActiveNetworkInfo().isConnected() : false) {
            service.encodeFlightData(data, HomeSection.SearchFlight.value).enqueue(createCallback(this, callback, null, 2));
        } else {
            showNoInternet();
        }
    }

    /**
     * Returns Unit when a toast was posted or when any exception was swallowed. It returns null
     * when no TrackedActivity is current, and callers in this class ignore the value.
     */
    public final Unit showNoInternet() {
        Unit result;
        try {
            WeakReference<Activity> reference = ActivityHolder.currentActivity;
            result = null;
            Activity activity;
            if (reference != null) {
                activity = reference.get();
            } else {
                activity = null;
            }
            // Only a live TrackedActivity gets the toast. A cleared reference or another Activity
            // type leaves nothing shown.
            TrackedActivity current = (TrackedActivity) (!(activity instanceof TrackedActivity) ? null : activity);
            if (current != null) {
                // runOnUiThread lets this method be called from any thread, because
                // NoInternetToast builds the toast on the UI thread.
                current.runOnUiThread(new NoInternetToast(current));
                result = Unit.INSTANCE;
            }
        } catch (Exception e) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * There is no connectivity check, and page and perpage go to getNotificationList unvalidated.
     */
    public final void fetchMemberInfo(String authKey, String firebaseToken, int page, int perpage,
            Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(authKey, "authKey");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(callback, "callback");
        service.getNotificationList(authKey, firebaseToken, page, perpage).enqueue(createSimpleCallback(this, callback, null, 2));
    }

    /**
     * filterDestinationID and amount are the only reference parameters allowed to be null. Every
     * other reference argument is checked first.
     */
    public final void fetchPrivileges(String token, String privilegeType, Integer filterDestinationID, String amount,
            String page, String perpage, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(privilegeType, "privilegeType");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(perpage, "perpage");
        Intrinsics.checkNotNullParameter(callback, "callback");
        service.getPrivilegeList(token, privilegeType, filterDestinationID, amount, page, perpage)
                .enqueue(createCallback(this, callback, null, 2));
    }

    /**
     * Every string argument is checked for null before getNearby is enqueued, so a missing
     * coordinate throws in the caller instead of reaching the server.
     */
    public final void fetchNearbyDestinations(String authKey, String privilegeType, String destinationID,
            String destination_lat, String destination_long, String page, String perpage,
            Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(authKey, "authKey");
        Intrinsics.checkNotNullParameter(privilegeType, "privilegeType");
        Intrinsics.checkNotNullParameter(destinationID, "destinationID");
        Intrinsics.checkNotNullParameter(destination_lat, "destination_lat");
        Intrinsics.checkNotNullParameter(destination_long, "destination_long");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(perpage, "perpage");
        Intrinsics.checkNotNullParameter(callback, "callback");
        service.getNearby(authKey, privilegeType, destinationID, destination_lat, destination_long, page, perpage)
                .enqueue(createCallback(this, callback, null, 2));
    }

    /**
     * Marks a notification as read through the dialog-raising ErrorHandlingCallback path, so an
     * unexpected code shows the error dialog.
     */
    public final void markNotificationRead(String authKey, int notiId, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        Intrinsics.checkNotNullParameter(authKey, "authKey");
        Intrinsics.checkNotNullParameter(callback, "callback");
        service.updateNotificationRead(authKey, notiId).enqueue(createCallback(this, callback, null, 2));
    }

    /**
     * Shorthand that fixes mask 2, the only mask used in this class.
     */
    public final ResponseCallback createCallback(Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        return createCallback(this, callback, null, 2);
    }

    public final ResponseCallback createSimpleCallback(Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        return createSimpleCallback(this, callback, null, 2);
    }

    /**
     * The device sent with the login is this install's push token.
     */
    public final void login(String email, String password, String lang, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        // The push token is read from Prefs at call time, so the stored value at that moment is
        // sent. No connectivity or null checks run before enqueue.
        service.login(email, password, lang, Prefs.getFirebaseToken()).enqueue(createCallback(callback));
    }

    // Register page
    public final void register(Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        service.register().enqueue(createCallback(callback));
    }

    // Forgot-password page
    public final void forgotPassword(Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        service.forgotPassword().enqueue(createCallback(callback));
    }

    public final void logout(String token, int tokenReference, Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        // Uses the simple wrapper, so the logout response goes through ApiResponseCallback rather
        // than the dialog-raising ErrorHandlingCallback.
        service.removeToken(token, tokenReference).enqueue(createSimpleCallback(callback));
    }

    public final void getStaticLink(Function3<? super Boolean, ? super Integer, ? super String, ?> callback) {
        service.getStaticsLink().enqueue(createCallback(callback));
    }
}
