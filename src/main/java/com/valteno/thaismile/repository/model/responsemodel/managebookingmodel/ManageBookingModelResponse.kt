/*
 * Carries a booking's past and upcoming flight lists from the "a_history" and "a_upcomming" JSON
 * keys and lets them travel in a Parcel. writeToParcel writes each list as its size, then for
 * every element a 1 or 0 presence flag followed by that flight's fields. createFromParcel reads
 * the same sequence back, so both methods must keep one order.
 */
package com.valteno.thaismile.repository.model.responsemodel.managebookingmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ManageBookingModelResponse(
   @SerializedName("a_history")
   val flownList : List<FlightModel>,
   @SerializedName("a_upcomming")
   val upcomingList : List<FlightModel>
): Parcelable{
   companion object CREATOR : Parcelable.Creator<ManageBookingModelResponse> {
      override fun createFromParcel(parcel: Parcel): ManageBookingModelResponse {
         // Counts and flags are read in the order writeToParcel wrote them; a 0 flag gives a null
         // slot with no flight fields to read.
         val flownSize = parcel.readInt()
         val flownList = ArrayList<FlightModel?>(flownSize)
         repeat(flownSize){
            flownList.add(if (parcel.readInt() != 0) FlightModel.createFromParcel(parcel) else null)
         }
         val upcomingSize = parcel.readInt()
         val upcomingList = ArrayList<FlightModel?>(upcomingSize)
         repeat(upcomingSize){
            upcomingList.add(if (parcel.readInt() != 0) FlightModel.createFromParcel(parcel) else null)
         }
         return ManageBookingModelResponse(flownList as List<FlightModel>, upcomingList as List<FlightModel>)
      }
      override fun newArray(size: Int): Array<ManageBookingModelResponse?> {
         return arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      // For two past flights and no upcoming ones this writes 2, 1, flight, 1, flight, then 0.
      dest.writeInt(flownList.size)
      flownList.forEach {
         if (it != null){
            dest.writeInt(1)
            it.writeToParcel(dest,0)
         }else{
            dest.writeInt(0)
         }
      }
      dest.writeInt(upcomingList.size)
      upcomingList.forEach {
         if (it != null){
            dest.writeInt(1)
            it.writeToParcel(dest,0)
         }else{
            dest.writeInt(0)
         }
      }
   }
}
