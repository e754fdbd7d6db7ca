/*
 * Contact channels: live chat and feedback per language, and every other channel as one nullable
 * string.
 */
package com.valteno.thaismile.repository.model.responsemodel.StaticModel

import androidx.annotation.Keep

@Keep
data class ContactModel(
    val live_chat: LanguageModel?,
    val feedback: LanguageModel?,
    val line: String?,
    val facebook: String?,
    val twitter: String?,
    val instagram: String?,
    val youtube: String?
)
