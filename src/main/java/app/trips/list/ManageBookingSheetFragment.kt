/*
 * Shows the upcoming-flights list inside a shared recycler-view layout and prepares a bottom sheet
 * dialog with manage-booking and check-in entries. onViewCreated hides the toolbar and api_layout
 * and wires click listeners. It then observes upcoming flights from the activity-scoped
 * FlightListViewModel and sets the bottom sheet view as the dialog's content. Outside code reaches
 * the dialog through getBottomSheetDialog, and onStart recolours the status bar. The two action
 * lambdas only do anything when the host is a BookingWithLoginActivity.
 */
package app.trips.list

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseFragment
import app.managebooking.FlightListViewModel
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity
import kotlinx.android.synthetic.main.bottomsheet_managebooking.view.*
import kotlinx.android.synthetic.main.layout_recyclerview.*
import unnamed.ManageBookingSheetClickListener
import unnamed.DialogNavigationClickListener
import app.util.ViewUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog

class ManageBookingSheetFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * null while the fragment has no activity, and then nothing is observed.
     */
    val bookingViewModel: FlightListViewModel? by lazy {
        activity?.let {
            ViewModelProviders.of(it).get(FlightListViewModel::class.java)
        }
    }
    /**
     * The fragment's root view serves only for layout parameters and the sheet is not attached to
     * it. Reading this before the fragment has a view fails on the cast.
     */
    val bottomSheet: View by lazy {
        layoutInflater.inflate(
            R.layout.bottomsheet_managebooking,
            view as ViewGroup,
            false
        )

    }

    /**
     * Built on first access, which needs an attached activity.
     */
    private val bottomSheetDialog by lazy { BottomSheetDialog(activity!!) }

    /**
     * The cast to BookingWithLoginActivity? turns a missing activity into a no-op but throws for
     * any other activity type.
     */
    val manageBookingAction: () -> Unit? = { (activity as BookingWithLoginActivity?)?.openManageBooking() }
    val checkInAction: () -> Unit? = { (activity as BookingWithLoginActivity?)?.openCheckIn() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_recyclerview, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.gone(toolbar)
        ViewUtils.gone(api_layout)
        // Each clickable view gets the same listener type, built with its own integer code and
        // this fragment.
        try_again_btn.setOnClickListener(ManageBookingSheetClickListener(0, this))
        no_data_text.setOnClickListener(ManageBookingSheetClickListener(1, this))

        bottom_layout.setOnClickListener(ManageBookingSheetClickListener(2, this))

        val upcomingFlights = bookingViewModel?.let { FlightListViewModel.getUpcomingLiveData(it) }
        // The observation is tied to this fragment's lifecycle, so TripListObserver gets updates
        // only while the fragment is at least started.
        upcomingFlights?.observe(this, TripListObserver<Any>(this))

        ViewUtils.visible(bottom_layout)

        //bottom sheet details
        bottomSheetDialog.setContentView(bottomSheet)
        bottomSheet.manage_iv.setOnClickListener(DialogNavigationClickListener(0, this))
        bottomSheet.manage_tv.setOnClickListener(DialogNavigationClickListener(1, this))
        bottomSheet.checkin_iv.setOnClickListener(DialogNavigationClickListener(2, this))
        bottomSheet.checkin_tv.setOnClickListener(DialogNavigationClickListener(3, this))
    }

    override fun onStart() {
        super.onStart()
        val activity: Activity = activity!!
        // 100 selects the plain brand colour; other values are used as an alpha prefix
        val alpha = 100
        // setStatusBarColor exists from API 21 onward. The status bar colour only shows once
        // system bar backgrounds are enabled and translucent status is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            try {
                val color = if (alpha == 100) {
                    ContextCompat.getColor(activity.applicationContext, R.color.orange)
                } else {
                    Color.parseColor("#" + alpha + "F58026")
                }
                window.setStatusBarColor(color)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Left empty; click handling is wired in onViewCreated instead.
     */
    override fun setupActions() {
    }

    companion object {
        @JvmStatic
        fun getBottomSheetDialog(fragment: ManageBookingSheetFragment) = fragment.bottomSheetDialog
    }
}
