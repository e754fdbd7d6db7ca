/*
 * Lazy factory for the home screen's origin-station holder. Before the station list is marked
 * loaded, it searches AppUtils.countries for country code TH and, within that country, airport
 * code BKK, storing the match in AppUtils.selectedStation. In every case the holder ends up set to
 * AppUtils.selectedStation.
 */
package app.home;

import kotlin.ranges.IntRange;


import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.AvailableStation;

import java.util.List;


import app.core.AppUtils;

public final class StationsLiveDataProvider extends Lambda implements Function0 {

    public static final StationsLiveDataProvider INSTANCE = new StationsLiveDataProvider();

    @Override
    public Object invoke() {
        MutableLiveData liveData = new MutableLiveData();
        AppUtils appUtils = AppUtils.INSTANCE;
        Intrinsics.checkNotNullParameter(liveData, "data");
        // Default to Bangkok (BKK) from the Thai stations when none has been loaded yet.
        if (!AppUtils.stationsLoaded) {
            Object emptyValue = IntRange.Companion.getEMPTY();
            // With no countries the range is 0..-1, start exceeds end and the loop is skipped.
            IntRange range = new IntRange(0, AppUtils.countries.size() - 1);
            int start = range.getFirst();
            int end = range.getLast();
            int i = start;
            if (start <= end) {
                do {

                    if (Intrinsics.areEqual(AppUtils.countries.get(i).getCountryCode(), "TH")) {
                        List<AvailableStation> stations = AppUtils.countries.get(i).getAvailableStation();
                        // A TH entry with a null station list throws NullPointerException here.
                        Intrinsics.checkNotNull(stations);
                        IntRange range2 = new IntRange(0, stations.size() - 1);
                        int start2 = range2.getFirst();
                        int end2 = range2.getLast();
                        int j = start2;
                        if (start2 <= end2) {
                            do {

                                List<AvailableStation> stations2 = AppUtils.countries.get(i).getAvailableStation();
                                Intrinsics.checkNotNull(stations2);
                                if (Intrinsics.areEqual(stations2.get(j).getAirportCode(), "BKK")) {
                                    List<AvailableStation> availableStation = AppUtils.countries.get(i).getAvailableStation();
                                    Intrinsics.checkNotNull(availableStation);

                                    AvailableStation selectedStation = availableStation.get(j);
                                    AppUtils.selectedStation = selectedStation;
                                    // The loops do not stop at a match, so if several BKK entries
                                    // exist, the last one is both stored and posted last.
                                    liveData.postValue(selectedStation);
                                }

                                if (j == end2) {
                                    break;
                                }
                                j++;
                            } while (true);
                        }
                    }

                    if (i == end) {
                        break;
                    }
                    i++;
                } while (true);
            }
        }
        // setValue applies at once, so observers added later see the station immediately, and the
        // earlier postValue arrives afterwards on the main thread with the same station. setValue
        // requires the main thread, so the lazy holder must first be read there.
        liveData.setValue(AppUtils.selectedStation);
        return liveData;
    }

    public StationsLiveDataProvider() {
        super(0);
    }
}
