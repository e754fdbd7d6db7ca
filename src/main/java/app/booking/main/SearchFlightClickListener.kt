/*
 * Handles a click on the flight-search button by turning the booking screen's view-model state
 * into a search request. If the view model's searchEnabled flag is set and a network is connected,
 * it shows the loading widget, logs an analytics event, and builds a member or non-member request
 * depending on Prefs.isLoggedIn(). It serializes the request with Gson and sends it through
 * ApiClient.searchFlight. The callback hides the loader; when success is false, it parses the
 * result and opens WebWithPostDataActivity with the returned url, authorization and key. After the
 * call is issued, the search is appended to a recent-search list stored in Prefs and capped at 10
 * entries. If search is disabled, a fading alert message is shown instead.
 */
package app.booking.main

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import app.api.ApiClient
import app.core.AnalyticsHelper
import app.core.Language
import app.core.Prefs
import app.core.RecentSearchStore
import app.core.TimestampComparator
import app.session.AppContext
import app.util.ViewUtils
import app.ViewIds
import com.google.gson.Gson
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.LoadingContentWidgetInApp
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity
import com.valteno.thaismile.modules.web.WebWithPostDataActivity
import com.valteno.thaismile.repository.model.PassengerModel
import com.valteno.thaismile.repository.model.RecentSearchModel
import com.valteno.thaismile.repository.model.requestmodel.MemberModel
import com.valteno.thaismile.repository.model.requestmodel.SearchFlightMemberRequest
import com.valteno.thaismile.repository.model.requestmodel.SearchFlightNonMemberRequest
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale

/**
 * Keeps a strong reference to the activity and reads the view model through
 * BookingMainPageActivity.getViewModel(activity) each time it needs a value, so every click sees
 * the current state.
 */
