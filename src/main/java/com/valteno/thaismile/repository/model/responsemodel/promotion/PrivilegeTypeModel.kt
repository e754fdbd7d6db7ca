/*
 * Holds a privilege type with an id and optional English and Thai names, parcelled as three
 * strings in a fixed order, and picks the display name by the language in Prefs.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.core.Prefs

import com.google.gson.annotations.SerializedName

@Keep
data class PrivilegeTypeModel(
    @SerializedName("id") val id: String,
    @SerializedName("name_en") val name_en: String? = null,
    @SerializedName("name_th") val name_th: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrivilegeTypeModel> {
        /**
         * Only id is forced non-null; either name may come back null, as it may have been written.
         */
        override fun createFromParcel(parcel: Parcel): PrivilegeTypeModel =
            PrivilegeTypeModel(parcel.readString()!!, parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<PrivilegeTypeModel?> = arrayOfNulls(size)
    }

    // Name in the current app language, Thai or else English
    val name: String
        get() = name()

    fun name(): String {
        // The !! throws on a null language; "th" gives name_th, any other value gives name_en, and
        // a missing name gives "".
        return when(Prefs.getLanguage()!!) {
            "th" -> {
                return name_th ?: ""
            }
            else -> name_en ?: ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name_en)
        writeString(name_th)
    }

    override fun describeContents(): Int = 0
}
