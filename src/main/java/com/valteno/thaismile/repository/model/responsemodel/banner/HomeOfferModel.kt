/*
 * Holds one offer record that Gson parses from JSON, mapping each snake_case key named in a
 * SerializedName onto a field: booking and flight start and end values, origin and destination
 * codes with titles, price with currency, intro text, and four image links of different sizes.
 */
package com.valteno.thaismile.repository.model.responsemodel.banner

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.modules.promotion.CardType

/**
 * Keep stops the shrinker from removing or renaming fields that Gson fills by reflection. Every
 * parameter has a default, so a key missing from the JSON leaves its default in place, such as "-"
 * for price. cardType has no SerializedName and starts as PLACE_HOLDER.
 */
@Keep
data class HomeOfferModel(

    @SerializedName("id")
    val ID: String? = "",

    @SerializedName("campaign_id")
    val campaignID: String? = "",


    @SerializedName("link")
    val linkURL: String? = "",


    @SerializedName("book_start")
    val book_start: String? = "",


    @SerializedName("book_end")
    val book_end: String? = "",


    @SerializedName("flight_start")
    val flight_start: String? = "",


    @SerializedName("flight_end")
    val flight_end: String? = "",

    @SerializedName("origin")
    val origin: String? = "",


    @SerializedName("destination")
    val destination: String? = "",


    @SerializedName("origin_title")
    val origin_title: String? = "",


    @SerializedName("destination_title")
    val destination_title: String? = "",


    @SerializedName("price")
    val price: String = "-",


    @SerializedName("intro")
    val intro: String? = "",



    @SerializedName("small_img")
    val smallImage: String? = "",


    @SerializedName("thumb_img")
    val thumb_img: String? = "",

    @SerializedName("full_img")
    val full_img: String? = "",
    @SerializedName("large_img")
    val large_img: String? = "",
    @SerializedName("price_currency")
    val price_currency: String? = "",

    @SerializedName("type")
    val type: String? = "",

    var cardType: CardType = CardType.PLACE_HOLDER

)
