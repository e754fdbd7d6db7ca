/*
 * Holds a province with English and Thai names and a type, parsed by Gson or built by the
 * two-argument constructor, and parcelled as four strings in a fixed order; getName picks a name
 * by the language in Prefs.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.core.Prefs

import com.google.gson.annotations.SerializedName

@Keep
data class ProvinceModel(
    @SerializedName("id") val id: String,
    @SerializedName("name_en") val name_en: String,
    @SerializedName("name_th") val name_th: String,
    @SerializedName("type") val type: String
) : Parcelable {
    /** One of the two fixed entries of the province list, named in the current language. */
    constructor(id: String, name: String) : this(id, name, name, "")

    companion object CREATOR : Parcelable.Creator<ProvinceModel> {
        // Declared in the CREATOR companion, so callers reach them as
        // ProvinceModel.PROVINCE_NEAR_BY and ProvinceModel.PROVINCE_ALL.
        const val PROVINCE_NEAR_BY = "near_by"
        const val PROVINCE_ALL = "all"

        override fun createFromParcel(parcel: Parcel): ProvinceModel = ProvinceModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<ProvinceModel?> = arrayOfNulls(size)
    }

    // Name in the current app language, Thai or else English
    fun getName(): String {
        // The !! throws on a null language; "th" gives name_th and anything else, such as "en",
        // gives name_en.
        return when(Prefs.getLanguage()!!) {
            "th" -> name_th
            else -> name_en
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name_en)
        writeString(name_th)
        writeString(type)
    }

    override fun describeContents(): Int = 0
}
