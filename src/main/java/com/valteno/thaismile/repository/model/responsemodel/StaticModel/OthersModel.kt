/*
 * Gson fills this immutable holder from a JSON object whose six snake_case keys each map to a
 * LanguageModel. Gson does not enforce Kotlin non-null types, so a missing key can leave a field
 * null.
 */
package com.valteno.thaismile.repository.model.responsemodel.StaticModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OthersModel(
    @SerializedName("term_condition")
    val term_condition: LanguageModel,
    @SerializedName("complementary")
    val complementary: LanguageModel,
    @SerializedName("baggage_policy")
    val baggage_policy: LanguageModel,
    @SerializedName("royal_orchid_plus")
    val royal_orchid_plus: LanguageModel,
    @SerializedName("reservation_plus")
    val reservation_plus: LanguageModel,
    @SerializedName("privacy_policy")
    val privacy_policy: LanguageModel
)
