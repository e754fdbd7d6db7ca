/*
 * Holds one airport's codes and names, its country, and a list of destination strings.
 */
package com.valteno.thaismile.repository.model

import androidx.annotation.Keep

@Keep
data class SimplifiedAirportModel(
    val countryCode: String,
    val countryName: String,
    val airportCode: String,
    val airportName: String,
    val destinations : List<String>
)
