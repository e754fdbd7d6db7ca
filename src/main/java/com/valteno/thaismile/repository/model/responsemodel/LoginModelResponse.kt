/*
 * Maps a signed-in user's JSON object (identity, contact, address, frequent-flyer and session
 * data) onto one Gson model. Several properties are renamed from their keys, such as address to
 * address01, country to countryCode and homePhoneCode to phoneCode. Every parameter has a default,
 * so missing keys yield empty strings and memberType yields "1".
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so an explicit JSON null stays null rather than falling
 * back to its default.
 */
@Keep
data class LoginModelResponse (

    @SerializedName("userId")  val userID:String? = "",
    @SerializedName("title")  val title:String? = "",
    @SerializedName("titleName")  val titleName:String? = "",
    @SerializedName("firstName")  val firstName:String? = "",
    @SerializedName("middleName")  val middleName:String? = "",
    @SerializedName("lastName")  val lastName:String? = "",
    @SerializedName("suffix")  val suffix:String? = "",
    @SerializedName("birthDay")  val birthDay:String? = "",
    @SerializedName("email")  val email:String? = "",
    @SerializedName("mobilePhoneCode")  val mobileCode:String? = "",
    @SerializedName("mobilePhoneNumber")  val mobileNumber:String? = "",
    @SerializedName("homePhoneCode")  val phoneCode:String? = "",
    @SerializedName("homePhoneNumber")  val phoneNumber:String? = "",
    @SerializedName("frequentFlyerAirline")  val flyerAirline:String? = "",
    @SerializedName("frequentFlyerNumber")  val flyerNumber:String? = "",
    @SerializedName("gender")  val gender:String? = "",
    @SerializedName("genderName")  val genderName:String? = "",
    @SerializedName("address")  val address01:String? = "",
    @SerializedName("address2")  val address02:String? = "",
    @SerializedName("address3")  val address03:String? = "",
    @SerializedName("city")  val city:String? = "",
    @SerializedName("state")  val state:String? = "",
    @SerializedName("country")  val countryCode:String? = "",
    @SerializedName("countryName")  val countryName:String? = "",
    @SerializedName("postalCode")  val postalCode:String? = "",
    @SerializedName("AuthKey")  val authKey:String? = "",
    @SerializedName("token")  val token:String? = "",

   @SerializedName("memberType")  val memberType:String? = "1",

    )
