/*
 * Turns a tap on one side-menu entry into an action chosen by an integer code. Most codes open a
 * web page whose address comes from the shared static-link data; the rest start activities, show
 * the call dialog or send a logout request. Each tap runs once through onClick, which casts the
 * stored target to SideMenuFragment and calls back into it for localized strings, screen tracking,
 * page opening and its fragment manager. StaticLinkHolder is shared by all instances: every
 * web-page tap reads its link, and its state field keeps a missing link from being requested again
 * while the field stays 1.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import app.api.ApiClient
import app.core.Prefs
import app.core.StaticLinkCallback
import app.core.StaticLinkHolder
import app.dialog.MessageDialogFragment
import app.main.support.LogoutResultHandler
import app.main.support.MenuViewModel
import app.main.support.SideMenuFragment
import app.session.AppContext
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity
import com.valteno.thaismile.modules.login.LoginActivity
import com.valteno.thaismile.modules.main.MainActivity
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity
import com.valteno.thaismile.modules.managebooking.ManageBookingActivity
import com.valteno.thaismile.modules.menu.LanguageSettingActivity
import android.net.ConnectivityManager
import app.util.ViewUtils

/**
 * Handles the side menu buttons; [clickId] selects the action and [target] is the menu fragment.
 * Link buttons request the static links once when none are loaded yet and show the no-network message.
 */
