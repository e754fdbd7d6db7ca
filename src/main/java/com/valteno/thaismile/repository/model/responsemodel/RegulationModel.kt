/*
 * Wraps one image reference that is read from the JSON key img.
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegulationModel(
    @SerializedName("img")
    val imageURI: String,
)
