/*
 * Holds a redemption's customer id, which defaults to -1 when built in Kotlin, its departure time
 * string, and an optional origin airport.
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.AirportDetail

@Keep
data class RedeemModel(
    @SerializedName("customer_id")
    val customerID : Int = -1,
    @SerializedName("departure_date_time")
    val departureTime: String? = "",
    @SerializedName("origin")
    val origin: AirportDetail?,
)
