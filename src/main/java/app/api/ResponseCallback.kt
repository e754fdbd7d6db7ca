/*
 * Turns Retrofit string callbacks into two abstract hooks. A 200 response is parsed into
 * TSMResponse with the shared Gson, and its code, message and result go to onSuccess. A non-200
 * status or any exception shows a toast and goes through onFailure. onFailure either retries a
 * timeout or calls onError, always with fromCache false.
 */
package app.api

import android.widget.Toast
import app.session.AppContext
import app.session.JsonHolder
import com.valteno.thaismile.R
import com.valteno.thaismile.model.response.TSMResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseCallback : Callback<String> {
    /**
     * Belongs to this callback instance, and retried clones reuse that same instance, so every
     * timeout on a request counts toward one shared limit.
     */
    private var timeoutRetries = 0
    abstract fun onSuccess(code: Int, msg: String?, json: String?)
    abstract fun onError(message: String?, fromCache: Boolean)
    override fun onResponse(call: Call<String>?, response: Response<String>?) {
        // A null response is dropped silently, so neither onSuccess nor onError runs.
        if (response == null) return
        try {
            when {
                // For example, a 500 reaches onFailure with the HTTP reason phrase as its message,
                // which is not a timeout, so onError receives that phrase.
                response.raw().code() != 200 -> {
                    AppContext.instance.context.run {
                        Toast.makeText(this, getString(R.string.parser_error_text), Toast.LENGTH_SHORT)
                            .show()
                    }
                    onFailure(call, Exception(response.raw().message()))
                }
                else -> {
                    val target =
                        JsonHolder.INSTANCE.gson.fromJson(response.body()!!, TSMResponse::class.java)
                    onSuccess(target.responseCode, target.responseMsg, target.result)
                }
            }
        } catch (e: Exception) {
            AppContext.instance.context.run {
                Toast.makeText(this, getString(R.string.parser_error_text), Toast.LENGTH_LONG).show()
            }
            onFailure(call, Exception("Error"))
            e.printStackTrace()
        }
    }

    /**
     * A timeout enqueues a clone of the call with this same callback, so onError is never called
     * for the first two timeouts; the third reaches onError with its message.
     */
    override fun onFailure(call: Call<String>?, t: Throwable?) {
        when (t) {
            is SocketTimeoutException -> {
                // Timed out: send the same request again
                if (timeoutRetries++ < 2)
                    call?.clone()?.enqueue(this)
                else onError(t.message ?: "", false)
            }
            is UnknownHostException -> {
                // A fixed marker string is passed here instead of the exception message.
                onError("NO_INTERNET_CONNECTION", false)
            }
            else -> {
                onError(t?.message ?: "", false)
            }
        }
    }
}
