/*
 * Holds the status code, message and result of a server reply, exposing the result as a string
 * whether it arrived as text or as a parsed JSON value.
 */
package com.valteno.thaismile.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.session.JsonHolder

@Keep
data class TSMResponse(
    @SerializedName("response_code")
    val responseCode: Int = 0,
    @SerializedName("response_msg")
    val responseMsg: String = "",
    @SerializedName("result")
    val rawResult: Any? = ""
) {
    // Non-string results are serialized back to JSON text
    val result: String
        get() = rawResult.let { result ->
            if (result is String)
                result
            else
                JsonHolder.INSTANCE.gson.toJson(result)
        }

    /**
     * Success needs both code 200 and the exact message text "Success".
     */
    val isSuccess: Boolean
        get() = responseCode == 200 && responseMsg == "Success"

    override fun toString(): String =
        "TSMResponse(responseCode=$responseCode, responseMsg=$responseMsg, result=$rawResult)"
}
