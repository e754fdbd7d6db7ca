/*
 * Holds a ticket's departure, landing, flight number and passengers, all with empty defaults, and
 * moves them through a Parcel as three strings, a member count and the members, which
 * createFromParcel reads back in that same order.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TicketModel (
   @SerializedName("ticket_departure")
   val ticketDeparture : String = "",
   @SerializedName("ticket_landing")
   val ticketLanding : String = "",
   @SerializedName("flight_number")
   val flightNumber : String = "",
   @SerializedName("member")
   val memberList : List<FlightMemberModel> = emptyList()
): Parcelable {
   companion object CREATOR : Parcelable.Creator<TicketModel> {
      override fun createFromParcel(parcel: Parcel): TicketModel {
         // The !! on each read throws NullPointerException if that string was written as null.
         return TicketModel(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,MutableList(parcel.readInt()){FlightMemberModel.createFromParcel(parcel)})
      }
      override fun newArray(size: Int): Array<TicketModel?> {
         return arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(ticketDeparture)
      dest.writeString(ticketLanding)
      dest.writeString(flightNumber)
      // For two members this writes 2 and then each member's fields in list order.
      dest.writeInt(memberList.size)
      memberList.forEach {
         it.writeToParcel(dest,0)
      }
   }
}
