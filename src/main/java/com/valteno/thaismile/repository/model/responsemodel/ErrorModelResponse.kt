/*
 * Maps an error JSON body onto fields; because every parameter has a default, absent keys keep
 * these defaults.
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorModelResponse (

    @SerializedName("Message") val message : String = "",
    @SerializedName("ErrorCode") val errorCode : Int? = null,
    @SerializedName("Parameters") val parameter : String? = null,
    @SerializedName("email") val email : String = "",

    )
