/*
 * Member profile request body whose properties Gson writes under the PascalCase keys given by
 * SerializedName. Every field is nullable and defaults to an empty string, except memberType,
 * which defaults to "1".
 */
package com.valteno.thaismile.repository.model.requestmodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor on the JVM, so
 * an instance can be built with no values at all.
 */
@Keep
data class MemberModel(
    @SerializedName("CustomerID")
    val customerID: String? = "",
    @SerializedName("MobileCountryCode")
    val mobileCountryCode: String? = "",
    @SerializedName("MobilePhone")
    val mobilePhone: String? = "",
    @SerializedName("Email")
    val email: String? = "",
    @SerializedName("MemberType")
    val memberType: String? = "1",
    @SerializedName("TitleName")
    val titleName: String? = "",
    @SerializedName("FirstName")
    val firstName: String? = "",
    @SerializedName("LastName")
    val lastName: String? = "",
    @SerializedName("DateOfBirth")
    val dateOfBirth: String? = "",
    @SerializedName("FrequentFlyerAirline")
    val frequentFlyerAirline: String? = "",
    @SerializedName("FrequentFlyerNumber")
    val frequentFlyerNumber: String? = ""
)