class MenuClickListener(val clickId: Int, val target: Any) : View.OnClickListener {
    /**
     * Every branch relies on target being a SideMenuFragment, because any other object makes the
     * first cast throw ClassCastException. A clickId outside 0 to 22 reaches the else branch and
     * throws NullPointerException, so the code passed at construction must match one of the cases.
     */
    override fun onClick(v: View?) {
        // The whole dispatch sits in this local function, which onClick calls once at its end. It
        // reads clickId and target from the instance and returns nothing.
        fun innerClick() {
            when (clickId) {
                // Codes 0 to 5, 7, 8, 21 and 22 share one pattern. With a loaded link they pass a
                // localized title, one address from the link and a tracking name to
                // openLocalizedWebPage. With no link they request the links and show the
                // no-network message instead.
                0 -> {
                    // This null check covers the !! on the lines below, where link is read again.
                    // These branches take their address from the a_other group.
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage(
                            (target as SideMenuFragment).getLocalizedString(R.string.menu_others_terms),
                            StaticLinkHolder.link!!.a_other.term_condition,
                            "click_terms_button"
                        )
                    } else {
                        // The state test prevents repeated requests. With state at 0, the first
                        // tap sets it to 1 and calls getStaticLink. A second tap before the links
                        // arrive sees 1 and skips the call, so a burst of taps sends one request
                        // while state stays 1.
                        if (StaticLinkHolder.state != 1) {
                            // State is set before the request starts, so a tap that arrives while
                            // the call is running already finds 1.
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        // The message is shown whether or not a request was just sent, so a tap
                        // with no link never opens a page. The user has to tap again once the link
                        // has been filled.
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // Same flow as code 0, but this branch reads the complementary address.
                1 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage(
                            (target as SideMenuFragment).getLocalizedString(R.string.menu_others_complementary),
                            StaticLinkHolder.link!!.a_other.complementary,
                            "click_our_button"
                        )
                    } else {
                        // Each link branch repeats this guard against the same single state field.
                        // A request started by one button therefore also stops the other buttons
                        // from sending their own.
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                2 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage(
                            (target as SideMenuFragment).getLocalizedString(R.string.menu_others_baggage),
                            StaticLinkHolder.link!!.a_other.baggage_policy,
                            "click_baggage_button"
                        )
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // Codes 3 and 4 write the address and tracking name on one line. They behave like
                // the other a_other branches.
                3 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage(
                            (target as SideMenuFragment).getLocalizedString(R.string.menu_others_orchid),
                            StaticLinkHolder.link!!.a_other.royal_orchid_plus, "click_royal_button"
                        )
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                4 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage(
                            (target as SideMenuFragment).getLocalizedString(R.string.menu_others_reserve),
                            StaticLinkHolder.link!!.a_other.reservation_plus, "click_reserve_button"
                        )
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                5 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage(
                            (target as SideMenuFragment).getLocalizedString(R.string.menu_others_privacy),
                            StaticLinkHolder.link!!.a_other.privacy_policy,
                            "click_privacy_button"
                        )
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }

                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // Code 6 does not use the static link. It logs the tap first and then shows the
                // fragment's call dialog.
                6 -> {
                    (target as SideMenuFragment).trackScreen("click_call_button")
                    // The value is cast to MessageDialogFragment, so whatever the fragment keeps
                    // in callDialogLazy must be of that type.
                    val dialogFragment = (target as SideMenuFragment).callDialogLazy.value as MessageDialogFragment
                    // fragmentManager!! needs the fragment to be attached when tapped.
                    // "SecondCitizenLevel" is only the tag under which the dialog is shown.
                    dialogFragment.show((target as SideMenuFragment).fragmentManager!!, "SecondCitizenLevel")
                }
                // Codes 7 and 8 read their address from the a_contact group and otherwise follow
                // the same link-or-request flow as code 0.
                7 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_livechat), StaticLinkHolder.link!!.a_contact.live_chat, "click_chat_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                8 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_feedback), StaticLinkHolder.link!!.a_contact.feedback, "click_feedback_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }

                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // Codes 9 and 11 to 14 call openWebPage rather than openLocalizedWebPage and read
                // the address through safe calls. A missing a_contact therefore passes null on to
                // the fragment instead of throwing here.
                9 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_line), StaticLinkHolder.link?.a_contact?.line, "click_line_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // Code 10 logs out only when the device reports a connected network, and it never
                // touches StaticLinkHolder.
                10 -> {
                    val viewModel = (target as SideMenuFragment).viewModelLazy.value as MenuViewModel
                    // The safe cast gives null if the service is missing or has another type, and
                    // the next check treats null as offline.
                    val manager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // For example, a present manager with a null activeNetworkInfo gives false. An
                    // active network returns its isConnected flag, which can still be false while
                    // the network is connecting.
                    val connected = if (manager != null && manager.activeNetworkInfo != null) {
                        manager.activeNetworkInfo!!.isConnected
                    } else {
                        false
                    }
                    if (connected) {
                        // Prefs.getToken() must return a non-null value here, because !! throws
                        // otherwise. The integer read from prefs defaults to 0 when the key was
                        // never stored. The result goes to a LogoutResultHandler built around the
                        // menu's view model.
                        ApiClient.INSTANCE.logout(
                            Prefs.getToken()!!,
                            Prefs.prefs.getInt("LOCAL.CONSTANT.VARIABLE.FIREBASE_TOKEN.REFERENCE", 0),
                            LogoutResultHandler(viewModel)
                        )
                    } else {
                        // An offline logout shows a Toast through the application context, not the
                        // fragment message that the link branches use.
                        Toast.makeText(AppContext.context, AppContext.context.getString(R.string.nonet_bg_text_01), Toast.LENGTH_SHORT).show()
                    }
                }
                11 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_facebook), StaticLinkHolder.link?.a_contact?.facebook, "click_facebook_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                12 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_twitter), StaticLinkHolder.link?.a_contact?.twitter, "click_twitter_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }

                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                13 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_instragram), StaticLinkHolder.link?.a_contact?.instagram, "click_instagram_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                14 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_contact_youtube), StaticLinkHolder.link?.a_contact?.youtube, "click_youtube_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // For code 15, a logged-in user is sent to the profile through MainActivity, so
                // the hosting activity must be a MainActivity or the cast throws. A logged-out
                // user has the tap tracked, and login starts.
                15 -> {
                    if (Prefs.isLoggedIn()) {
                        if (Prefs.isLoggedIn()) {
                            ((target as SideMenuFragment).activity as MainActivity).openProfile()
                        }
                    } else {
                        (target as SideMenuFragment).trackScreen("click_login_button")
                        // activity!! needs the fragment to be attached at the moment of the tap.
                        LoginActivity.startLoginActivity((target as SideMenuFragment).activity!!)
                    }
                }
                // Code 16 opens login without tracking and without checking the login state.
                16 -> {
                    LoginActivity.startLoginActivity((target as SideMenuFragment).activity!!)
                }
                // Code 17 starts booking before it logs the tap, while codes 18 and 19 log first.
                17 -> {
                    BookingMainPageActivity.launch((target as SideMenuFragment).activity!!)
                    (target as SideMenuFragment).trackScreen("click_booking_button")
                }
                // Codes 18 and 19 both send a logged-in user to BookingWithLoginActivity. Only the
                // logged-out path differs: check-in by number for 18, manage booking for 19.
                18 -> {
                    (target as SideMenuFragment).trackScreen("click_checkin_button")
                    if (Prefs.isLoggedIn()) {
                        BookingWithLoginActivity.start((target as SideMenuFragment).activity!!)
                    } else {
                        CheckInWithNumberActivity.start((target as SideMenuFragment).activity!!)
                    }
                }
                19 -> {
                    (target as SideMenuFragment).trackScreen("click_manage_button")
                    if (Prefs.isLoggedIn()) {
                        BookingWithLoginActivity.start((target as SideMenuFragment).activity!!)
                    } else {
                        ManageBookingActivity.startManageBooking((target as SideMenuFragment).activity!!)
                    }
                }
                20 -> {
                    (target as SideMenuFragment).trackScreen("click_language_button")
                    // This call passes activity without !!, so a detached fragment hands null to
                    // LanguageSettingActivity.start instead of throwing here.
                    LanguageSettingActivity.start((target as SideMenuFragment).activity)
                }
                // Codes 21 and 22 read top-level fields of the link (escaper, a_faqs) through safe
                // calls and still use openLocalizedWebPage.
                21 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_escaper), StaticLinkHolder.link?.escaper, "click_escaper_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                // Code 22 is the last value handled. Any other code falls through to the else
                // branch below and throws.
                22 -> {
                    if (StaticLinkHolder.link != null) {
                        (target as SideMenuFragment).openLocalizedWebPage((target as SideMenuFragment).getLocalizedString(R.string.menu_faqs), StaticLinkHolder.link?.a_faqs, "click_faq_button")
                    } else {
                        if (StaticLinkHolder.state != 1) {
                            StaticLinkHolder.state = 1
                            ApiClient.INSTANCE.getStaticLink(StaticLinkCallback)
                        }
                        ViewUtils.showMessage(target as SideMenuFragment, (target as SideMenuFragment).getLocalizedString(R.string.nonet_bg_text_01))
                    }
                }
                else -> throw NullPointerException()
            }
        }
        // The View argument v is never used, so the action depends only on clickId and target.
        innerClick()
    }
}