class SearchFlightClickListener(val activity: BookingMainPageActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val passengers: PassengerModel? = BookingMainPageActivity.getViewModel(activity).getPassengers().value
        // The !! throws if searchEnabled holds null, so the view model must have set it before the
        // first click.
        val booleanSearchEnabled = BookingMainPageActivity.getViewModel(activity).searchEnabled.value!!
        if (booleanSearchEnabled) {
            // The as? cast gives null if the service is not a ConnectivityManager, and the check
            // below treats that the same as having no network.
            val conMan: ConnectivityManager? = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (conMan != null && conMan.activeNetworkInfo != null && conMan.activeNetworkInfo!!.isConnected) {
                val viewGroup = activity.window.decorView as ViewGroup
                val container = WeakReference<ViewGroup>(viewGroup)
                // The loader is shown before any request is built, and each branch of both
                // callbacks calls hideLoadingWidget to remove it.
                activity.findViewById<LoadingContentWidgetInApp>(ViewIds.lottie).show()
                val origin: String = BookingMainPageActivity.getViewModel(activity).getOrigin().value!!.airportCode
                val destination: String = BookingMainPageActivity.getViewModel(activity).getDestination().value!!.airportCode
                // The analytics bundle uses "oneway"/"roundtrip" and the raw MM/dd/yyyy dates,
                // while the request bodies below use "O"/"R" and yyyyMMdd.
                val tripType: String = if ((activity.findViewById(ViewIds.one_way_radio) as RadioButton).isChecked) "oneway" else "roundtrip"
                val departureDate: String = BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.departureDate!!
                // A null or blank return date, as on a one-way trip, becomes an empty string
                // rather than null.
                val returnDate: String = if (BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate == null || BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate!!.isBlank()) {
                    ""
                } else {
                    BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate!!
                }
                val bundle = Bundle()
                ViewUtils.putScreenName(bundle, "booking")
                bundle.putString("origin", origin)
                bundle.putString("destination", destination)
                bundle.putString("trip_type", tripType)
                bundle.putString("departure_date", departureDate)
                bundle.putString("return_date", returnDate)
                AnalyticsHelper.analytics.logEvent("click_searchflight_button", bundle)
                // Starts as English, and any stored code other than the four listed keeps English;
                // the !! throws if getLanguage() returns null.
                var language: Language = Language.English
                when (Prefs.getLanguage()!!) {
                    "en" -> {
                        language = Language.English
                    }
                    "th" -> {
                        language = Language.Thai
                    }
                    "zh_CN" -> {
                        language = Language.SimplifiedChinese
                    }
                    "zh_TW" -> {
                        language = Language.TraditionalChinese
                    }
                    else -> {}
                }
                // Converts the language value into the code the API expects. "en" becomes "GB",
                // "zh" becomes "CN", and any other value is passed through unchanged.
                val apiLanguage: String = when (language.value) {
                    "en" -> "GB"
                    "zh" -> "CN"
                    else -> language.value
                }
                // When isLoggedIn() is false the SearchFlightNonMemberRequest is sent. When true,
                // the member request built from stored profile fields is sent.
                if (!Prefs.isLoggedIn()) {
                    // Non-member path: it re-reads the same view-model values as above, but in the
                    // request's formats.
                    val orgDes: String = BookingMainPageActivity.getViewModel(activity).getOrigin().value!!.airportCode
                    val desDes: String = BookingMainPageActivity.getViewModel(activity).getDestination().value!!.airportCode
                    val trpType: String = if ((activity.findViewById(ViewIds.one_way_radio) as RadioButton).isChecked) "O" else "R"
                    val depDate: String = BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.departureDate!!
                    // Converts MM/dd/yyyy to yyyyMMdd, reordering month-day-year into
                    // year-month-day with no separators.
                    val deptDate: String = ViewUtils.formatDate(ViewUtils.parseDate(depDate, "MM/dd/yyyy"), "yyyyMMdd")
                    val retDate: String = if (BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate == null || BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate!!.isBlank()) {
                        ""
                    } else {
                        ViewUtils.formatDate(ViewUtils.parseDate(BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate!!, "MM/dd/yyyy"), "yyyyMMdd")
                    }
                    // The !! throws if passengers is null. Past this line the compiler smart-casts
                    // passengers to non-null, so the later fields are read without checks.
                    val adlt: Int = passengers?.adult!!
                    val child: Int = passengers.child
                    val infant: Int = passengers.infant
                    val senior: Int = passengers.senior
                    val student: Int = passengers.student
                    // The first argument is the constant "m". Only this non-member request
                    // upper-cases the language code, using the device's default locale.
                    val searchFlightNonMemberRequest = SearchFlightNonMemberRequest("m", orgDes, desDes, trpType, deptDate, retDate, adlt, child, infant, senior, student, apiLanguage.uppercase(Locale.getDefault()))
                    // The TypeToken subclass gives Gson the declared request type to serialize
                    // against.
                    val type: Type = NonMemberRequestType().type
                    val reqData: String = Gson().toJson(searchFlightNonMemberRequest, type)
                    // The request is issued here. Code after this call runs without waiting for
                    // the callback, so the recent-search update does not depend on the response.
                    ApiClient.INSTANCE.searchFlight(reqData) { success, errorCode, result ->
                        if (success) {
                            BookingMainPageActivity.hideLoadingWidget(activity)
                        } else {
                            try {
                                BookingMainPageActivity.hideLoadingWidget(activity)
                                // On failure, the result body is read as a SimpleModelResponse. If
                                // parsing fails, or url, authorization or key is null (making the
                                // !! throw), the catch block hides the loader again and prints the
                                // trace instead of launching.
                                val resModel: SimpleModelResponse = Gson().fromJson(result, SimpleModelResponseType().type)
                                val ctx: Context = activity
                                // The post body is "apiRequest=" plus the key, URL-encoded as
                                // UTF-8. The apply block ignores its receiver and puts the
                                // IS_FROM_SEARCHFLIGHT flag on WebWithPostDataActivity.intent.
                                val builder = WebWithPostDataActivity.with(ctx).withTitle(ctx.getResources().getString(R.string.booking_title)).apply { WebWithPostDataActivity.intent.putExtra("IS_FROM_SEARCHFLIGHT", true) }.withUrl(resModel.url!!).withAuthorization(resModel.authorization!!).withPostData("apiRequest=" + URLEncoder.encode(resModel.key!!, "UTF-8"))
                                builder.launch()
                            } catch (ef: Exception) {
                                BookingMainPageActivity.hideLoadingWidget(activity)
                                ef.printStackTrace()
                            }
                        }
                    }
                    // This snapshot of origin, destination, calendar and passengers becomes the
                    // history entry, and each !! requires that value to be present.
                    val modelRecent = RecentSearchModel(BookingMainPageActivity.getViewModel(activity).getOrigin().value!!, BookingMainPageActivity.getViewModel(activity).getDestination().value!!, BookingMainPageActivity.getViewModel(activity).getCalendar().value!!, BookingMainPageActivity.getViewModel(activity).getPassengers().value!!)
                    var recentSearch: MutableList<RecentSearchModel>
                    // If reading the stored history throws, the stored data is cleared and the
                    // list starts empty, so one bad saved value does not block later searches.
                    try {
                        recentSearch = ArrayList<RecentSearchModel>(RecentSearchStore.getRecentSearches())
                    } catch (t: Exception) {
                        t.printStackTrace()
                        RecentSearchStore.clearRecentSearches()
                        recentSearch = ArrayList<RecentSearchModel>()
                    }
                    // Enforces the cap. With 10 or more entries, it sorts with TimestampComparator
                    // and removes whichever entry sorts first, then adds the new one. For example,
                    // 10 entries go to 9 after removeAt(0) and back to 10 after add.
                    if (recentSearch.size >= 10) {
                        if (recentSearch.size > 1) {
                            Collections.sort<RecentSearchModel>(recentSearch, TimestampComparator<RecentSearchModel>())
                        }
                        recentSearch.removeAt(0)
                    }
                    recentSearch.add(modelRecent)
                    val json: String = Gson().toJson(recentSearch)
                    // The serialized list replaces the whole stored value under this key, and
                    // apply() writes it asynchronously.
                    Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", json).apply()
                } else {
                    // Member path: it derives route, trip type, dates and passenger counts exactly
                    // as the non-member path does.
                    val orgDes: String = BookingMainPageActivity.getViewModel(activity).getOrigin().value!!.airportCode
                    val desDes: String = BookingMainPageActivity.getViewModel(activity).getDestination().value!!.airportCode
                    val trpType: String = if ((activity.findViewById(ViewIds.one_way_radio) as RadioButton).isChecked) "O" else "R"
                    val depDate: String = BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.departureDate!!
                    val deptDate: String = ViewUtils.formatDate(ViewUtils.parseDate(depDate, "MM/dd/yyyy"), "yyyyMMdd")
                    val retDate: String = if (BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate == null || BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate!!.isBlank()) {
                        ""
                    } else {
                        ViewUtils.formatDate(ViewUtils.parseDate(BookingMainPageActivity.getViewModel(activity).getCalendar().value!!.returnDate!!, "MM/dd/yyyy"), "yyyyMMdd")
                    }
                    val adlt: Int = passengers?.adult!!
                    val child: Int = passengers.child
                    val infant: Int = passengers.infant
                    val senior: Int = passengers.senior
                    val student: Int = passengers.student
                    // Profile fields come from Prefs. Missing string entries default to an empty
                    // string, except the member type, which defaults to "1".
                    val userId = Prefs.getUserId()
                    val mobCountryCode = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.MOBILE_COUNTRY_CODE", "")
                    val mobPhone = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.MOBILE_PHONE", "")
                    val eMail = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.EMAIL", "")
                    val memberType = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.MEMBER_TYPE", "1")
                    val titleName = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.TITLE_NAME", "")
                    val firstName = Prefs.getFirstName()
                    val lastName = Prefs.getLastName()
                    val birthDay: String = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.BIRTH_DATE", "")!!
                    // The birth date is stored as yyyyMMdd and converted to MM/dd/yyyy, the
                    // reverse of the flight-date conversion. With the empty default, the outcome
                    // depends on how ViewUtils.parseDate handles an empty string.
                    val currentDateAsString: String = ViewUtils.formatDate(ViewUtils.parseDate(birthDay, "yyyyMMdd"), "MM/dd/yyyy")
                    val airline = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.FREQUENT_FLYER_AIRLINE", "")
                    val memberId = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.FREQUENT_FLYER_NUMBER", "")
                    // Unlike the non-member request, this passes apiLanguage without upper-casing
                    // it and adds isMember = "1" plus a MemberModel built from the profile fields.
                    val searchFlightMemberRequest = SearchFlightMemberRequest("m", orgDes, desDes, trpType, deptDate, retDate, adlt, child, infant, senior, student, apiLanguage, isMember = "1",
                            member = MemberModel(userId, mobCountryCode, mobPhone, eMail, memberType, titleName, firstName, lastName, currentDateAsString, airline, memberId))
                    val type: Type = MemberRequestType().type
                    val reqData: String = Gson().toJson(searchFlightMemberRequest, type)
                    ApiClient.INSTANCE.searchFlight(reqData) { success, errorCode, result ->
                        if (success) {
                            BookingMainPageActivity.hideLoadingWidget(activity)
                        } else {
                            // This failure path has no try/catch. A parse error or a null url,
                            // authorization or key throws out of the callback before the loader is
                            // hidden.
                            val resModel: SimpleModelResponse = Gson().fromJson(result, SimpleModelResponseType().type)
                            BookingMainPageActivity.hideLoadingWidget(activity)
                            val ctx: Context = activity
                            // This builds the same web launch as the non-member path, with apply
                            // placed after withUrl. It sets the same flag on
                            // WebWithPostDataActivity.intent.
                            val builder = WebWithPostDataActivity.with(ctx).withTitle(ctx.getResources().getString(R.string.booking_title)).withUrl(resModel.url!!).apply { WebWithPostDataActivity.intent.putExtra("IS_FROM_SEARCHFLIGHT", true) }.withAuthorization(resModel.authorization!!).withPostData("apiRequest=" + URLEncoder.encode(resModel.key!!, "UTF-8"))
                            builder.launch()
                        }
                    }
                    // The history update is the same as in the non-member path: the cap of 10 is
                    // applied, then the list is rewritten to Prefs.
                    val modelRecent = RecentSearchModel(BookingMainPageActivity.getViewModel(activity).getOrigin().value!!, BookingMainPageActivity.getViewModel(activity).getDestination().value!!, BookingMainPageActivity.getViewModel(activity).getCalendar().value!!, BookingMainPageActivity.getViewModel(activity).getPassengers().value!!)
                    var recentSearch: MutableList<RecentSearchModel>
                    try {
                        recentSearch = ArrayList<RecentSearchModel>(RecentSearchStore.getRecentSearches())
                    } catch (t: Exception) {
                        t.printStackTrace()
                        RecentSearchStore.clearRecentSearches()
                        recentSearch = ArrayList<RecentSearchModel>()
                    }
                    if (recentSearch.size >= 10) {
                        if (recentSearch.size > 1) {
                            Collections.sort<RecentSearchModel>(recentSearch, TimestampComparator<RecentSearchModel>())
                        }
                        recentSearch.removeAt(0)
                    }
                    recentSearch.add(modelRecent)
                    val json: String = Gson().toJson(recentSearch)
                    Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", json).apply()
                }
            } else {
                // With no connection, only a toast is shown. The loader is not shown, and no
                // request or history write happens.
                ViewUtils.showToast(activity, activity.getResources().getString(R.string.nonet_bg_text_01))
            }
        } else {
            // Search is disabled, so no request is sent. Instead, the destination error text is
            // placed in the alert view.
            val view: AppCompatTextView = activity.findViewById(ViewIds.alert_tv)
            view.setText(activity.getResources().getString(R.string.booking_submit_destination_error))
            // The AnimationSet is created with false, so each child animation keeps its own
            // interpolator. The listener makes the alert visible when the set starts and invisible
            // when it ends.
            val animate = AnimationSet(false)
            (animate as Animation).setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    activity.findViewById<View>(ViewIds.alert_tv).setVisibility(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animation) {
                    activity.findViewById<View>(ViewIds.alert_tv).setVisibility(View.INVISIBLE)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // The fade-in and fade-out animations are owned by the activity and reused on every
            // disabled click.
            animate.addAnimation(activity.fadeInAnimation)
            animate.addAnimation(activity.fadeOutAnimation)
            // The set is started on alert_tv, which also fires the listener that toggles its
            // visibility.
            activity.findViewById<View>(ViewIds.alert_tv).startAnimation(animate)
        }
    }
}
