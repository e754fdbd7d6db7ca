/*
 * Loads the home screen's promotional offers and holds the selected origin station for observers.
 * fetchHomeOffers records the load time in Prefs, picks an API language from the stored locale and
 * enqueues getOffer with a local callback. On a successful, non-empty response, that callback
 * marks every offer as CardType.SUCCESS and posts the list into the offers holder. Both holders
 * are created lazily by their provider objects on first access, so the offers holder starts with
 * an empty list and the stations holder with the default station.
 */
package app.home;


import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.modules.promotion.CardType;
import com.valteno.thaismile.repository.model.AvailableStation;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import app.base.BooleanViewModel;
import app.core.Prefs;
import app.sort.SuccessCodes;
import kotlin.LazyKt;


public final class HomeViewModel extends BooleanViewModel {

    /**
     * Built by StationsLiveDataProvider on the first getValue. That first access calls setValue on
     * the holder, so it has to happen on the main thread.
     */
    public final Lazy stationsLiveDataLazy = LazyKt.lazy(StationsLiveDataProvider.INSTANCE);
    public final Lazy offersLiveDataLazy = LazyKt.lazy(OffersLiveDataProvider.INSTANCE);

    public final void fetchHomeOffers() {
        Long time = Long.valueOf(System.currentTimeMillis());
        // The timestamp is written before the request is sent, so it marks the last attempt, not
        // the last success.
        Prefs.editor.putLong("LOCAL.CONSTANT.VARIABLE.HOME_LASTED_LOAD",
                time != null ? time.longValue() : System.currentTimeMillis()).apply();

        final class HomeOffersCallback extends Lambda implements Function3 {

            @Override
            public Object invoke(Object errorArg, Object codeArg, Object resultArg) {
                final boolean isError = (boolean) errorArg;
                final int code = (int) codeArg;
                final String result = (String) resultArg;

                Intrinsics.checkNotNullParameter(result, "result");

                // Failed calls, codes outside SUCCESS_CODES and empty lists post nothing, so
                // observers keep whatever list they already had.
                if (!isError && SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code))) {
                    List<HomeOfferModel> offers = (List<HomeOfferModel>) new Gson().fromJson(result, new HomeOfferListTypeToken().getType());
                    if (!offers.isEmpty()) {
                        int index = 0;
                        for (Object offerObj : offers) {
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            HomeOfferModel offer = (HomeOfferModel) offerObj;
                            // Each offer's card type is overwritten in place before the list is
                            // posted.
                            offer.setCardType(CardType.SUCCESS);
                            index++;
                        }

                        ((MutableLiveData) HomeViewModel.this.offersLiveDataLazy.getValue()).postValue(offers);
                    }
                }
                return Unit.INSTANCE;
            }

            public HomeOffersCallback() {
                super(3);
            }
        }

        HomeOffersCallback callback = new HomeOffersCallback();
        ApiClient instance = ApiClient.INSTANCE;
        if (instance == null) {
            throw null;
        }

        Intrinsics.checkNotNullParameter(callback, "callback");

        ApiService service = instance.service;
        String language = Prefs.getLanguage();
        // Map the stored locale to the language code the offer API expects.
        String lang = ("th");
        if (language != null) {
            // Switching on hashCode narrows the candidates, and each equals check confirms the
            // match. A string that shares a hash but differs also falls to en. Example: th stays
            // th, zh_CN gives zh, zh_TW gives tw, and any other locale such as ja gives en.
            switch (language.hashCode()) {
                case 3700:
                    if (!language.equals("th")) {
                        lang = ("en");
                        break;
                    }
                    break;
                case 115861276:
                    if (language.equals("zh_CN")) {
                        lang = ("zh");
                        break;
                    } else {
                        lang = ("en");
                        break;
                    }
                case 115861812:
                    if (language.equals("zh_TW")) {
                        lang = ("tw");
                        break;
                    } else {
                        lang = ("en");
                        break;
                    }
                default:
                    lang = ("en");
                    break;
            }
        } else {
            // No stored locale also means English.
            lang = ("en");
        }
        // The response reaches HomeOffersCallback through the wrapper built by
        // createSimpleCallback.
        service.getOffer(lang)
                .enqueue(ApiClient.createSimpleCallback(instance, callback, null, 2));
    }

    /**
     * Returns the same holder as offersLiveDataLazy; the first call creates it seeded with an
     * empty list.
     */
    public final MutableLiveData getOffersLiveData() {
        return (MutableLiveData) offersLiveDataLazy.getValue();
    }

    /**
     * Returns the holder in stationsLiveDataLazy. OriginStationObserver passes it to
     * AppUtils.selectDefaultStation.
     */
    public final MutableLiveData<AvailableStation> getStations() {
        return (MutableLiveData) this.stationsLiveDataLazy.getValue();
    }

}
