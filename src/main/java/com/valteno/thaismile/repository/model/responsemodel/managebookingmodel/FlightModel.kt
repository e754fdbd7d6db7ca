/*
 * Summarizes a booked flight (reservation and flight numbers, departure and booking times,
 * endpoints, refund and sharing flags) for Gson parsing and for passing through a Parcel. Strings
 * are written in declaration order, with each nullable AirportDetail preceded by a 1 or 0 presence
 * flag, and createFromParcel consumes them in the same sequence.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FlightModel(
    @SerializedName("reservation_number")
    val reserveNumber: String? = "",
    @SerializedName("flight_number")
    val flightNumber: String? = "",
    @SerializedName("departure_date_time")
    val departureDateTime: String? = "",
    @SerializedName("datetime_booking")
    val dateTimeBooking: String? = "",
    @SerializedName("origin")
    val origin: AirportDetail? = null,
    @SerializedName("destination")
    val destination: AirportDetail? = null,
    @SerializedName("passenger_refund")
    val passengerRefund: String? = "",

    @SerializedName("is_shareable")
    val is_shareable: String? = "0",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reserveNumber)
        parcel.writeString(flightNumber)
        parcel.writeString(departureDateTime)
        parcel.writeString(dateTimeBooking)
        // For a flight with no origin but a destination, the parcel holds four strings, 0, 1, the
        // destination's three strings, then the last two strings.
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
        parcel.writeString(passengerRefund)
        parcel.writeString(is_shareable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightModel> {
        override fun createFromParcel(parcel: Parcel): FlightModel {
            // Arguments are evaluated in the order written, so this mix of positional and named
            // arguments reads the parcel in write order; moving origin or destination out of fifth
            // and sixth place would shift every later read.
            return FlightModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                origin = if (parcel.readInt() != 0) AirportDetail.createFromParcel(parcel) else null,
                destination = if (parcel.readInt() != 0) AirportDetail.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlightModel?> {
            return arrayOfNulls(size)
        }
    }
}
