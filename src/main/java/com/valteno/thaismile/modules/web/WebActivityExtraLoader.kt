/*
 * Maps an index to one of WebActivity's launch Intent string extras: 0 gives AUTHORIZATION, 1
 * gives TITLE_EXTRA and 2 gives URL_EXTRA, and any other index throws NullPointerException. The
 * activity must be a WebActivity, or the cast throws ClassCastException.
 */
package com.valteno.thaismile.modules.web

import com.valteno.thaismile.common.base.BaseActivity

internal class WebActivityExtraLoader(
    private val index: Int, private val activity: BaseActivity
) : () -> String? {
    override fun invoke(): String? {
        return when (index) {
            0 -> (activity as WebActivity).intent.getStringExtra("AUTHORIZATION")
            1 -> (activity as WebActivity).intent.getStringExtra("TITLE_EXTRA")
            2 -> (activity as WebActivity).intent.getStringExtra("URL_EXTRA")
            else -> throw NullPointerException()
        }
    }
}
