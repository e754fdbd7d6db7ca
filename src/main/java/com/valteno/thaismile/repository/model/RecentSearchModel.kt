/*
 * Bundles one saved search (origin and destination stations, calendar choice, passengers, creation
 * time) so it can be written to and rebuilt from a Parcel. writeToParcel writes the four nested
 * models and then the timestamp, and CREATOR reads them back in that order, fetching each nested
 * type's CREATOR by reflection.
 */
package com.valteno.thaismile.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RecentSearchModel(
    val originModel: AvailableStation,
    val destinationModel: AvailableStation,
    val calendarModel: CalendarModel,
    val passengerCount: PassengerModel,
    val timestamp : Long = System.currentTimeMillis()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Values are written back to back with no keys, so this order must match the reads in
        // createFromParcel exactly.
        originModel.writeToParcel(parcel, 0)
        destinationModel.writeToParcel(parcel, 0)
        calendarModel.writeToParcel(parcel, 0)
        passengerCount.writeToParcel(parcel, 0)
        // The stored time is read back as written, so a restored search keeps its original time
        // instead of the default.
        parcel.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<RecentSearchModel> {
        override fun createFromParcel(parcel: Parcel): RecentSearchModel {
            return RecentSearchModel(
                creator<AvailableStation>().createFromParcel(parcel),
                creator<AvailableStation>().createFromParcel(parcel),
                creator<CalendarModel>().createFromParcel(parcel),
                creator<PassengerModel>().createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RecentSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}

/** The CREATOR that @Parcelize generates, which Kotlin source cannot name. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> creator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
