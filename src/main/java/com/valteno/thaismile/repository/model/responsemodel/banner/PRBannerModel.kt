/*
 * Holds one banner entry that Gson parses from JSON: id, title, intro, address, a type string, and
 * the url key read into linkURL.
 */
package com.valteno.thaismile.repository.model.responsemodel.banner

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.modules.promotion.CardType

/**
 * Keep preserves the field names Gson reads by reflection. cardType is a mutable field that starts
 * as PLACE_HOLDER.
 */
@Keep
data class PRBannerModel(

    @SerializedName("id")
    val ID: String? = "",

    @SerializedName("title")
    val Title: String? = "",

    @SerializedName("intro")
    val Intro: String? = "",

    @SerializedName("address")
    val Address: String? = "",


    @SerializedName("url")
    val linkURL: String? = "",


    @SerializedName("type")
    val type: String? = "",

    var cardType: CardType = CardType.PLACE_HOLDER

)
