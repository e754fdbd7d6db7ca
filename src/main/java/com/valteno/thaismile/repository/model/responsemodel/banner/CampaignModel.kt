/*
 * Holds one campaign entry that Gson reads from JSON and that Android can pass between components
 * as a Parcelable. Eleven nullable strings come from JSON keys. cardType has no JSON key and
 * defaults to PLACE_HOLDER. writeToParcel and createFromParcel must use the same twelve-field
 * order, with cardType last.
 */
package com.valteno.thaismile.repository.model.responsemodel.banner

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.valteno.thaismile.modules.promotion.CardType

import com.google.gson.annotations.SerializedName

@Keep
data class CampaignModel(
    @SerializedName("id")
    val ID:String? = "",
    @SerializedName("campaign_id")
    val campaign_id:String? = "",
    @SerializedName("from_input")
    val from_input:String? = "",
    @SerializedName("to_input")
    val to_input:String? = "",
    @SerializedName("title")
    val title:String? = "",
    @SerializedName("content")
    val content:String? = "",
    @SerializedName("full_img")
    val full_img:String? = "",
    @SerializedName("large_img")
    val large_img:String? = "",
    @SerializedName("link")
    val linkURL:String? = "",
    @SerializedName("type")
    val campaignType:String? = "",
    @SerializedName("publish_date")
    val publish_date:String? = "",
    var cardType: CardType = CardType.PLACE_HOLDER
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<CampaignModel> {
        override fun createFromParcel(inParcel: Parcel): CampaignModel {
            // Reads the strings in the order writeToParcel wrote them, so reordering either side
            // shifts values into the wrong properties. The last string becomes a CardType by name,
            // and this throws if that name is null or unknown.
            return CampaignModel(
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                CardType.valueOf(inParcel.readString()!!)
            )
        }

        /**
         * Slots start null and are filled during bulk unparceling.
         */
        override fun newArray(size: Int): Array<CampaignModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(ID)
        dest?.writeString(campaign_id)
        dest?.writeString(from_input)
        dest?.writeString(to_input)
        dest?.writeString(title)
        dest?.writeString(content)
        dest?.writeString(full_img)
        dest?.writeString(large_img)
        dest?.writeString(linkURL)
        dest?.writeString(campaignType)
        dest?.writeString(publish_date)
        // Written as the enum name, such as PLACE_HOLDER, so CardType.valueOf can resolve it on
        // read.
        dest?.writeString(cardType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CampaignModel> = CampaignModel.ParcelCreator()
    }
}
