/*
 * Holds one highlight entry that Gson parses from JSON, with imageURL read from the eh2 key and
 * linkURL read from the content key.
 */
package com.valteno.thaismile.repository.model.responsemodel.banner

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.modules.promotion.CardType

/**
 * Keep preserves fields for reflective parsing. Every parameter has a default, so missing keys
 * fall back to empty strings, and cardType starts as PLACE_HOLDER.
 */
@Keep
data class SpecialHilightModel(

    @SerializedName("id")
    val ID: String? = "",

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("intro")
    val intro: String? = "",

    @SerializedName("address")
    val address: String? = "",

    @SerializedName("eh2")
    val imageURL: String? = "",


    @SerializedName("type")
    val type: String? = "",

    @SerializedName("content")
    val linkURL: String? = "",

    var cardType: CardType = CardType.PLACE_HOLDER

)
