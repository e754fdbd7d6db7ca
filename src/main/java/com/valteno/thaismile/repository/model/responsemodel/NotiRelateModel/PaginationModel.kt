/*
 * Carries a list response's paging details, mapping the JSON keys total_page and total_items onto
 * the camelCase properties totalPages and totalItems.
 */
package com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaginationModel(
    @SerializedName("perpage")
    val perpage: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("total_page")
    val totalPages: Int,
    @SerializedName("total_items")
    val totalItems: Int,
)
