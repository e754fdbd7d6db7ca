/*
 * Holds one airport station as Gson reads it from JSON: its code, name, macs and the markets it
 * can be mapped to. Every field has a default, and the class is Parcelable so it can be passed
 * between Android components.
 */
package com.valteno.thaismile.repository.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AvailableStation(
    // Air Port Code
    @SerializedName("code")
    val airportCode: String = "",
    @SerializedName("macs")
    val macs: List<String> = listOf(),
    // Air Port that can be mapped
    @SerializedName("markets")
    val destinationAirpost: MutableList<String> = mutableListOf(),
    // AirPort Name
    @SerializedName("value")
    val airportName: String = "",
    var countryCode: String? = ""
) : Parcelable
