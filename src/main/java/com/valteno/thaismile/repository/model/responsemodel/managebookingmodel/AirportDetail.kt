/*
 * Holds an airport's code, name and time zone as parsed from JSON by Gson through the
 * @SerializedName keys, and flattens it into a Parcel so it can pass between Android components.
 * The parcel constructor must read the three strings in exactly the order writeToParcel writes
 * them.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AirportDetail(
    @SerializedName("code")
    val airportCode: String = "",
    @SerializedName("name")
    val airportName: String? = "",
    @SerializedName("timezone")
    val timeZone: String? = "",

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(airportCode)
        parcel.writeString(airportName)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirportDetail> {
        override fun createFromParcel(parcel: Parcel): AirportDetail {
            return AirportDetail(parcel)
        }

        override fun newArray(size: Int): Array<AirportDetail?> {
            return arrayOfNulls(size)
        }
    }

}
