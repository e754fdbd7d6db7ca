/*
 * Request body for a booking lookup, serialized by Gson under the SerializedName keys. Callers
 * usually supply PNR and last name, while language, ExternalID12, AppType and Timestamp fall back
 * to fixed defaults.
 */
package com.valteno.thaismile.repository.model.requestmodel

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Keep
data class ManageBookingModel @JvmOverloads constructor(
    @SerializedName("PNR")
    val pnr: String? = "",
    @SerializedName("LastName")
    val lname: String? = "",
    @SerializedName("Language")
    val lang: String = "GB",
    @SerializedName("ExternalID12")
    private val external: String = "B2C",
    @SuppressLint("SimpleDateFormat")
    @SerializedName("Timestamp")
    private val timestamp: String = SimpleDateFormat("yyyyMMddHHmm").apply {
        /**
         * The default is evaluated for each new instance, so it stamps the current minute in GMT+7
         * whatever the device's own time zone.
         */
        timeZone = TimeZone.getTimeZone("GMT+7:00")
    }.format(Date()),
    @SerializedName("AppType")
    private val AppType: Int = 1

)
