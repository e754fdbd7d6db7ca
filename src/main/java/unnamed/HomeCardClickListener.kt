/*
 * Routes each tap on the home screen to a screen, a web page or a message, using one integer
 * action fixed when the listener is built. Every branch casts host to HomeFragment and uses it for
 * the activity, strings, logging and messages. The travel-extra branches read the global
 * StaticLinkHolder. When no links are loaded, they start one getStaticsLink request through
 * ApiClient and StaticLinkCallback, so a later tap can open the page. The login-dependent branches
 * read Prefs on every tap. The booking shortcuts check the MainApplication flags
 * forceUpdateRequired and freezeApp before opening BookingMainPageActivity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.base.TrackedActivity
import app.core.AnalyticsHelper
import app.core.Prefs
import app.core.StaticLinkCallback
import app.core.StaticLinkHolder
import app.api.ApiClient
import app.session.AppContext
import app.home.HomeFragment
import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity
import com.valteno.thaismile.modules.login.LoginActivity
import com.valteno.thaismile.modules.main.MainActivity
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity
import com.valteno.thaismile.modules.managebooking.ManageBookingActivity
import com.valteno.thaismile.modules.web.WebActivity
import java.lang.ref.WeakReference
import app.util.ViewUtils

/**
 * Click handler shared by the home screen's buttons; [action] selects the button and [host] is the home fragment.
 */
