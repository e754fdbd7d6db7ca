/*
 * Fetches the stored user's bookings and publishes them as two lists, upcoming and flown, through
 * lazily created LiveData. loadBookings reads the user id, token and language from Prefs, checks
 * connectivity, and queues the request with a callback that decodes the reply and posts both
 * lists. The constructor starts the load itself, so a new instance begins fetching at once. The
 * static getters force each Lazy and cast its value to MutableLiveData.
 */
package app.managebooking;


import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;

import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.ManageBookingModelResponse;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import app.base.BooleanViewModel;
import app.core.Language;
import app.core.Prefs;
import app.session.AppContext;
import app.sort.SuccessCodes;
import kotlin.LazyKt;

public final class FlightListViewModel extends BooleanViewModel {

    public final Lazy upcomingLiveData;
    public final Lazy flownLiveData;

    @SuppressLint("all")
    public final void loadBookings() {
        // Only a non-numeric id falls back to 0 through the catch; a null id makes checkNotNull
        // throw NullPointerException, which is not caught here.
        long user_id;
        try {
            String id = Prefs.getUserId();
            Intrinsics.checkNotNull(id);
            user_id = Long.parseLong(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            user_id = 0L;
        }

        final ApiClient api = ApiClient.INSTANCE;

        String token = Prefs.getToken();
        Intrinsics.checkNotNull(token);

        // Runs when the request finishes. On a transport error it posts nothing, so observers keep
        // their previous value. On a non-success code it posts null to both lists, and otherwise
        // it posts the decoded lists.
        final class BookingsCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

            BookingsCallback() {
                super(3);
            }

            @Override
            public Unit invoke(Boolean t, Integer code, String result) {
                boolean error = t;
                int c = code;
                String r = result;

                if (!error) {
                    if (SuccessCodes.SUCCESS_CODES.contains(c)) {

                        ManageBookingModelResponse data = (ManageBookingModelResponse) new Gson()
                                .fromJson(r, new ManageBookingResponseType().getType());
                        Intrinsics.checkNotNull(data);

                        List<FlightModel> flownList = data.getFlownList();
                        List<FlightModel> upcomingList = data.getUpcomingList();

                        // postValue hands the value over to the main thread, so it can be called
                        // whatever thread the callback runs on.
                        getUpcomingLiveData(FlightListViewModel.this).postValue(upcomingList);
                        getFlownLiveData(FlightListViewModel.this).postValue(flownList);
                    } else {

                        getUpcomingLiveData(FlightListViewModel.this).postValue(null);
                        getFlownLiveData(FlightListViewModel.this).postValue(null);
                    }
                }

                return Unit.INSTANCE;
            }
        }

        BookingsCallback callback = new BookingsCallback();

        // English is the fallback for any stored language that is not matched below.
        Language lang = Language.English;

        String language = Prefs.getLanguage();

        Intrinsics.checkNotNull(language);
        // Switching on hashCode and then checking equals matches whole strings. "th", "zh_CN" and
        // "zh_TW" select Thai and the two Chinese forms, while "en" or any other value keeps
        // English.
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    break;
                }
                break;
            case 3700:
                if (language.equals("th")) {
                    lang = Language.Thai;
                    break;
                }
                break;
            case 115861276:
                if (language.equals("zh_CN")) {
                    lang = Language.SimplifiedChinese;
                    break;
                }
                break;
            case 115861812:
                if (language.equals("zh_TW")) {
                    lang = Language.TraditionalChinese;
                    break;
                }
                break;
        }

        // No request is sent, and the no-internet message is shown instead, in each of three
        // cases: there is no ConnectivityManager, there is no active network, or the active
        // network is not connected.
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager cm = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
        if (cm != null) {
            if (null != cm.getActiveNetworkInfo()) {
                if (cm.getActiveNetworkInfo().isConnected()) {

                    ApiService.getBookingWithDefaults(api.service, token, user_id, null, lang.code, 4, null)
                            .enqueue(ApiClient.createCallback(api, callback, null, 2));
                } else {

                    api.showNoInternet();
                }

            } else {

                api.showNoInternet();
            }
        } else {

            api.showNoInternet();
        }
    }

    public static final MutableLiveData getFlownLiveData(FlightListViewModel viewModel) {
        // The first call on either getter runs the matching LiveDataFactory and creates the
        // LiveData; later calls return that same instance.
        return (MutableLiveData) viewModel.flownLiveData.getValue();
    }

    public static final MutableLiveData getUpcomingLiveData(FlightListViewModel viewModel) {
        return (MutableLiveData) viewModel.upcomingLiveData.getValue();
    }

    public FlightListViewModel() {
        this.loadBookings();

        this.upcomingLiveData = LazyKt.lazy(LiveDataFactory.UPCOMING);
        this.flownLiveData = LazyKt.lazy(LiveDataFactory.FLOWN);
    }
}
