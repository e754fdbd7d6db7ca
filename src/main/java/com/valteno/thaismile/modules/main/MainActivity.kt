/*
 * Hosts five bottom-navigation tabs, each backed by a fragment, and routes back presses and
 * activity results among them. Constructing the activity triggers a static-link request once,
 * guarded by the shared StaticLinkHolder.initState. onCreate registers the push token when a
 * network is up and clears leftover fragments. It then builds the five tab fragments, loads them
 * with tab 0 shown, and acts on the tab passed in the intent. selectTab checks the matching menu
 * item and shows the matching fragment; like openProfile, it does nothing while
 * MainApplication.forceUpdateRequired or freezeApp is set. Result 100 re-titles the tabs in the
 * current locale, and result 600 returns to the first tab.
 */
package com.valteno.thaismile.modules.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.base.BaseFragment
import app.base.TrackedActivity
import app.booking.home.BookingFragment
import app.core.AnalyticsHelper
import app.core.Language
import app.core.LocaleUtil
import app.core.Prefs
import app.core.StaticLinkCallback
import app.core.StaticLinkHolder
import app.home.ConfigResultCallback
import app.home.HomeFragment
import app.home.MainNavigationListener
import app.main.support.SideMenuFragment
import app.notification.NotificationFragment
import app.promotion.PromotionFragment
import app.session.AppContext
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.BottomNavigationViewBehavior
import com.valteno.thaismile.customview.bottomNavigationView.TSMBottomNavigationView
import com.valteno.thaismile.modules.menu.LanguageSettingActivity
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity
import com.valteno.thaismile.modules.web.WebActivity

class MainActivity : TrackedActivity() {

    init {
        // initState lives outside the instance, so once it is 1 every later MainActivity skips the
        // request. It also runs at construction, before onCreate.
        if (StaticLinkHolder.initState != 1) {
            StaticLinkHolder.initState = 1

            ApiClient.INSTANCE.service
                .getStaticsLink()
                .enqueue(ApiClient.INSTANCE.createCallback(StaticLinkCallback()))
        }
    }

    /**
     * Index shared by the menu and fragments, so it is expected to stay in 0..4.
     */
    @JvmField var selectedTab: Int = 0
    /**
     * List order is the tab order: 0 home, 1 booking, 2 promotion, 3 notification, 4 side menu.
     */
    @JvmField var fragments: MutableList<BaseFragment> = mutableListOf()

    private val bottomBehavior = BottomNavigationViewBehavior()

    @JvmField var menuItem: MenuItem? = null

    fun selectTab(position: Int) {
        if (MainApplication.forceUpdateRequired) return
        if (MainApplication.freezeApp) return

        // A position outside 0..4 makes both getItem and fragments[position] throw.
        val menuItem = findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).menu.getItem(position)
        menuItem.isChecked = true

