package app.booking.airport

import app.core.AppUtils
import com.valteno.thaismile.repository.model.AvailableStation
import com.valteno.thaismile.repository.model.CountryModel
import java.util.LinkedList
import n0.o.q
import n0.o.x

class StationFilterViewModel : x() {
    private val list by lazy(LiveListInitializer.FILTERED)
    private val defaultList by lazy(LiveListInitializer.DEFAULT)


    enum class LiveListInitializer : (()-> q<LinkedList<CountryModel>>) {
        DEFAULT {
            override fun invoke(): q<LinkedList<CountryModel>> {
                return q<LinkedList<CountryModel>>().also { liveList ->
                    if(AppUtils.countries.isEmpty())
                        liveList.h(AppUtils.countries)
                    liveList.j(AppUtils.countries)
                }
            }

        },
        FILTERED {
            override fun invoke(): q<LinkedList<CountryModel>> {
                return q<LinkedList<CountryModel>>().also { liveList ->
                    if(AppUtils.countries.isNullOrEmpty())
                        AppUtils.loadCountries(liveList)
                    else {
                        if(AppUtils.countries.isEmpty())
                            liveList.h(AppUtils.countries)
                        liveList.j(AppUtils.countries)
                    }
                }
            }

        }

    }


    fun copyDefaultList()
    {
        list.j(LinkedList())
        for ((indexCountry, listCountry) in defaultList.d()!!.withIndex()){
            list.d()!!.add(listCountry.copy())
            // copy() keeps the same station list, so a new list is set before filling; otherwise
            // filtering would also remove stations from defaultList.
            list.d()!![indexCountry].availableStation=ArrayList()
            for ((indexstation, liststation) in defaultList.d()!![indexCountry].availableStation.withIndex()){
                list.d()!![indexCountry].availableStation.add(liststation.copy())
            }
        }
    }

    /** Keeps only the stations that are destinations of [origin]. */
    fun filterByDestination(origin: AvailableStation): LinkedList<CountryModel>{
            // Each call starts from a fresh copy, so filters for earlier origins do not
            // accumulate.
            copyDefaultList()
            for (listCountry in list.d()!!){
                val iterator = listCountry.availableStation.iterator()
                while (iterator.hasNext()){
                    val liststation = iterator.next()
                    var isstation=origin.destinationAirpost.any { station->
                        station==liststation.airportCode
                    }
                    if(!isstation){

                        // Removing through the iterator avoids ConcurrentModificationException
                        // during the loop.
                        iterator.remove()
                    }

                }

            }
        // Countries left with no matching station stay in the result with an empty station list.
        return list.d()!!
    }

    fun getDefaultList() = defaultList
    fun getList() = list


}