class HomeCardClickListener(val action: Int, val host: Any) : View.OnClickListener {
    /**
     * Each effect happens inside the chosen branch as a navigation, a message, a log call or a
     * request, and nothing is returned. Every branch from 0 to 17 casts host to HomeFragment, so a
     * host of any other type throws ClassCastException on the first cast it reaches.
     */
    override fun onClick(v: View) {
        // Only actions 0 to 17 are handled. Any other value falls to the else branch and throws
        // NullPointerException, so a new button needs its own branch here.
        when (action) {
            // This applies to every travel-extra branch (0 to 6 and 15 to 17). The page opens only
            // when static links are loaded and the device reports a connected network; otherwise
            // ViewUtils.showMessage is called with the no-network text. Actions come in pairs with the same target:
            // 0 and 17 insurance, 1 and 2 car rental, 3 and 4 flight pass, 5 and 6 e-visa, 15 and
            // 16 hotel.
            0 -> {
                // Insurance
                if (StaticLinkHolder.staticLink != null) {
                    // If the service lookup returns something that is not a ConnectivityManager,
                    // the safe cast leaves connectivityManager null, and the null-safe check below
                    // then treats the device as offline.
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // activeNetworkInfo is read twice, and the !! depends on the first read being
                    // non-null. The result is true only when a network exists and reports
                    // isConnected. For example, a network that is present but still connecting
                    // gives false and shows the message.
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        // home.activity!! throws if the fragment is no longer attached when the
                        // tap is handled.
                        val home = host as HomeFragment
                        // The title comes from a string resource, and the third argument is
                        // getLocalizedText applied to the insurance field of the loaded links.
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_insurance), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.insurance))
                        // The event is tracked only after WebActivity.start returns, so if that
                        // call throws, no analytics event is recorded.
                        AnalyticsHelper.trackTravelExtra("insurance")
                    } else {
                        val home = host as HomeFragment
                        // When the device is offline but links are loaded, only the message is
                        // shown: no fetch starts and no analytics event is logged.
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    // With no static links loaded, the no-network text is passed to ViewUtils.showMessage even when
                    // the device is online. The fetch below does not open the page now; it only
                    // gives a later tap a chance to succeed.
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    // loadState works as an in-flight marker. Because it is set to 1 before the
                    // request is queued, later taps while it stays 1 show the message but start no
                    // second request. For example, three quick taps with no links loaded give
                    // three messages and one getStaticsLink call.
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        // The response goes to the shared StaticLinkCallback, wrapped by
                        // ApiClient.createCallback. This branch does not wait for it, and what
                        // that callback does with loadState decides whether a later tap can send
                        // the request again.
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Opens the page from the car_rental field and logs car rental. Action 2 repeats this
            // branch exactly, because the two branches share no code.
            1 -> {
                // Car Rental
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_rental), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.car_rental))
                        AnalyticsHelper.trackTravelExtra("car rental")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // This is the second car-rental entry point, so any change to action 1 must be copied
            // here as well.
            2 -> {
                // Car Rental
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_rental), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.car_rental))
                        AnalyticsHelper.trackTravelExtra("car rental")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Opens the page from the flight_pass field and logs flightpass without a space,
            // unlike the car rental label. Action 4 is a copy of this branch.
            3 -> {
                // Flight Pass
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_flightpass), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.flight_pass))
                        AnalyticsHelper.trackTravelExtra("flightpass")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Same as action 3, including its title resource and analytics label.
            4 -> {
                // Flight Pass
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_flightpass), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.flight_pass))
                        AnalyticsHelper.trackTravelExtra("flightpass")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Opens the page from the e_visa field with the home_travelextra_evisa title and logs
            // e-visa. Action 6 is the same.
            5 -> {
                // E Visa
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_evisa), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.e_visa))
                        AnalyticsHelper.trackTravelExtra("e-visa")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Copy of action 5.
            6 -> {
                // E Visa
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_evisa), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.e_visa))
                        AnalyticsHelper.trackTravelExtra("e-visa")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Prefs.isLoggedIn() is read on each tap, so logging in or out between taps changes
            // the result without rebuilding the listener.
            7 -> {
                // When isLoggedIn() is false this starts login and logs click_login_button. When it
                // is true it opens the profile through MainActivity, and that cast throws if the
                // fragment sits in another activity. Action 8 behaves identically.
                if (!Prefs.isLoggedIn()) {
                    val home = host as HomeFragment
                    // The click_login_button log is written only after the login screen has been
                    // started, and the logged-in path logs nothing.
                    LoginActivity.startLoginActivity(home.activity!!)
                    (host as HomeFragment).logScreenView("click_login_button")
                } else {
                    ((host as HomeFragment).activity as MainActivity).openProfile()
                }
            }
            8 -> {
                if (!Prefs.isLoggedIn()) {
                    val home = host as HomeFragment
                    LoginActivity.startLoginActivity(home.activity!!)
                    (host as HomeFragment).logScreenView("click_login_button")
                } else {
                    ((host as HomeFragment).activity as MainActivity).openProfile()
                }
            }
            // The recent-search shortcut opens the booking screen with the extra setRecentSearch
            // set to true, but only when neither forceUpdateRequired nor freezeApp is set. The
            // click_recent_button log is written in both cases.
            9 -> {
                val home = host as HomeFragment
                // The activity is taken as the Context here because the code below casts the same
                // object to TrackedActivity.
                val context: Context = home.activity!!
                if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                    val intent = Intent(context, BookingMainPageActivity::class.java)
                    intent.putExtra("setRecentSearch", true)
                    // After starting, context is cast to TrackedActivity, so the hosting activity
                    // must extend it. Otherwise the tap throws after the booking screen has
                    // already been requested.
                    context.startActivity(intent)

                    // Add transition page slide to left
                    val activityRef = WeakReference(context as TrackedActivity)
                    val activity = activityRef.get()
                    // overridePendingTransition takes effect for the launch just requested.
                    // slide_left is the entering animation, and 0 gives the exit no animation.
                    activity?.overridePendingTransition(R.anim.slide_left, 0)
                }
                (host as HomeFragment).logScreenView("click_recent_button")
            }
            // Actions 10 and 11 are the same: launchWithOrigin with true, no flag check in this
            // branch and no screen-view log.
            10 -> {
                val home = host as HomeFragment
                // home.context!! throws if the fragment is detached.
                BookingMainPageActivity.launchWithOrigin(home.context!!, true)
            }
            11 -> {
                val home = host as HomeFragment
                BookingMainPageActivity.launchWithOrigin(home.context!!, true)
            }
            12 -> {
                // When the origin is null the tap does nothing at all, not even the
                // screen-view log.
                if ((host as HomeFragment).viewModel.getStations().value == null) return
                // The check reads only the current value returned by getStations() and does not
                // wait for a load, so a tap made before stations arrive is ignored.
                val home = host as HomeFragment
                val context: Context = home.context!!

                // This uses the same gating as action 9, but passes the extra setDestination
                // instead of setRecentSearch. The click_destination_input log is written even when
                // the flags stop the screen from opening.
                if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                    val intent = Intent(context, BookingMainPageActivity::class.java)
                    intent.putExtra("setDestination", true)
                    context.startActivity(intent)

                    // Add transition page slide to left
                    val activityRef = WeakReference(context as TrackedActivity)
                    // The TrackedActivity cast on the line above needs home.context to be a
                    // TrackedActivity; with any other Context it throws after startActivity has
                    // already been called.
                    val activity = activityRef.get()
                    activity?.overridePendingTransition(R.anim.slide_left, 0)

                }
                (host as HomeFragment).logScreenView("click_destination_input")
            }
            // Unlike actions 7 to 12, this branch logs the screen view before navigating, so the
            // log is recorded even if the start call throws.
            13 -> {
                (host as HomeFragment).logScreenView("click_manage_button")
                // When isLoggedIn() is true the user is sent to BookingWithLoginActivity instead of
                // manage booking. Action 14 uses the same split for check-in.
                if (Prefs.isLoggedIn()) {
                    val home = host as HomeFragment
                    BookingWithLoginActivity.start(home.activity!!)
                } else {
                    val home = host as HomeFragment
                    // Users who are not logged in go straight to the manage-booking flow.
                    ManageBookingActivity.startManageBooking(home.activity!!)
                }
            }
            // Logs click_checkin_button first, then picks the screen by login state, the same way
            // as action 13.
            14 -> {
                (host as HomeFragment).logScreenView("click_checkin_button")
                if (Prefs.isLoggedIn()) {
                    val home = host as HomeFragment
                    BookingWithLoginActivity.start(home.activity!!)
                } else {
                    val home = host as HomeFragment
                    // Users who are not logged in start check-in through
                    // CheckInWithNumberActivity.
                    CheckInWithNumberActivity.start(home.activity!!)
                }
            }
            // Hotel follows the same link-and-network pattern as actions 0 to 6, using the agoda
            // field and the hotel analytics label. Action 16 is a copy of it.
            15 -> {
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        // The title comes from home_travelextra_hotel, and the third argument is
                        // getLocalizedText applied to the agoda field.
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_hotel), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.agoda))
                        AnalyticsHelper.trackTravelExtra("hotel")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // Same as action 15.
            16 -> {
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_hotel), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.agoda))
                        AnalyticsHelper.trackTravelExtra("hotel")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            // This is the second insurance entry point, identical to action 0 down to the
            // insurance analytics label.
            17 -> {
                if (StaticLinkHolder.staticLink != null) {
                    val connectivityManager =
                        AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isNetworkAvailable = connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                    if (isNetworkAvailable) {
                        val home = host as HomeFragment
                        WebActivity.start(home.activity!!, home.getStringRes(R.string.home_travelextra_insurance), home.getLocalizedText(StaticLinkHolder.staticLink!!.a_travel.insurance))
                        AnalyticsHelper.trackTravelExtra("insurance")
                    } else {
                        val home = host as HomeFragment
                        ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    }
                } else {
                    val home = host as HomeFragment
                    ViewUtils.showMessage(home, home.getStringRes(R.string.nonet_bg_text_01))
                    // This has the same single-request guard as action 0, so a pending fetch
                    // started from any travel-extra button also stops a new one from being sent
                    // here.
                    if (StaticLinkHolder.loadState != 1) {
                        StaticLinkHolder.loadState = 1
                        ApiClient.INSTANCE.service.getStaticsLink().enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback))
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
