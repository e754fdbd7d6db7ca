package com.valteno.thaismile.repository.model.responsemodel.StaticModel

import androidx.annotation.Keep

/**
 * One link in each of the app's languages.
 */
@Keep
data class LanguageModel(
    val eng: String,
    val thai: String,
    val simplifiedChinese: String,
    val traditionalChinese: String
)
