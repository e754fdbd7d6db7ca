/*
 * A click handler for a ManageBookingActivity, chosen by the integer kind. Kind 0 hides the
 * keyboard and checks connectivity. When online, it looks up a booking from the reservation and
 * last name fields plus a region code derived from the app language; when offline, it shows a
 * toast. Kind 1 opens login, kind 2 closes the screen, and any other kind throws
 * NullPointerException.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.ViewIds
import app.session.AppContext
import app.core.Prefs
import app.util.ViewUtils
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.login.LoginActivity
import com.valteno.thaismile.modules.managebooking.ManageBookingActivity

class ManageBookingClickListener(val kind: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val manageBookingActivity = owner as ManageBookingActivity
                // currentFocus can be null, so a new View is created instead, letting windowToken
                // still be read for hiding the keyboard.
                val view = manageBookingActivity.currentFocus ?: View(manageBookingActivity)
                val imm =
                    manageBookingActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // Connectivity is read through the app-wide context; a missing ConnectivityManager
                // or no active network counts as offline.
                val isNetworkConnected =
                    (AppContext.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected
                        ?: false
                if (isNetworkConnected) {
                    // Map the app language to the region code of the booking lookup
                    var regionStr: String = "GB"
                    // getLanguage must not return null, or !! throws; languages not listed keep
                    // "GB", and both Chinese variants map to "CN", so "zh_TW" gives "CN".
                    when (Prefs.getLanguage()!!) {
                        "th" -> regionStr = "TH"
                        "en" -> regionStr = "GB"
                        "zh_CN" -> regionStr = "CN"
                        "zh_TW" -> regionStr = "CN"
                    }
                    // bookingViewModel must be set, or !! throws; both field texts are passed
                    // exactly as typed, without trimming.
                    manageBookingActivity.bookingViewModel!!.getStatus(
                        manageBookingActivity.findViewById<AppCompatEditText>(
                            ViewIds.reserve_edt
                        ).text.toString(),
                        manageBookingActivity.findViewById<AppCompatEditText>(
                            ViewIds.lastname_edt
                        ).text.toString(),
                        regionStr
                    )
                } else {
                    // When offline, only the toast is shown and no lookup is made.
                    ViewUtils.showToast(
                        owner as ManageBookingActivity,
                        (owner as ManageBookingActivity).resources.getString(R.string.nonet_black)
                    )
                }
            }
            1 -> LoginActivity.startLoginActivity(owner as ManageBookingActivity)
            2 -> (owner as ManageBookingActivity).finishWithTransition()
            else -> throw NullPointerException()
        }
    }
}
