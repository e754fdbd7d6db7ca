/*
 * Handles the clicks on the booking-number check-in screen, with kind choosing the action: 2
 * closes the screen, 1 opens login, and 0 submits a check-in lookup. A submit first checks
 * connectivity, then disables the confirm button and hides the keyboard. It then reads the booking
 * number and last name and calls fetchDistrict with a CheckInNumberHandler that wraps the screen's
 * view model. With no network it only shows a toast.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.ViewIds
import app.api.ApiClient
import app.checkin.CheckInNumberHandler
import app.core.Language
import app.core.Prefs
import app.session.AppContext
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity
import com.valteno.thaismile.modules.login.LoginActivity
import app.util.ViewUtils

class CheckInClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target must be a CheckInWithNumberActivity, otherwise this cast throws
        // ClassCastException whatever the kind.
        val activity = target as CheckInWithNumberActivity
        when (kind) {
            2 -> activity.finishWithTransition()
            1 -> LoginActivity.startLoginActivity(activity)
            0 -> {
                val manager =
                    AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // Counts as offline when the service is missing, no network is active, or the
                // active network is not connected.
                if (manager != null && manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected) {
                    (activity.findViewById<AppCompatButton>(ViewIds.confirm_button) as Button).isEnabled = false
                    // When nothing has focus, a new View is used so the call below still has a
                    // view to take a window token from.
                    val currentFocus = activity.currentFocus ?: View(activity)
                    (activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                        hideSoftInputFromWindow(
                            currentFocus.windowToken,
                            0
                        )
                    }
                    CheckInWithNumberActivity.viewModelOf(activity).run {
                        val bookingNO = activity.findViewById<AppCompatEditText>(
                            ViewIds.reserve_edt
                        ).text.toString()
                        val lastname = activity.findViewById<AppCompatEditText>(
                            ViewIds.lastname_edt
                        ).text.toString()
                        // Set just before the request starts, on the same view model that the
                        // handler receives.
                        countState.value = 1
                        ApiClient.INSTANCE.fetchDistrict(
                            bookingNO,
                            lastname,
                            when (Prefs.getLanguage()!!) {
                                "th" -> Language.Thai
                                "zh_CN" -> Language.SimplifiedChinese
                                "zh_TW" -> Language.TraditionalChinese
                                else -> Language.English
                            },
                            CheckInNumberHandler(this)
                        )
                    }
                } else {
                    // Network failure is reported only by this toast, and the button stays
                    // enabled.
                    val message = activity.resources.getString(R.string.nonet_black)
                    ViewUtils.showToast(activity, message)
                }
            }
        }
    }
}
