/*
 * Wraps the JSON "profile" object in a reassignable LoginModelResponse property.
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProfileModelResponse (
    @SerializedName("profile")  var loginModel:LoginModelResponse,
    )
