/*
 * Shows the promotion screen's campaigns, privileges, special highlights and banner from four
 * view-model LiveData values. onViewCreated records the screen width, blocks scrolling when
 * offline and attaches the observers. onResume and setupActions both call loadPromotions, which
 * first fills every list with a placeholder card and then starts three asynchronous requests.
 * Their callbacks receive only the view model, not the fragment. The companion's openPromotionLink
 * opens a model's link in WebActivity, or shows the no-network message when offline.
 */
package app.promotion

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import app.api.ApiClient
import app.base.BaseFragment
import app.core.LocaleUtil
import app.core.Prefs
import app.privilege.list.PrivilegeAdapter
import app.home.adapter.SpecialHighlightAdapter
import app.home.adapter.PromotionAdapter
import app.session.AppContext
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.main.MainActivity
import com.valteno.thaismile.modules.web.WebActivity
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel
import com.valteno.thaismile.repository.model.responsemodel.banner.PRBannerModel
import com.valteno.thaismile.repository.model.responsemodel.banner.SpecialHilightModel
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel
import com.valteno.thaismile.modules.promotion.CardType
import app.util.ViewUtils

class PromotionFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the lists outlive a view recreation and onResume can tell
     * whether they were already loaded.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(PromotionViewModel::class.java) }

    var privilegeAdapter: PrivilegeAdapter? = null

    var campaignAdapter: PromotionAdapter? = null

    var highlightAdapter: SpecialHighlightAdapter? = null

    /**
     * Stays 0 until onViewCreated reads the display width in pixels.
     */
    var screenWidth: Int = 0


    //region Fragment Lifecycle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?) : android.view.View? {
        return inflater.inflate(R.layout.fragment_promotion, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // Throws if the fragment is not attached to an activity when the view is created.
        val display = activity!!.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels

        val connMgr = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // True only when a manager exists and it reports an active network that is connected.
        val hasInternet = connMgr != null && connMgr.activeNetworkInfo != null && connMgr.activeNetworkInfo!!.isConnected

        // Connectivity is checked once per view creation. Offline, every touch is consumed so the
        // page cannot scroll, and it stays that way until the view is rebuilt.
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).setOnTouchListener(when {
            !hasInternet -> TouchGate.consumingGate
            else -> TouchGate.passingGate
        })

        // Tied to viewLifecycleOwner, so the observers detach with the view and are not stacked
        // when the view is recreated.
        viewModel.bannerList.observe(viewLifecycleOwner, BannerObserver(this))
        viewModel.promotionList.observe(viewLifecycleOwner, PromotionObserver(this))
        viewModel.privillegeList.observe(viewLifecycleOwner, PrivilegeObserver(this))
        viewModel.hightlightList.observe(viewLifecycleOwner, HighlightObserver(this))
        requireView().findViewById<LinearLayoutCompat>(R.id.more_privilege).setOnClickListener(MorePrivilegeClickListener(this))
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showBottomNavigation()


        val lastTime = Prefs.getPRLastedLoad()
        // A list of size one holds only the placeholder, so the data is reloaded.
        val hasData =
            (viewModel.promotionList.value?.size ?: 1) != 1 || (viewModel.privillegeList.value?.size ?: 1) != 1 || (viewModel.hightlightList.value?.size ?: 1) != 1

        // Skips reloading only if some list holds real data and the last load is at most 30 s old.
        // Loaded at 100000 ms and resumed at 125000, the gap is 25000, so it returns; resumed at
        // 140000, it reloads. A missing timestamp counts as "now", giving a gap of 0.
        if (hasData && System.currentTimeMillis() - (lastTime ?: System.currentTimeMillis()) <= 30000) {
            return
        }


        loadPromotions()
    }

    fun loadPromotions() {
        // Stamped before the requests start, so the 30-second window counts from the request and
        // not the reply, and it applies even when a request fails.
        Prefs.setPRLastedLoad(System.currentTimeMillis())


        //Set Place Holder in to list to  display at the first loading
        viewModel.promotionList.value = listOf(CampaignModel(cardType = CardType.PLACE_HOLDER))
        viewModel.privillegeList.value = listOf(PrivilegeDetailModel().apply { cardType = CardType.PLACE_HOLDER })
        viewModel.hightlightList.value = arrayListOf(SpecialHilightModel(cardType = com.valteno.thaismile.modules.promotion.CardType.PLACE_HOLDER))
        // The banner LiveData carries only a flag; setting it tells its observer to refresh.
        viewModel.bannerList.value = true


        // Maps the stored language to the API code, for example "zh_TW" to "tw"; any other value
        // falls back to "en".
        val language = when (Prefs.getLanguage()) {
            "en" -> "en"
            "zh_CN" -> "zh"
            "zh_TW" -> "tw"
            "th" -> "th"
            else -> "en"
        }

        // The three requests run at the same time, and their replies may arrive in any order.
        ApiClient.INSTANCE.service.getSpecialHighlight(language).enqueue(ApiClient.INSTANCE.createSimpleCallback(
            SpecialBannerCallback(viewModel)))

        val lang = when (Prefs.getLanguage()) {
            "en" -> "en"
            "zh_CN" -> "zh"
            "zh_TW" -> "tw"
            "th" -> "th"
            else -> "en"
        }

        ApiClient.INSTANCE.service.getCampaign(lang).enqueue(ApiClient.INSTANCE.createSimpleCallback(
            CampaignCallback(viewModel)))

        // Throws if no token is stored.
        ApiClient.INSTANCE.service.getNearbyBooking(Prefs.getToken()!!).enqueue(ApiClient.INSTANCE.createSimpleCallback(
            NearbyPrivilegeCallback(viewModel)))
    }

    override fun setupActions() {
        // The strings are resolved through the context returned by LocaleUtil.attachBaseContext
        // rather than the fragment's own resources.
        val resources = LocaleUtil.attachBaseContext(context!!).resources

        // These titles set the hint, which shows only while the view's text is empty.
        requireView().findViewById<AppCompatTextView>(R.id.tiltle_promotion).let { view ->
            view.hint = resources.getString(R.string.campaignpr_title)
        }

        requireView().findViewById<AppCompatTextView>(R.id.privilege_title).let { view ->
            view.hint = resources.getString(R.string.privil_title)
        }
        requireView().findViewById<AppCompatTextView>(R.id.privilege_sub_title).let { view ->
            view.hint = resources.getString(R.string.privil_text_01)
        }
        requireView().findViewById<AppCompatTextView>(R.id.title_more_privilege).let { view ->
            view.hint = resources.getString(R.string.privil_viewall_button)
        }





        requireView().findViewById<TextView>(R.id.hilight_title).let { view ->
            view.text = resources.getString(R.string.special_title)
        }










        loadPromotions()
    }


    //region Event Handler
    private class TouchGate(private val mode: Int) : android.view.View.OnTouchListener {
        /**
         * Returning true consumes the touch; false lets the scroll view handle it.
         */
        override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean {
            return when (mode) {
                0 -> true
                1 -> false
                else -> throw kotlin.NullPointerException()
            }
        }

        companion object {
            /**
             * Holds no per-view state, so the same two instances are shared by every view.
             */
            val consumingGate: PromotionFragment.TouchGate = PromotionFragment.TouchGate(0)
            val passingGate: PromotionFragment.TouchGate = PromotionFragment.TouchGate(1)
        }
    }


    companion object {
        @JvmStatic
        fun openPromotionLink(promotion: PromotionFragment, model: Any?) {
            val context = LocaleUtil.attachBaseContext(promotion.activity!!)
            val resources = context.resources
            val connMgr = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Connectivity is checked again at click time, separately from the check in
            // onViewCreated.
            if (connMgr != null && connMgr.activeNetworkInfo != null && connMgr.activeNetworkInfo!!.isConnected) {
                val url: String?
                val title: String
                // Only these two model types open a page; any other model returns without any
                // feedback.
                when (model) {
                    is SpecialHilightModel -> {
                        title = resources.getString(R.string.special_title)
                        url = model.linkURL
                    }
                    is PRBannerModel -> {
                        title = resources.getString(R.string.campaignpr_title)
                        url = model.Address
                    }
                    else -> return
                }
                // Throws if the chosen model's link is null.
                WebActivity.from(promotion.context!!).start(promotion.context!!, title, url!!)
            } else {
                val titleBg = resources.getString(R.string.nonet_bg_text_01)
                // Offline, no page opens; the no-network string is passed to showMessage with the fragment.
                ViewUtils.showMessage(promotion, titleBg)
            }
        }
    }
}
