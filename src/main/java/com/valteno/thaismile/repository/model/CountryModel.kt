/*
 * Groups the stations Gson reads for one country with that country's code and name. stationCount
 * is a separate stored counter and is not computed from the list's size.
 */
package com.valteno.thaismile.repository.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryModel(
    // Country Code
    @SerializedName("code")
    val countryCode: String = "",
    @SerializedName("stations")
    var availableStation: MutableList<AvailableStation>,
    // Country Name
    @SerializedName("value")
    val countryName: String = "",
    // station count
    var stationCount: Int = 0
)
