/*
 * Holds one flight member's id, seat and name plus a shared flag, mapped from JSON keys by Gson
 * and written to a Parcel as five strings. The parcel constructor reads them back in the same
 * order writeToParcel writes them, and CREATOR simply delegates to it.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FlightMemberModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("seat_number")
    val seatNumber: String? = "",
    @SerializedName("firstname")
    val firstName: String? = "",
    @SerializedName("lastname")
    val lastName: String? = "",
    @SerializedName("is_shared")
    val isShared: String = "1"

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(seatNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(isShared)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightMemberModel> {
        override fun createFromParcel(parcel: Parcel): FlightMemberModel {
            return FlightMemberModel(parcel)
        }

        override fun newArray(size: Int): Array<FlightMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
