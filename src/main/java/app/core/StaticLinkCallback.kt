package app.core

import app.session.JsonHolder
import app.sort.SuccessCodes
import com.valteno.thaismile.repository.model.responsemodel.StaticLinkModel

/**
 * Stores the answer of statics_link in StaticLinkHolder. A failure sets the state back to 0, so a
 * later tap fetches again.
 */
class StaticLinkCallback : (Boolean, Int, String) -> Unit {
    override fun invoke(isError: Boolean, code: Int, json: String) {
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(code)) {
            StaticLinkHolder.staticLink = JsonHolder.INSTANCE.gson.fromJson(json, StaticLinkModel::class.java)
            StaticLinkHolder.state = 2
        } else {
            StaticLinkHolder.state = 0
        }
    }

    companion object : (Boolean, Int, String) -> Unit by StaticLinkCallback()
}
