/*
 * Gson request body for a flight search that carries member details, with wire keys taken from
 * each SerializedName. Language, timestamp, app type and member flag take their defaults when the
 * caller leaves them out. The private fields can't be read from Kotlin outside the class, but Gson
 * still writes them.
 */
package com.valteno.thaismile.repository.model.requestmodel

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which Gson reads only by reflection.
 */
@Keep
data class SearchFlightMemberRequest(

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
val infant: Int,

@SerializedName("Senior")
val src: Int,

@SerializedName("Student")
val student: Int,

@SerializedName("Language")
val language: String = "TH",

@SerializedName("Timestamp")
val timestamp: String = SimpleDateFormat("yyyyMMddHHmm").apply {
    /**
     * Each new instance gets its own timestamp in fixed UTC+7, whatever the device zone; 10:05 UTC
     * formats with hour and minute 1705.
     */
    timeZone = TimeZone.getTimeZone("GMT+7:00")
}.format(Date()),

@SerializedName("AppType")
private val apptype: String = "1",

@SerializedName("IsMember")
val isMember: String = "0",
@SerializedName("member")
private val member: MemberModel

)
