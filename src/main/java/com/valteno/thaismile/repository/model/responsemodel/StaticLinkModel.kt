/*
 * Groups static link sets by section, mapping each JSON key to a nested model from the StaticModel
 * package; escaper and a_faq both use LanguageModel.
 */
package com.valteno.thaismile.repository.model.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valteno.thaismile.repository.model.responsemodel.StaticModel.ContactModel
import com.valteno.thaismile.repository.model.responsemodel.StaticModel.LanguageModel
import com.valteno.thaismile.repository.model.responsemodel.StaticModel.OthersModel
import com.valteno.thaismile.repository.model.responsemodel.StaticModel.TravelModel

@Keep
data class StaticLinkModel(
    @SerializedName("escaper")
    val escaper: LanguageModel,
    @SerializedName("a_travel")
    val a_travel: TravelModel,
    @SerializedName("a_faq")
    val a_faqs: LanguageModel,
    @SerializedName("a_contact")
    val a_contact: ContactModel,
    @SerializedName("a_other")
    val a_other: OthersModel,
)
