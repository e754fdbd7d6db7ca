/*
 * Holds one notification's fields as nullable strings, each empty by default except isRead, which
 * defaults to the string "0".
 */
package com.valteno.thaismile.repository.model

import androidx.annotation.Keep

@Keep
data class NotiWithLang(
    val notification_id: String? = "",
    val content_id: String? = "",
    val content_type: String? = "",
    val title: String? = "",
    val thumb_file: String? = "",
    val description: String? = "",
    val link_url: String? = "",
    val content: String? = "",
    val isRead: String? = "0",
    val datetimeSend: String? = "",
)
