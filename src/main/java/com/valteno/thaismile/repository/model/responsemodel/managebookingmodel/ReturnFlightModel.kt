/*
 * Holds a return leg's departure, landing, flight number and passengers from JSON and flattens
 * them into a Parcel. createFromParcel reads the three strings, the member count and each member
 * in the order writeToParcel writes them.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnFlightModel (
   @SerializedName("return_departure")
   val returnDeparture : String,
   @SerializedName("return_landing")
   val returnLanding : String,
   @SerializedName("flight_number")
   val flightNumber : String = "",
   @SerializedName("member")
   val memberList : List<FlightMemberModel> = emptyList()
): Parcelable {
   companion object CREATOR : Parcelable.Creator<ReturnFlightModel> {
      override fun createFromParcel(parcel: Parcel): ReturnFlightModel {
         // MutableList calls FlightMemberModel's creator once per counted member, so each member
         // must read exactly what its writeToParcel wrote.
         return ReturnFlightModel(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,MutableList(parcel.readInt()){FlightMemberModel.createFromParcel(parcel)})
      }
      override fun newArray(size: Int): Array<ReturnFlightModel?> {
         return arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(returnDeparture)
      dest.writeString(returnLanding)
      dest.writeString(flightNumber)
      // The size goes first so the reader knows how many members follow; an empty list writes 0
      // and reads back empty.
      dest.writeInt(memberList.size)
      memberList.forEach {
         it.writeToParcel(dest,0)
      }
   }
}
