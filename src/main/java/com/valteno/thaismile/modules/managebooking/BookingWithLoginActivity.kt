/*
 * Shows bookings in two tabs, upcoming first and flown second, using a ViewPager and a
 * FlightListViewModel. onCreate builds the tabs, attaches the pager, subscribes one
 * BookingListObserver per list and restyles the tab labels. Tab clicks move the pager only between
 * onResume and onPause. A loading indicator starts visible when a network is connected, and
 * showLoading and hideLoading are public so other code can toggle it.
 */
package com.valteno.thaismile.modules.managebooking

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity
import app.ui.adapter.TabPagerAdapter
import app.managebooking.BookingTabListener
import app.managebooking.FlightListViewModel
import app.managebooking.LoginClickListener
import app.session.AppContext
import app.base.TrackedActivity
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_managebookinglogin.*
import unnamed.BookingListObserver

class BookingWithLoginActivity : TrackedActivity() {

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(FlightListViewModel::class.java)
    }

    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tabs are added upcoming then flown, so position 0 shows upcoming and 1 shows flown.
            viewpager.currentItem = tab!!.position
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_managebookinglogin)

        tab_layout.apply {
            addTab(newTab().apply {
                setText(this@BookingWithLoginActivity.resources.getString(R.string.mytrip_upcome_name))
            })

            addTab(newTab().apply {
                setText(this@BookingWithLoginActivity.resources.getString(R.string.mytrip_flown_name))
            })

            tabGravity = TabLayout.GRAVITY_FILL
        }

        // create an adapter that knows which fragment should be shown on each page
        val adapter = TabPagerAdapter(supportFragmentManager, 2)

        // find the view pager that will allow the user to swipe between fragments
        val viewPager = viewpager

        // set the adapter onto the view pager
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(BookingTabListener(tab_layout, this))

        // Each observer gets its tab's index, 0 for upcoming and 1 for flown.
        FlightListViewModel.getUpcomingLiveData(viewModel).observe(this, BookingListObserver<Any>(0, this))

        FlightListViewModel.getFlownLiveData(viewModel).observe(this, BookingListObserver<Any>(1, this))

        left_arrow.setOnClickListener(LoginClickListener(this))

        // TabLayout's first child is the strip holding one view per tab. This loop must run after
        // both tabs are added so that each label TextView keeps its case and uses the bold font.
        val vg = tab_layout.getChildAt(0) as ViewGroup
        for (j in 0 until vg.childCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            vgTab.children.forEach {
                if (it is TextView) {
                    it.isAllCaps = false
                    it.typeface = ResourcesCompat.getFont(this, R.font.krart_bold)
                }
            }
        }

        // With no ConnectivityManager, no active network or no connection, the screen starts
        // without the indicator.
        val cm =
            AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm != null && cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
            showLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // always listen to tab clicks
        tab_layout.addOnTabSelectedListener(tabChangeListener)
    }

    override fun onPause() {
        super.onPause()
        // This balances the add in onResume, so tab clicks are handled only while the activity is
        // in the foreground and repeated resumes do not pile up registrations.
        tab_layout.removeOnTabSelectedListener(tabChangeListener)
    }

    override fun closeScreen() {
        super.closeScreen()
        // slide_right plays as the exit animation, the counterpart of the slide_left entry set in
        // start.
        WeakReference(this).get()?.overridePendingTransition(0, R.anim.slide_right)
    }

    fun hideLoading(){
        lottie.hide()
    }

    fun openManageBooking() = ManageBookingActivity.startManageBooking(this)

    fun openCheckIn() = CheckInWithNumberActivity.start(this)

    fun showLoading(){
        lottie.show()
    }

    companion object {
        fun start(context: Context) {
            // The launch is skipped while a forced update is pending or the app is frozen. The
            // context must be a TrackedActivity, because the entry animation is applied to it
            // after startActivity.
            if (!MainApplication.forceUpdateRequired &&
                !MainApplication.freezeApp) {
                context.startActivity(Intent(context, BookingWithLoginActivity::class.java))
                WeakReference(context as TrackedActivity).get()?.overridePendingTransition(R.anim.slide_left, 0)
            }
        }
    }
}
