/*
 * Carries a check-in URL and authorization string from a JSON response and makes them Parcelable
 * so they can travel in an Intent or Bundle.
 */
package com.valteno.thaismile.repository.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckInModelResponse(
    @SerializedName("url") val url:String,
    @SerializedName("authorization") val authorization:String,
) : Parcelable {

    /**
     * Writes url then authorization; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(authorization)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInModelResponse> {
            // Both properties are non-null, so a parcel written by writeToParcel always holds two
            // strings and the !! assertions hold.
            override fun createFromParcel(parcel: Parcel): CheckInModelResponse {
                return CheckInModelResponse(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CheckInModelResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
