package com.valteno.thaismile.repository.model.responsemodel.promotion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The coupon a redeem gives, with its redeem time (yyyy-MM-dd HH:mm:ss). */
@Keep
data class PrivilegeRedeemModel(
    @SerializedName("coupon_code")
    val coupon_code: String?,
    @SerializedName("redeem_date")
    val redeem_date: String?
)
