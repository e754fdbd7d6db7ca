/*
 * Shows the home screen: it inflates the main page layout, attaches click listeners to each card,
 * observes HomeViewModel's stations and offers, and rewrites every label from locale-adjusted
 * resources on each start. Offers come from the view model. Stations come from an ApiClient config
 * request whose handler receives the view model's stations LiveData. That request is guarded by
 * the shared AppUtils.isFetchingStations flag, so setupActions and onStart do not start
 * overlapping requests. onStart also reloads offers when a stored timestamp is more than 30
 * seconds old, registers the device for push when online, and tints the status bar. Companion
 * helpers take the fragment explicitly, and the instance methods forward to them.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.api.ApiClient
import app.base.BaseFragment
import app.core.AnalyticsHelper
import app.core.AppUtils
import app.core.CountriesFetchHandler
import app.core.CountriesRefreshHandler
import app.core.Language
import app.core.LocaleUtil
import app.core.Prefs
import app.session.AppContext
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.main.MainActivity
import com.valteno.thaismile.repository.model.responsemodel.StaticModel.LanguageModel
import unnamed.HomeCardClickListener

class HomeFragment : BaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProviders, so
     * every method here works on the same HomeViewModel instance.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }
    companion object {
        fun getStringRes(fragment: HomeFragment, @StringRes res: Int): String {
            // Resources come from the context returned by LocaleUtil.attachBaseContext rather than
            // from the fragment directly. The context!! throws if the fragment is not attached.
            val resources = LocaleUtil.attachBaseContext(fragment.context!!).resources
            return resources.getString(res)
        }

        fun getLocalizedText(fragment: HomeFragment, model: LanguageModel): String {
            // Any stored code other than the three listed falls back to the model's eng field. A
            // null stored language throws through the !!.
            return when (Prefs.getLanguage()!!) {
                "zh_TW" -> model.traditionalChinese
                "zh_CN" -> model.simplifiedChinese
                "th" -> model.thai
                else -> model.eng
            }
        }

        fun logScreenView(fragment: HomeFragment, screenName: String) {
            // The fragment argument is not used here; every screen view is logged with the fixed
            // second argument "home".
            AnalyticsHelper.logScreenView(screenName, "home")
        }
    }
    /**
     * These instance forms pass this fragment to the companion helpers of the same name.
     */
    fun getStringRes(@StringRes res: Int): String = getStringRes(this, res)
    fun getLocalizedText(model: LanguageModel): String = getLocalizedText(this, model)
    fun logScreenView(screenName: String) = logScreenView(this, screenName)
    /**
     * Starts the offers fetch and, unless a station request is already marked as running, sends a
     * config request whose CountriesFetchHandler receives the view model's stations LiveData.
     */
    override fun setupActions() {
        viewModel.fetchHomeOffers()
        val stations = viewModel.stations
        // For example, a stored "th" sends Language.Thai's code to fetchConfig, while any code not
        // listed sends English's code.
        val currentLanguage = when (Prefs.getLanguage()!!) {
            "zh_TW" -> Language.TraditionalChinese
            "zh_CN" -> Language.SimplifiedChinese
            "th" -> Language.Thai
            else -> Language.English
        }
        // Only one station request runs at a time
        if (!AppUtils.isFetchingStations) {
            // The flag is set before the request is sent, so onStart, which checks the same flag,
            // will not start a second request.
            AppUtils.isFetchingStations = true
            ApiClient.INSTANCE.fetchConfig(currentLanguage.code, CountriesFetchHandler(stations))
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_page, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each tappable view gets a HomeCardClickListener with its own integer code plus this
        // fragment; the image and the text of one item receive different codes.
        requireView().findViewById<LinearLayout>(R.id.recent_layout).setOnClickListener(HomeCardClickListener(9, this))
        requireView().findViewById<AppCompatImageView>(R.id.icon_tree_dot_origin).setOnClickListener(HomeCardClickListener(10, this))
        requireView().findViewById<AppCompatTextView>(R.id.origin_tv).setOnClickListener(HomeCardClickListener(11, this))
        requireView().findViewById<AppCompatImageView>(R.id.icon_three_dot_destination).setOnClickListener(HomeCardClickListener(12, this))
        requireView().findViewById<LinearLayout>(R.id.manage_booking_layout).setOnClickListener(HomeCardClickListener(13, this))
        requireView().findViewById<LinearLayout>(R.id.checkin_layout).setOnClickListener(HomeCardClickListener(14, this))

        requireView().findViewById<AppCompatImageView>(R.id.hotel_iv).setOnClickListener(HomeCardClickListener(15, this))
        requireView().findViewById<AppCompatTextView>(R.id.hotel_tv).setOnClickListener(HomeCardClickListener(16, this))
        requireView().findViewById<AppCompatImageView>(R.id.insur_iv).setOnClickListener(HomeCardClickListener(17, this))
        requireView().findViewById<AppCompatTextView>(R.id.insur_tv).setOnClickListener(HomeCardClickListener(0, this))
        requireView().findViewById<AppCompatImageView>(R.id.carrental_iv).setOnClickListener(HomeCardClickListener(1, this))
        requireView().findViewById<AppCompatTextView>(R.id.carrental_tv).setOnClickListener(HomeCardClickListener(2, this))

        requireView().findViewById<AppCompatImageView>(R.id.flightpass_iv).setOnClickListener(HomeCardClickListener(3, this))
        requireView().findViewById<AppCompatTextView>(R.id.flightpass_tv).setOnClickListener(HomeCardClickListener(4, this))
        requireView().findViewById<AppCompatImageView>(R.id.evisa_iv).setOnClickListener(HomeCardClickListener(5, this))
        requireView().findViewById<AppCompatTextView>(R.id.evisa_tv).setOnClickListener(HomeCardClickListener(6, this))

        requireView().findViewById<AppCompatTextView>(R.id.login_tv).setOnClickListener(HomeCardClickListener(7, this))
        requireView().findViewById<AppCompatImageView>(R.id.login_iv).setOnClickListener(HomeCardClickListener(8, this))

        // The title image uses PlaceholderClickListener rather than a coded card listener.
        requireView().findViewById<AppCompatImageView>(R.id.title_iv).setOnClickListener(PlaceholderClickListener(this))

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and are not
        // stacked when the view is recreated.
        viewModel.stations.observe(viewLifecycleOwner, OriginStationObserver<Any>(this))
        viewModel.offersLiveData.observe(viewLifecycleOwner, OffersListObserver<Any>(this))

        viewModel.fetchHomeOffers()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every pause. The cast requires the host activity to be MainActivity and throws
     * ClassCastException otherwise.
     */
    override fun onPause() {
        super.onPause()

        (activity as MainActivity).showBottomNavigation()
    }

    /**
     * When isLoggedIn is true, the label greets the user by first name. Otherwise it shows the login
     * button text.
     */
    private fun updateLoginLabel() {
        // Both branches read strings from resources of the context returned by
        // LocaleUtil.applyStoredLocale. For example, when logged in, the stored first name is
        // passed as the format argument of home_greeting.
        val res = LocaleUtil.applyStoredLocale(activity?.applicationContext).resources
        if (Prefs.isLoggedIn()) {
            requireView().findViewById<AppCompatTextView>(R.id.login_tv).text =
                res.getString(R.string.home_greeting, Prefs.getFirstName())
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.login_tv).text =
                res.getString(R.string.home_login_button)
        }
    }

    /**
     * Runs on every start, so login label, offers, stations, push registration and all texts are
     * reapplied each time the screen comes back.
     */
    override fun onStart() {
        super.onStart()

        updateLoginLabel()

        val res = LocaleUtil.applyStoredLocale(activity?.applicationContext).resources
        // Reload only when the last load is older than 30 seconds
        val lastedLoad = Prefs.prefs.getLong("LOCAL.CONSTANT.VARIABLE.HOME_LASTED_LOAD", System.currentTimeMillis())
        // A missing key defaults to the current time, so a first start computes about 0 ms and
        // skips the reload. A load stored 40 000 ms ago gives 40 000 > 30 000 and triggers
        // fetchHomeOffers.
        if (System.currentTimeMillis() - (lastedLoad ?: System.currentTimeMillis()) > (30 * 1000)) {
            viewModel.fetchHomeOffers()
        }

        val stations = viewModel.stations
        val stationLanguage = when (Prefs.getLanguage()!!) {
            "zh_TW" -> Language.TraditionalChinese
            "zh_CN" -> Language.SimplifiedChinese
            "th" -> Language.Thai
            else -> Language.English
        }
        // Request stations when nothing is cached, otherwise reuse the cached list
        if (!AppUtils.isFetchingStations) {
            // The fetch flag is set before calling out, so setupActions will not send its own
            // request meanwhile. A non-empty cache makes no network call and hands the stations
            // LiveData to selectDefaultStation.
            if (AppUtils.cachedStations.isNullOrEmpty()) {
                AppUtils.isFetchingStations = true
                ApiClient.INSTANCE.fetchConfig(stationLanguage.code, CountriesRefreshHandler(stations))
            } else if (stations != null) {
                AppUtils.selectDefaultStation(stations)
            }
        }

        // Labels are set again from res on every start, so they match whatever locale
        // applyStoredLocale yields at that moment.
        requireView().findViewById<AppCompatTextView>(R.id.destination_full_name_tv).text = res.getString(R.string.booking_text_01)
        requireView().findViewById<AppCompatTextView>(R.id.manage_tv).text = res.getString(R.string.home_manage_button)
        requireView().findViewById<AppCompatTextView>(R.id.checkin_tv).text = res.getString(R.string.home_check_button)
        updateLoginLabel()

        requireView().findViewById<AppCompatTextView>(R.id.recent_search_tv).text = res.getString(R.string.home_recent_button)

        requireView().findViewById<AppCompatTextView>(R.id.where_to_go_tv).text = res.getString(R.string.home_text_01)
        requireView().findViewById<AppCompatTextView>(R.id.offer_tv).text = res.getString(R.string.home_text_02)
        requireView().findViewById<AppCompatTextView>(R.id.service_tv).text = res.getString(R.string.home_text_03)

        requireView().findViewById<AppCompatTextView>(R.id.hotel_tv).text = res.getString(R.string.home_travelextra_hotel)
        requireView().findViewById<AppCompatTextView>(R.id.insur_tv).text = res.getString(R.string.home_travelextra_insurance)
        requireView().findViewById<AppCompatTextView>(R.id.carrental_tv).text = res.getString(R.string.home_travelextra_rental)

        requireView().findViewById<AppCompatTextView>(R.id.flightpass_tv).text = res.getString(R.string.home_travelextra_flightpass)
        requireView().findViewById<AppCompatTextView>(R.id.evisa_tv).text = res.getString(R.string.home_travelextra_evisa)

        val connectivityManager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Registration needs a ConnectivityManager, an active network that reports available, and
        // a non-empty Firebase token. The !! throws if no Firebase token is stored at all.
        if (connectivityManager != null && connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isAvailable) {
            if (Prefs.getFirebaseToken()!!.isNotEmpty()) {
                val currentLanguage = when (Prefs.getLanguage()!!) {
                    "zh_TW" -> Language.TraditionalChinese
                    "zh_CN" -> Language.SimplifiedChinese
                    "th" -> Language.Thai
                    else -> Language.English
                }
                // When no session token is stored, an empty string is sent in its place;
                // ConfigRefreshCallback.INSTANCE is passed as the callback.
                ApiClient.INSTANCE.registerDevice(Prefs.getToken() ?: "", Prefs.getFirebaseToken()!!, currentLanguage, ConfigRefreshCallback.INSTANCE)
            }
        }

        // activity!! requires the fragment to be attached. The default alpha of 100 selects the
        // orange color resource.
        setStatusBarColor(activity!!)
    }

    /**
     * Any alpha other than 100 is written in decimal in front of a fixed RGB hex. For example, 80
     * gives "#80F58026", which parseColor reads as ARGB. Nothing happens below API 21.
     */
    private fun setStatusBarColor(activity: Activity, alpha: Int = 100) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            // The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
            // and FLAG_TRANSLUCENT_STATUS cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            try {
                window.statusBarColor = if (alpha == 100) {
                    ContextCompat.getColor(activity.applicationContext, R.color.orange)
                } else {
                    Color.parseColor("#" + alpha + "F58026")
                }
            } catch (e: IndexOutOfBoundsException) {
                // Only IndexOutOfBoundsException is caught and printed; any other exception from
                // color parsing propagates.
                e.printStackTrace()
            }
        }
    }
}
