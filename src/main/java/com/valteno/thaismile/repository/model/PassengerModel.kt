/*
 * Counts travellers by type, starting at one adult, and works out each total from those counts
 * every time it is read.
 */
package com.valteno.thaismile.repository.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PassengerModel(
    var adult: Int = 1,
    var child: Int = 0,
    var infant: Int = 0,
    var senior: Int = 0,
    var student: Int = 0
) : Parcelable {
    /**
     * Leaves out infants, so 2 adults, 1 child and 1 infant give 3.
     */
    val total: Int
        get() = adult + child + senior + student
    val totalAdult: Int
        get() = adult + senior + student
    val totalWithInfant: Int
        get() = adult + child + infant + senior + student
}
