/*
 * Wraps the nullable "lists" array of privilege entries from a Gson-parsed response and makes it
 * Parcelable, writing a presence flag, the size, then each entry, which createFromParcel reads
 * back in that order.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PrivilegeModelList(
    @SerializedName("lists") val privilegeModelList: MutableList<PrivilegeDetailModel>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrivilegeModelList> {
        override fun createFromParcel(parcel: Parcel): PrivilegeModelList {
            // A leading flag tells whether the list was null, followed by its size and items
            val list: ArrayList<PrivilegeDetailModel>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                while (count != 0) {
                    list.add(PrivilegeDetailModel.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            return PrivilegeModelList(list)
        }
        override fun newArray(size: Int): Array<PrivilegeModelList?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The let block ends with forEach, which returns Unit, so the elvis runs only for a null
        // list. Two items write 1, 2, item, item; null writes 0; an empty list writes 1, 0 and
        // reads back empty, not null.
        privilegeModelList?.let {
            parcel.writeInt(1)
            writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0
}
