package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.PaginationModel
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel

/**
 * A page of the notification list with the member's unread total.
 */
@Keep
data class NotiModelResponse(
    @SerializedName("unread_total")
    val unread_total: String,
    @SerializedName("lists")
    val listNoti: List<SingleNotiModel>,
    @SerializedName("pagination")
    val pagination: PaginationModel
)