        selectedTab = position
        showFragment(fragments[position])
    }

    fun showBottomNavigation() {
        bottomBehavior.isLocked = false
        bottomBehavior.reset(findViewById<TSMBottomNavigationView>(R.id.bottom_navigation))
    }

    fun openProfile() {
        // Strings are read through a locale-wrapped context so the title follows the chosen app
        // language rather than the system one.
        val localContext = LocaleUtil.attachBaseContext(applicationContext)
        val resource = localContext.resources
        if (MainApplication.forceUpdateRequired) return
        if (MainApplication.freezeApp) return

        with(WebActivity) {
            with(this@MainActivity)
                .withTitle(resource.getString(R.string.profile_title))
                .withUrl(
                    "https://member.carrier.example/member/profiles/${Prefs.getUserId()}?authkey=${Prefs.getAuthKey()}&language=${Prefs.getLanguage()}"
                )
                .launch()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 100 is the language settings screen launched on first access in onCreate. A
        // confirmed result means the language may have changed.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val localContext = LocaleUtil.attachBaseContext(applicationContext)
                val resource = localContext.resources

                // Menu titles do not refresh by themselves, so each one is reloaded from the
                // locale-wrapped resources.
                findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_home).title = resource.getText(R.string.navigation_tab_home)
                findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_privilege).title = resource.getText(R.string.navigation_tab_privilege)
                findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_promotion).title = resource.getText(R.string.navigation_tab_promotion)
                findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_notification).title = resource.getText(R.string.navigation_tab_notification)
                findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_menu).title = resource.getText(R.string.navigation_tab_menu)

                // Only fragments reporting isReady() get setupActions() again; the others are left
                // as they are.
                for ((key, _) in fragments.withIndex()) if (fragments[key].isReady()) fragments[key].setupActions()
            }
        }

        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                // This still does nothing while the force-update or freeze flag is set.
                selectTab(0)
            }
        }

    }

    /**
     * Targets menu item index 3, the notification tab. The badge is assumed to be the item's last
     * child, so an item with fewer than three children has none and is left alone. After
     * addBadgeView it has three, and index 2 is removed.
     */
    @SuppressLint("RestrictedApi")
    fun removeBadgeView() {
        (findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).getChildAt(0) as BottomNavigationMenuView)
            .getChildAt(3).let { itemView ->
                when {
                    (itemView is ViewGroup) -> if (itemView.childCount < 3) return
                }
                (itemView as BottomNavigationItemView).run {
                    removeViewAt(childCount - 1)
                }
            }
    }


    /**
     * The check against two children stops repeated calls from stacking badges. The badge layout
     * comes from styleResId, or the default layout when that is -1, and is attached straight into
     * the item view.
     */
    @SuppressLint("RestrictedApi")
    fun addBadgeView() {
        val bottomNavigation = findViewById<TSMBottomNavigationView>(R.id.bottom_navigation)

        var itemView = (bottomNavigation.getChildAt(0) as BottomNavigationMenuView).getChildAt(3) as BottomNavigationItemView
        if (itemView.childCount > 2) return


        val badge = LayoutInflater
            .from(bottomNavigation.context)
            .inflate(
                with(bottomNavigation.styleResId) { if (this != -1) this!! else R.layout.badge_bottom_navigation_layout },
                itemView,
                true
            )

        badge.setPadding(0, 0, 0, 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Language codes map as follows: "th" gives Thai and "zh_TW" gives TraditionalChinese,
        // while any unknown code, such as "ja", falls back to English. A missing session token is
        // sent as an empty string.
        run { // Register the push token with the server when online
            var language = Language.English
            val connectivityManager = AppContext.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            if (connectivityManager != null && connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {

                val token = Prefs.getFirebaseToken()!!
                if (token.isNotEmpty()) {
                    language = when(Prefs.getLanguage()!!) {
                        "en" -> Language.English
                        "th" -> Language.Thai
                        "zh_CN" -> Language.SimplifiedChinese
                        "zh_TW" -> Language.TraditionalChinese
                        else -> Language.English
                    }
                    ApiClient.INSTANCE.registerDevice(Prefs.getToken() ?: "", Prefs.getFirebaseToken()!!, language, ConfigResultCallback())
                }
            }
        }

        // Clears the padding on the small and large labels of every item in each menu view found
        // among the navigation's children.
        findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).run {
            (0 until childCount)
                .map { getChildAt(it) }
                .filter { it is BottomNavigationMenuView }
                .forEach {
                    val bottomNavigationMenuView = it as BottomNavigationMenuView

                    for (i in 0 until bottomNavigationMenuView.childCount) {
                        val bottomNavigationItemView = bottomNavigationMenuView.getChildAt(i)

                        (bottomNavigationItemView.findViewById<View>(R.id.smallLabel) as? TextView)?.apply { setPadding(0, 0, 0, 0) }
                        (bottomNavigationItemView.findViewById<View>(R.id.largeLabel) as? TextView)?.apply { setPadding(0, 0, 0, 0) }
                    }
                }
        }

        // Unlocks the scroll behavior and resets it on the navigation view, so the bar starts
        // visible.
        showBottomNavigation()

        // Remove all old fragments from fragment manager
        run {
            // Each leftover fragment is removed in its own committed transaction before the tab
            // list is rebuilt.
            fragments.clear()
            supportFragmentManager.fragments
                .forEach { supportFragmentManager.beginTransaction().remove(it).commit() }
        }

        findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).itemIconTintList = null

        fragments.run {
            // findFragment reuses an instance still held by the manager; otherwise a new one is
            // created.
            add(findFragment(HomeFragment::class.java) ?: HomeFragment())
            add(findFragment(BookingFragment::class.java) ?: BookingFragment())
            add(findFragment(PromotionFragment::class.java) ?: PromotionFragment())
            add(findFragment(NotificationFragment::class.java) ?: NotificationFragment())
            add(findFragment(SideMenuFragment::class.java) ?: SideMenuFragment())
        }


        findViewById<FrameLayout>(R.id.content_container).id.run {
            // The 0 selects fragments[0] as the one shown; the other four are loaded alongside it.
            loadMultipleRootFragment(this, 0, fragments[0], fragments[1], fragments[2], fragments[3], fragments[4])
        }

        findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).itemIconTintList = null
        findViewById<TSMBottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener(MainNavigationListener(this))

        // Defaults to 0 when the extra is missing, which leaves the home tab shown.
        selectedTab = intent?.getIntExtra("TAB_POSITION_EXTRA", 0)!!

        run {
            // Show language settings on first launch
            if (Prefs.isFirstAccess() && !MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                val intent = Intent(this, LanguageSettingActivity::class.java)
                @Suppress("DEPRECATION")
                startActivityForResult(intent, 100)

                overridePendingTransition(R.anim.slide_left, 0)
            }
        }

        // The flag is only written when it is still true, so the preference is set to false once.
        if (Prefs.prefs.getBoolean("LOCAL.CONSTANT.VARIABLE.FIRST_INSIDER", true)) Prefs.editor.putBoolean("LOCAL.CONSTANT.VARIABLE.FIRST_INSIDER", false).apply()

        // Tab 1 is not switched to. Instead, selectedTab is reset to 0 and the privilege list
        // opens over home, unless an update or freeze flag cuts onCreate short. Tabs 2 to 4 go
        // through selectTab, and any other value stays on tab 0.
        when (selectedTab) {
            1 -> {
                selectedTab = 0
                if (MainApplication.forceUpdateRequired) return
                if (MainApplication.freezeApp) return
                ContextCompat.startActivity(this,
                    Intent(this@MainActivity, PrivilegeListActivity::class.java)
                    ,null)
                overridePendingTransition(R.anim.slide_left, 0)
            }
            2 -> selectTab(2)
            3 -> selectTab(3)
            4 -> selectTab(4)
            else -> {
                //Do nothing
            }
        }
    }

    override fun handleBackPress() {
        // From any other tab, back first returns to home; only a back press on home finishes the
        // activity.
        if (selectedTab != 0) selectTab(0)
        else finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared splash flag when this activity is destroyed.
        MainApplication.splashShown = false
    }

    companion object {

        @JvmStatic
        fun logMenuEvent(activity: MainActivity, eventName: String) {
            // Logs a content view with the given event name under the fixed category string
            // "memubar".
            AnalyticsHelper.logContentView(eventName, "memubar")
        }

    }
}
