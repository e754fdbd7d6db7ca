/*
 * Holds the url, authorization and key strings from a response, each nullable and empty by default
 * when built in Kotlin.
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimpleModelResponse(
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("authorization")
    val authorization: String? = "",
    @SerializedName("key")
    val key: String? = "",
)
