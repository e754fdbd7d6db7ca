/*
 * Holds the booking search form's state as six LiveData holders: origin, destination, recent
 * search, passengers, calendar and a search-enabled flag. Each holder is built on first access by
 * a small Function0 initializer that sets its default value. The activity's observers call
 * validateSearch after a change, and it recomputes the flag from the calendar, both stations and
 * the passenger total. Origin, destination, recent search and the flag are posted, while
 * passengers and calendar are set synchronously. Parcelling keeps no state: only a marker int is
 * written, and reading it back yields a fresh model with the defaults.
 */
package app.booking.main;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import app.base.BooleanViewModel;
import app.core.AppUtils;

import com.valteno.thaismile.repository.model.AvailableStation;
import com.valteno.thaismile.repository.model.CalendarModel;
import com.valteno.thaismile.repository.model.PassengerModel;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class BookingViewModel extends BooleanViewModel implements Parcelable {
    /**
     * The origin defaults to the Bangkok station, which is searched for in AppUtils.countries when
     * the origin is first accessed.
     */
    private final Lazy originStation = LazyKt.lazy(StationInitializer.BANGKOK_STATION_FACTORY);
    private final Lazy destinationStation = LazyKt.lazy(StationInitializer.EMPTY_STATION_FACTORY);
    private final Lazy recentSearch = LazyKt.lazy(RecentSearchInitializer.INSTANCE);
    private final Lazy passengers = LazyKt.lazy(PassengerInitializer.INSTANCE);
    private final Lazy calendar = LazyKt.lazy(CalendarInitializer.INSTANCE);
    private final Lazy searchEnabled = LazyKt.lazy(SearchEnabledInitializer.INSTANCE);
    /**
     * Used by the framework to rebuild this model from a parcel; see BookingViewModelCreator.
     */
    public final static Parcelable.Creator<BookingViewModel> CREATOR = new BookingViewModelCreator();

    /**
     * postValue can be called from any thread, and observers receive the value later on the main
     * thread.
     */
    public final void saveRecentSearch(RecentSearchModel recentSearchModel) {
        ((MutableLiveData<RecentSearchModel>) recentSearch.getValue()).postValue(recentSearchModel);
    }

    @Override
    public void onCleared() {
    }

    /**
     * The first call runs the initializer and every later call returns the same holder. The
     * initializers use setValue, so this first access must happen on the main thread.
     */
    public final MutableLiveData<AvailableStation> getOrigin() {
        return (MutableLiveData<AvailableStation>) originStation.getValue();
    }

    public final MutableLiveData<AvailableStation> getDestination() {
        return (MutableLiveData<AvailableStation>) destinationStation.getValue();
    }

    public final MutableLiveData<PassengerModel> getPassengers() {
        return (MutableLiveData<PassengerModel>) passengers.getValue();
    }

    public final MutableLiveData<CalendarModel> getCalendar() {
        return (MutableLiveData<CalendarModel>) calendar.getValue();
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<RecentSearchModel> getRecentSearch() {
        return (MutableLiveData<RecentSearchModel>) recentSearch.getValue();
    }

    public final MutableLiveData<Boolean> getSearchEnabled() {
        return (MutableLiveData<Boolean>) searchEnabled.getValue();
    }

    /**
     * One class serves both station defaults and selects its behaviour by kind: 0 gives an empty
     * holder, 1 gives the Bangkok lookup.
     */
    public static final class StationInitializer extends Lambda<MutableLiveData<AvailableStation>> implements Function0<MutableLiveData<AvailableStation>> {
        public final static StationInitializer EMPTY_STATION_FACTORY = new StationInitializer(0);
        public final static StationInitializer BANGKOK_STATION_FACTORY = new StationInitializer(1);
        public final int kind;

        @Override
        public final MutableLiveData<AvailableStation> invoke() {
            switch (this.kind) {
                case 0: {
                    MutableLiveData mutableLiveData = new MutableLiveData();
                    mutableLiveData.setValue(null);
                    return mutableLiveData;
                }
                case 1: {
                    // Picks the Bangkok (BKK) station of Thailand as the default origin
                    MutableLiveData mutableLiveData = new MutableLiveData();
                    // When the countries list is empty this range is 0..-1, so the loop is skipped
                    // and the holder gets whatever AppUtils.bangkokStation already holds.
                    IntRange intRange = new IntRange(0, AppUtils.countries.size() - 1);
                    int first = intRange.getFirst();
                    int last = intRange.getLast();
                    if (first <= last) {
                        int i = first;
                        do {
                            // Only countries with code TH have their stations scanned.
                            if (Intrinsics.areEqual(AppUtils.countries.get(i).getCountryCode(), "TH")) {
                                IntRange intRange2 = new IntRange(0, AppUtils.countries.get(i).getAvailableStation().size() - 1);
                                first = intRange2.getFirst();
                                int last2 = intRange2.getLast();
                                if (first <= last2) {
                                    do {
                                        // The scan does not stop at a match, so if several
                                        // stations have code BKK, the last one wins.
                                        if (Intrinsics.areEqual(AppUtils.countries.get(i).getAvailableStation().get(first).getAirportCode(), "BKK")) {
                                            // The match is stored in the shared static field, so
                                            // other code reading AppUtils.bangkokStation sees it
                                            // too.
                                            AppUtils.bangkokStation = AppUtils.countries.get(i).getAvailableStation().get(first);
                                        }
                                        if (first != last2) {
                                            first++;
                                        } else {
                                            break;
                                        }
                                    } while (true);
                                }
                            }
                            if (i != last) {
                                i++;
                            } else {
                                break;
                            }
                        } while (true);
                    }
                    mutableLiveData.setValue(AppUtils.bangkokStation);
                    return mutableLiveData;
                }
                default:
                    // Any kind other than 0 or 1 throws a NullPointerException.
                    throw null;
            }
        }

        public StationInitializer(int kind) {
            // 0 is the function's arity, since invoke takes no arguments.
            super(0);
            this.kind = kind;
        }
    }

    public static final class RecentSearchInitializer extends Lambda<MutableLiveData<RecentSearchModel>> implements Function0<MutableLiveData<RecentSearchModel>> {
        public final static RecentSearchInitializer INSTANCE = new RecentSearchInitializer();

        @Override
        public MutableLiveData<RecentSearchModel> invoke() {
            MutableLiveData mutableLiveData = new MutableLiveData();
            mutableLiveData.setValue(null);
            return mutableLiveData;
        }

        public RecentSearchInitializer() {
            super(0);
        }
    }

    public static final class PassengerInitializer extends Lambda<MutableLiveData<PassengerModel>> implements Function0<MutableLiveData<PassengerModel>> {
        public final static PassengerInitializer INSTANCE = new PassengerInitializer();

        @Override
        public MutableLiveData<PassengerModel> invoke() {
            MutableLiveData mutableLiveData = new MutableLiveData();
            // The passenger counts start at 1 in the first slot and 0 in the other four.
            mutableLiveData.setValue(new PassengerModel(1, 0, 0, 0, 0));
            return mutableLiveData;
        }

        public PassengerInitializer() {
            super(0);
        }
    }

    public static final class CalendarInitializer extends Lambda<MutableLiveData<CalendarModel>> implements Function0<MutableLiveData<CalendarModel>> {
        public final static CalendarInitializer INSTANCE = new CalendarInitializer();

        @Override
        public MutableLiveData<CalendarModel> invoke() {
            MutableLiveData mutableLiveData = new MutableLiveData();
            // Both dates start blank and the one-way flag is false, so validateSearch takes the
            // round-trip path and reports false until dates are set.
            mutableLiveData.setValue(new CalendarModel("", "", false, null, null));
            return mutableLiveData;
        }

        public CalendarInitializer() {
            super(0);
        }
    }

    public static final class SearchEnabledInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        public final static SearchEnabledInitializer INSTANCE = new SearchEnabledInitializer();

        @Override
        public MutableLiveData<Boolean> invoke() {
            MutableLiveData mutableLiveData = new MutableLiveData();
            mutableLiveData.setValue(false);
            return mutableLiveData;
        }

        public SearchEnabledInitializer() {
            super(0);
        }
    }

    /**
     * In one-way mode the flag is true only if the departure date is non-blank, both stations are
     * set and the passenger total is non-zero. For example, departure "x", both stations set and a
     * total of 1 gives true. Round trip also needs a non-blank return date. A null passenger value
     * throws.
     */
    public final void validateSearch() {
        if (getCalendar().getValue() != null) {
            boolean isOneWayTrip = getCalendar().getValue().isOneWayTrip();
            boolean enabled = false;
            if (isOneWayTrip) {
                MutableLiveData<Boolean> searchEnabled = getSearchEnabled();
                CalendarModel calendarModel = getCalendar().getValue();
                String departureDate = calendarModel != null ? calendarModel.getDepartureDate() : null;
                if (departureDate != null && !StringsKt.isBlank(departureDate) && getOrigin().getValue() != null && getDestination().getValue() != null) {
                    PassengerModel value = getPassengers().getValue();
                    Intrinsics.checkNotNull(value);
                    if (value.getTotal() != 0) {
                        enabled = true;
                    }
                }
                // The flag is posted, so reading getSearchEnabled().getValue() right after this
                // call may still show the old flag.
                searchEnabled.postValue(enabled);
            } else {
                MutableLiveData<Boolean> searchEnabled2 = getSearchEnabled();
                CalendarModel calendarModel = getCalendar().getValue();
                String departureDate = calendarModel != null ? calendarModel.getDepartureDate() : null;
                if (departureDate != null && !StringsKt.isBlank(departureDate)) {
                    CalendarModel calendarModel2 = getCalendar().getValue();
                    String returnDate = calendarModel2 != null ? calendarModel2.getReturnDate() : null;
                    if (returnDate != null && !StringsKt.isBlank(returnDate) && getOrigin().getValue() != null && getDestination().getValue() != null) {
                        PassengerModel value2 = getPassengers().getValue();
                        Intrinsics.checkNotNull(value2);
                        if (value2.getTotal() != 0) {
                            enabled = true;
                        }
                    }
                }
                searchEnabled2.postValue(enabled);
            }
        }
        // A null calendar always disables search.
        if (getCalendar().getValue() == null) {
            getSearchEnabled().postValue(false);
        }
    }

    /**
     * Because origin and destination are posted, a validateSearch call made straight after this
     * may still see the previous station.
     */
    public final void setOrigin(AvailableStation availableStation) {
        getOrigin().postValue(availableStation);
    }

    public final void setDestination(AvailableStation availableStation) {
        getDestination().postValue(availableStation);
    }

    /**
     * setValue must run on the main thread, and it notifies observers immediately, which triggers
     * another validation.
     */
    public final void setPassengers(PassengerModel passengerModel) {
        getPassengers().setValue(passengerModel);
    }

    public final void setCalendar(CalendarModel calendarModel) {
        getCalendar().setValue(calendarModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only a marker is written; none of the LiveData values are parcelled.
        parcel.writeInt(1);
    }

    public static final class BookingViewModelCreator implements Parcelable.Creator<BookingViewModel> {
        @Override
        public BookingViewModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A zero marker yields null instead of a model.
            return parcel.readInt() != 0 ? new BookingViewModel() : null;
        }

        @Override
        public BookingViewModel[] newArray(int size) {
            return new BookingViewModel[size];
        }
    }
}
