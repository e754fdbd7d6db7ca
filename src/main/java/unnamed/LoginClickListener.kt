/*
 * Every branch except 3 reads the view model's loading flag first and returns at once while it is
 * true. This blocks a second request while one is in flight. Otherwise it sets loading to true and
 * passes the view model to a handler that ApiClient calls back. Email login checks its input on
 * the device and reports failures through postStatusCode: 1 for a blank field, 2 for a malformed
 * email, 0 for no network. None of these three cases makes a network call.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.ViewIds
import app.api.ApiClient
import app.core.ActivityHolder
import app.core.Language
import app.core.Prefs
import app.base.TrackedActivity
import app.login.LoginResponseHandler
import app.login.LoginResultHandler
import app.login.NoNetworkToast
import app.login.SimpleResultHandler
import app.session.AppContext
import com.google.android.material.textfield.TextInputEditText
import com.valteno.thaismile.customview.LoadingContentWidgetInApp
import com.valteno.thaismile.modules.login.LoginActivity

/**
 * kind picks the action: 3 closes the screen, 2 logs in by email, 1 opens the register page and 0
 * the forgot-password page. target must be a LoginActivity or the cast throws.
 */
class LoginClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = target as LoginActivity
        when (kind) {
            3 -> activity.finishWithTransition()
            2 -> {
                // The !! throws if loading has never been given a value.
                if (LoginActivity.viewModelOf(
                        activity
                    ).loading.value!!
                ) return else {
                    // Hides the loading animation widget before each new attempt.
                    activity.findViewById<LoadingContentWidgetInApp>(ViewIds.lottie_widget).hide()
                    with(activity.viewModel) {
                        val email =
                            activity.findViewById<AppCompatEditText>(ViewIds.login_email_edittext)!!.text.toString()
                        val password =
                            activity.findViewById<TextInputEditText>(ViewIds.login_password_edittext)!!.text.toString()
                        // Set before any validation, so the local failure paths below call
                        // postStatusCode with loading already true.
                        loading.value = true
                        if (email.isBlank() || password.isBlank()) {
                            postStatusCode(1)
                        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            // The !! throws if no language is stored; unlisted codes map to
                            // English.
                            val language = when (Prefs.getLanguage()!!) {
                                "th" -> Language.Thai
                                "zh_CN" -> Language.SimplifiedChinese
                                "zh_TW" -> Language.TraditionalChinese
                                else -> Language.English
                            }
                            val manager =
                                AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                            if (manager != null && manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected) {
                                // Sends the language's code rather than the enum;
                                // LoginResponseHandler receives the view model.
                                ApiClient.INSTANCE.login(email, password, language.code, LoginResponseHandler(this))
                            } else {
                                (ActivityHolder.currentActivity?.get() as? TrackedActivity)?.let {
                                    // The toast goes to whichever TrackedActivity is current, run
                                    // on its UI thread; it is skipped when there is none.
                                    it.runOnUiThread(NoNetworkToast(it))
                                }
                                postStatusCode(0)
                            }
                        } else postStatusCode(2)
                        // Runs on every path through the email branch, after the status is posted
                        // or the request is queued; unlike check-in, it does nothing when no view
                        // has focus.
                        val currentFocus = activity.currentFocus
                        if (currentFocus != null) {
                            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                        }
                    }
                }
            }
            1 -> {
                if (LoginActivity.viewModelOf(
                        activity
                    ).loading.value!!
                ) return else {
                    with(activity.viewModel) {
                        loading.value = true
                        // Register goes through SimpleResultHandler, while forgot-password below
                        // uses LoginResultHandler; both set loading before the call.
                        ApiClient.INSTANCE.register(SimpleResultHandler(this))
                    }
                }
            }
            0 -> {
                if (LoginActivity.viewModelOf(
                        activity
                    ).loading.value!!
                ) return else {
                    with(activity.viewModel) {
                        loading.value = true
                        ApiClient.INSTANCE.forgotPassword(LoginResultHandler(this))
                    }
                }
            }
        }
    }
}
