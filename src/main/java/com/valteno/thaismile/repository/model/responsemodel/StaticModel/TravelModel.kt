/*
 * Gson fills this holder from a JSON object with five keyed entries, each parsed as a
 * LanguageModel.
 */
package com.valteno.thaismile.repository.model.responsemodel.StaticModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TravelModel(
    @SerializedName("agoda")
    val agoda: LanguageModel,
    @SerializedName("insurance")
    val insurance: LanguageModel,
    @SerializedName("car_rental")
    val car_rental: LanguageModel,
    @SerializedName("e_visa")
    val e_visa: LanguageModel,
    @SerializedName("flight_pass")
    val flight_pass: LanguageModel
)
