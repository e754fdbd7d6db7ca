package com.valteno.thaismile.repository.model.responsemodel.promotion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.PaginationModel

/** A page of privileges. */
@Keep
data class PrivilegeListModel(
    @SerializedName("lists")
    val lists: MutableList<PrivilegeDetailModel>,
    @SerializedName("pagination")
    val pagination: PaginationModel
)
