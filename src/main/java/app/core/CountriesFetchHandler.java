/*
 * Handles a country-list response as a Kotlin three-argument function of error flag, status code
 * and body. A success code or 2100 parses the body into AppUtils.countries and stamps each station
 * with its country's code. Afterwards AppUtils picks a default station into the given LiveData.
 * Loading and error flags are shared static state in AppUtils.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.AvailableStation;
import com.valteno.thaismile.repository.model.CountryModel;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedList;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountriesFetchHandler extends Lambda implements Function3 {
   public final MutableLiveData callback;

   @Override
   public Unit invoke(Object error, Object statusCode, Object result) {
      // The arguments must be a Boolean, a Number and a String; other types throw
      // ClassCastException, and a null flag fails on unboxing.
      boolean isError = (Boolean) error;
      int code = ((Number) statusCode).intValue();
      String json = (String) result;
      AppUtils.isLoading = false;
      if (isError) {
         AppUtils.isLoading = false;
         AppUtils.hasError = true;
      } else if (!Intrinsics.areEqual(json, "null")) {
         if (SuccessCodes.SUCCESS_CODES.contains(code)) {
            AppUtils.hasError = false;
            Gson gson = new Gson();
            Type listType = new CountryListTypeToken().getType();
            // Emptying first means the old list is already gone if Gson throws on the body.
            AppUtils.countries.clear();
            Object countries = gson.fromJson(json, listType);
            AppUtils.setCountries((LinkedList) countries);
            for (CountryModel country : AppUtils.countries) {
               Iterator<AvailableStation> iterator = country.getAvailableStation().iterator();
               while (iterator.hasNext()) {
                  // Each station gets its parent's code, so a station under a country with code TH
                  // carries TH after this loop.
                  iterator.next().setCountryCode(country.getCountryCode());
               }
            }
         } else if (code == 2100) {
            Gson gson = new Gson();
            Type listType = new CountryListTypeToken().getType();
            Object countries = gson.fromJson(json, listType);
            AppUtils.setCountries((LinkedList) countries);
            for (CountryModel country : AppUtils.countries) {
               Iterator<AvailableStation> iterator = country.getAvailableStation().iterator();
               while (iterator.hasNext()) {
                  iterator.next().setCountryCode(country.getCountryCode());
               }
            }
         }

         MutableLiveData callback = this.callback;
         // This runs for any non-error body that is not the text null, including status codes that
         // loaded nothing.
         if (callback != null) {
            AppUtils.selectDefaultStation(callback);
         }
      }

      return Unit.INSTANCE;
   }

   public CountriesFetchHandler(MutableLiveData callback) {
      super(3);
      this.callback = callback;
   }
}
