/*
 * Holds two LiveData lists of countries with their stations: defaultList keeps the full set from
 * AppUtils.countries, and list holds a working copy that the filters shrink. Each filter first
 * rebuilds list as a deep copy of defaultList through copyDefaultList, then removes stations in
 * place, so filtering leaves the default entries untouched. defaultList must hold a value before
 * any filter runs, because the copy dereferences it with !!.
 */
package app.booking.airport


import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppUtils
import com.valteno.thaismile.repository.model.AvailableStation
import com.valteno.thaismile.repository.model.CountryModel
import java.util.LinkedList

class StationFilterViewModel : ViewModel() {
    /**
     * Reading list for the first time runs FILTERED, which hands this LiveData to
     * AppUtils.loadCountries when no countries are cached yet.
     */
    val list by lazy(LiveListInitializer.FILTERED)
    val defaultList by lazy(LiveListInitializer.DEFAULT)


    /**
     * Each constant implements the no-argument function type, so it can be passed straight to lazy
     * as the initializer.
     */
    enum class LiveListInitializer : (()-> MutableLiveData<LinkedList<CountryModel>>) {
        DEFAULT {
            override fun invoke(): MutableLiveData<LinkedList<CountryModel>> {
                return MutableLiveData<LinkedList<CountryModel>>().also { liveList ->
                    if(AppUtils.countries.isEmpty())
                        liveList.postValue(AppUtils.countries)
                    liveList.setValue(AppUtils.countries)
                }
            }

        },
        FILTERED {
            override fun invoke(): MutableLiveData<LinkedList<CountryModel>> {
                return MutableLiveData<LinkedList<CountryModel>>().also { liveList ->
                    if(AppUtils.countries.isNullOrEmpty())
                        AppUtils.loadCountries(liveList)
                    else {
                        if(AppUtils.countries.isEmpty())
                            liveList.postValue(AppUtils.countries)
                        liveList.setValue(AppUtils.countries)
                    }
                }
            }

        }

    }


    /**
     * Replaces list's value with a fresh LinkedList, then copies every country and each of its
     * stations. Each copied country gets a new ArrayList, so removals on the copy leave
     * defaultList's station lists intact. setValue must be called on the main thread.
     */
    fun copyDefaultList()
    {
        list.setValue(LinkedList())
        for ((indexCountry, listCountry) in defaultList.value!!.withIndex()){
            list.value!!.add(listCountry.copy())
            list.value!![indexCountry].availableStation=ArrayList()
            for ((indexstation, liststation) in defaultList.value!![indexCountry].availableStation.withIndex()){
                list.value!![indexCountry].availableStation.add(liststation.copy())
            }
        }
    }

    /** Keeps only the stations that are destinations of [origin]. */
    fun filterByDestination(origin: AvailableStation): LinkedList<CountryModel>{
            copyDefaultList()
            for (listCountry in list.value!!){
                // An explicit iterator lets stations be removed mid-walk without a
                // ConcurrentModificationException. A country whose stations all fail the test
                // stays in the list with an empty station list. Example: stations A, B, C with
                // destinationAirpost [B] leave only B.
                val iterator = listCountry.availableStation.iterator()
                while (iterator.hasNext()){
                    val liststation = iterator.next()
                    var isstation=origin.destinationAirpost.any { station->
                        station==liststation.airportCode
                    }
                    if(!isstation){

                        iterator.remove()
                    }

                }

            }
        // No new setValue here: copyDefaultList already set this list object and it is edited in
        // place, so callers rely on the returned list.
        return list.value!!
    }

    /** Keeps the stations whose code or name contains [text], in the default list's copy. */
    fun filterUsingSearchText(text: String) {
        copyDefaultList()
        for (country in list.value!!) {
            // The match ignores case and checks the code or the name. An empty text matches every
            // station, leaving the full copy. Example: text "ab" keeps a station named "Abc".
            country.availableStation.removeAll {
                !it.airportCode.contains(text, true) && !it.airportName.contains(text, true)
            }
        }
        // Assigning the same object again notifies observers, which would otherwise not see the
        // in-place removals.
        list.value = list.value
    }



}
