/*
 * Gson request body for a flight search without member details. It carries the same route and
 * passenger-count fields as the member request. Fare family, promo code and discount default to
 * empty strings, and language defaults to "GB". Private fields can't be read from Kotlin outside
 * the class, yet Gson still writes them under their SerializedName keys.
 */
package com.valteno.thaismile.repository.model.requestmodel

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this reflection-serialized class.
 */
@Keep
data class SearchFlightNonMemberRequest(

@SerializedName("Action")
val action : String,

@SerializedName("Origin")
val origin : String,

@SerializedName("Destination")
val destination : String,

@SerializedName("TripType")
val tripType : String,

@SerializedName("DepartureDate")
val departureDate : String,

@SerializedName("ArrivalDate")
val arrivalDate : String,

@SerializedName("Adult")
val adult: Int,

@SerializedName("Child")
val child: Int,

@SerializedName("Infant")
val infant : Int,

@SerializedName("Senior")
val senior: Int,

@SerializedName("Student")
val student: Int,

@SerializedName("Language")
val language: String = "GB",

@SerializedName("Timestamp")
val timestamp: String = SimpleDateFormat("yyyyMMddHHmm").apply {
    /**
     * The timestamp is computed when each instance is built, in fixed UTC+7; 23:30 UTC advances to
     * the next day's date at 0630.
     */
    timeZone = TimeZone.getTimeZone("GMT+7:00")
}.format(Date()),

@SerializedName("FareFamily")
val FareFamily: String = "",

@SerializedName("PromoCode")
private val PromoCode: String = "",

@SerializedName("Discount")
private val Discount : String = "",

@SerializedName("AppType")
private val AppType: String = "1"

)
