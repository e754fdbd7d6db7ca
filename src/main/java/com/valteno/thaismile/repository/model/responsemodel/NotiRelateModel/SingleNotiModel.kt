/*
 * A notification row in which every parameter has a default, so a row built without a field gets
 * an empty string and isRead starts at 0, unread.
 */
package com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel

import androidx.annotation.Keep

/**
 * One row of the member's notification list, as get_list returns it.
 */
@Keep
data class SingleNotiModel(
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
     * Marks the row read in place by setting isRead to 1.
     */
    fun setRead() {
        this.isRead = 1
    }

    /**
     * Builds a new SingleNotiLang on each read, with the fields in the same order.
     */
    val modelWithLangV2: SingleNotiLang
        get() = SingleNotiLang(id, content_id, content_type, title, description, linkURL, content, image_url, isRead, timeSend, iconURL)
}
