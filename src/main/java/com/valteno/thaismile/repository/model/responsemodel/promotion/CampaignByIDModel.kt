/*
 * Holds one campaign as parsed by Gson from the keys in its @SerializedName annotations, and lets
 * it travel inside an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * seven strings in the same order, because a Parcel stores values by position, not by name.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CampaignByIDModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("campaign_id") val campaignID: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("intro") val intro: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("type") val type: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CampaignByIDModel> {
        /**
         * Each readString()!! expects a non-null value; writeToParcel writes only non-null
         * properties, so a parcel it produced reads back whole.
         */
        override fun createFromParcel(parcel: Parcel): CampaignByIDModel = CampaignByIDModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<CampaignByIDModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(campaignID)
        writeString(title)
        writeString(intro)
        writeString(address)
        writeString(url)
        writeString(type)
    }

    override fun describeContents(): Int = 0
}
