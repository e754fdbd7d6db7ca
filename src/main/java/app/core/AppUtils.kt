package app.core

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.valteno.thaismile.repository.model.AvailableStation
import com.valteno.thaismile.repository.model.CountryModel
import java.util.LinkedList

/**
 * The stations of get_active_route_v2 shared by home and booking, and the default origin
 * (Bangkok, BKK in TH) picked from them.
 */
object AppUtils {
    @JvmField
    var countries: LinkedList<CountryModel> = LinkedList()

    /** A station request is in flight; the countries handlers clear it. */
    @JvmField
    var isLoading = false

    @JvmField
    var hasError = false

    @JvmField
    var stationsLoaded = false

    @JvmField
    var selectedStation: AvailableStation? = null

    @JvmField
    var bangkokStation: AvailableStation? = null

    var isFetchingStations: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    val cachedStations: LinkedList<CountryModel>
        get() = countries

    @JvmStatic
    fun setCountries(list: LinkedList<CountryModel>?) {
        countries = list ?: LinkedList()
        stationsLoaded = countries.isNotEmpty()
    }

    /** Bangkok, or null while the stations are not loaded. */
    private fun defaultStation(): AvailableStation? {
        val bangkok = countries.filter { it.countryCode == "TH" }
            .flatMap { it.availableStation ?: listOf() }
            .lastOrNull { it.airportCode == "BKK" }
        if (bangkok != null) selectedStation = bangkok
        return bangkok
    }

    @JvmStatic
    fun selectDefaultStation(stations: MutableLiveData<AvailableStation>) {
        defaultStation()?.let { stations.postValue(it) }
    }

    /** An empty origin gets the default station. */
    @JvmStatic
    fun checkCorrectSearchData(origin: MutableLiveData<AvailableStation>) {
        if (origin.value == null) defaultStation()?.let { origin.value = it }
    }

    /** Fetches the stations in the stored language and posts them to the list. */
    @JvmStatic
    fun loadCountries(list: MutableLiveData<LinkedList<CountryModel>>) {
        val language = when (Prefs.getLanguage()) {
            "th" -> Language.Thai
            "zh_CN" -> Language.SimplifiedChinese
            "zh_TW" -> Language.TraditionalChinese
            else -> Language.English
        }
        isLoading = true
        val sync = CountriesSyncHandler(list)
        ApiClient.INSTANCE.fetchConfig(language.code) { isError: Boolean, code: Int, json: String ->
            sync.invoke(isError, code, json)
            list.postValue(countries)
        }
    }
}
