/*
 * Carries a trip's departure and return dates, each as a string and as an optional Date, plus a
 * one-way flag, in Parcelable form.
 */
package com.valteno.thaismile.repository.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Keep
@Parcelize
data class CalendarModel(
    var departureDate: String?,
    var returnDate: String?,
    var isOneWayTrip: Boolean,
    var departureDate_date: Date? = null,
    var returnDate_date: Date? = null
) : Parcelable
