/*
 * Describes one booked passenger seat on a flight, parsed by Gson and carried between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel form a pair: each field is
 * written and read back in the same sequence, and the two nullable airports reuse AirportDetail's
 * own parcel format behind a presence flag.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContentModel(

    @SerializedName("flight_number")
    val flightNumber: String = "",
    @SerializedName("passenger_refund")
    val passengerRefund: Boolean,
    @SerializedName("customer_id")
    val customerID: Long,
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("origin")
    val origin: AirportDetail?,
    @SerializedName("destination")
    val destination: AirportDetail?,
    @SerializedName("seat_number")
    val seatNumber: String,
    @SerializedName("flight_type")
    val flightType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flightNumber)
        // The boolean goes in as an int, true as 1 and false as 0, and the reader turns any
        // non-zero int back into true.
        parcel.writeInt(if (passengerRefund) 1 else 0)
        parcel.writeLong(customerID)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        // A 1 flag followed by the airport's three strings, or a lone 0, tells the reader whether
        // to call AirportDetail.createFromParcel; with origin present and destination null the
        // parcel holds 1, three strings, then 0.
        if (origin != null) {
            parcel.writeInt(1)
            origin.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (destination != null) {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(seatNumber)
        parcel.writeString(flightType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentModel> {
        override fun createFromParcel(parcel: Parcel): ContentModel {
            return ContentModel(
                flightNumber = parcel.readString()!!,
                passengerRefund = parcel.readInt() != 0,
                customerID = parcel.readLong(),
                lastName = parcel.readString(),
                firstName = parcel.readString(),
                origin = if (parcel.readInt() != 0) AirportDetail.createFromParcel(parcel) else null,
                destination = if (parcel.readInt() != 0) AirportDetail.createFromParcel(parcel) else null,
                seatNumber = parcel.readString()!!,
                flightType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContentModel?> {
            return arrayOfNulls(size)
        }
    }

}
