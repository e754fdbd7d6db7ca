/*
 * Holds one notification's text, links and read flag, and every parameter has a default, so Kotlin
 * also generates a no-arg constructor.
 */
package com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel

import androidx.annotation.Keep

@Keep
data class SingleNotiLang(
    val id: String? = "",
    val content_id: String? = "",
    val content_type: String? = "",
    val title: String? = "",
    val description: String? = "",
    val linkURL: String? = "",
    val content: String? = "",
    val image_url: String? = "",
    var isRead: Int = 0,
    val timeSend: String? = "",
    val iconURL: String? = "",
) {
    /**
     * Sets isRead to 1 on this same instance, so every reference to it sees the change.
     */
    fun setRead() {
        this.isRead = 1
    }
}
