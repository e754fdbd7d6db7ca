/*
 * Hosts the flight booking search screen. It keeps a BookingViewModel whose origin, destination,
 * recent search, passenger and calendar values are observed to refresh the screen, and it attaches
 * click and radio listeners to its views. Depending on a boolean extra, onCreate may open the
 * airport picker or the recent-search screen right away, and onActivityResult routes results into
 * the view model by request code. The round-trip/one-way choice sets which date views are shown
 * and clickable, and sets isOneWayTrip on the current calendar value. Companion functions launch
 * the screen, but not while MainApplication flags a forced update or a freeze.
 */
package com.valteno.thaismile.modules.booking.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import app.base.TrackedActivity
import app.booking.main.BookingViewModel
import app.booking.main.CalendarObserver
import app.booking.main.PassengerObserver
import app.booking.main.RecentSearchObserver
import app.booking.main.RoundTripToggleListener
import app.booking.main.SearchFlightClickListener
import app.core.AppUtils

import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.DatePicker
import com.valteno.thaismile.modules.booking.RecentSearchActivity
import com.valteno.thaismile.modules.booking.searchdestination.SelectAirportActivity
import com.valteno.thaismile.repository.model.CalendarModel
import com.valteno.thaismile.repository.model.PassengerModel
import com.valteno.thaismile.repository.model.RecentSearchModel

import app.util.gone
import app.util.invisible
import app.util.visible

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_booking_main_page.*

import unnamed.BookingMainClickListener
import unnamed.DestinationObserver
import unnamed.WayRadioListener

class BookingMainPageActivity : TrackedActivity() {

	/**
	 * Assigned in onCreate and replaced in onRestoreInstanceState; since it is lateinit, reading
	 * it before onCreate throws.
	 */
	lateinit var viewModel : BookingViewModel

	/**
	 * Fades from fully transparent to opaque over 1000 ms, slowing toward the end.
	 */
	val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
		interpolator = DecelerateInterpolator()
		duration = 1000
	}

	/**
	 * Waits 2500 ms before fading out over 1000 ms, so a view using it is fully hidden 3500 ms
	 * after the animation starts.
	 */
	val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
		interpolator = AccelerateInterpolator()
		startOffset = 2500
		duration = 1000
	}

	/**
	 * Counts down 200 ms with 100 ms ticks that do nothing; only onFinish acts, running the origin
	 * check again once the timer is started.
	 */
	private val delayTimer: CountDownTimer =
		object : CountDownTimer(200, 100) {
			override fun onTick(millisUntilFinished: Long) {}
			override fun onFinish() {
				AppUtils.checkCorrectSearchData(viewModel.origin)
			}
		}



	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_booking_main_page)

		// Must come before the extras branch, because the setDestination branch reads the origin
		// from it.
		viewModel = ViewModelProviders.of(this).get(BookingViewModel::class.java)

		// Only the first true extra among setOrigin, setDestination and setRecentSearch is acted
		// on, and each uses the request code that onActivityResult matches (300, 301, 400).
		if (intent.getBooleanExtra("setOrigin",false)){
			val intentOrigin = Intent(this, SelectAirportActivity::class.java)
			intentOrigin.putExtra("isFromHome", true)
			ActivityCompat.startActivityForResult(this, intentOrigin, 300, null)
			overridePendingTransition(R.anim.slide_left, 0)
		}else if(intent.getBooleanExtra("setDestination",false)){
			// The current origin, which may be null, is passed to the picker under
			// destination_list.
			val originStation = viewModel.origin.value
			val intentDes = Intent(this, SelectAirportActivity::class.java)
			intentDes.putExtra("destination_list", originStation)
			intentDes.putExtra("isFromHome", true)
			ActivityCompat.startActivityForResult(this, intentDes, 301, null)
			overridePendingTransition(R.anim.slide_left, 0)
		}else if(intent.getBooleanExtra("setRecentSearch",false)){
			// The recent-search screen is not opened while a forced update or freeze is flagged,
			// so the user stays on this screen.
			if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
				val intentReSearch = Intent(this, RecentSearchActivity::class.java)
				intentReSearch.putExtra("isFromHome",true)
				ActivityCompat.startActivityForResult(this, intentReSearch, 400, null)
				overridePendingTransition(R.anim.slide_left, 0)
			}
		}

		// Runs on every creation, whichever picker branch was taken.
		AppUtils.checkCorrectSearchData(viewModel.origin)

		//Change Status bar color
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.apply {
				addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
				clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
				try {
					statusBarColor = ContextCompat.getColor(applicationContext, R.color.orange)
				} catch (e: IndexOutOfBoundsException) {
					e.printStackTrace()
				}

			}
		}
		// Many views share the same listener type, and each instance gets its own integer along
		// with this activity.
		recent_search_layout.setOnClickListener(BookingMainClickListener(3,this))
		origin_tv.setOnClickListener(BookingMainClickListener(4,this))
		destination_tv.setOnClickListener(BookingMainClickListener(5,this))
		back_arrow.setOnClickListener(BookingMainClickListener(6,this))
		icon_select_place_iv.setOnClickListener(BookingMainClickListener(7,this))
		icon_three_dot_destination.setOnClickListener(BookingMainClickListener(8,this))
		round_trip_radio.setOnCheckedChangeListener(WayRadioListener(0,this))
		one_way_radio.setOnCheckedChangeListener(WayRadioListener(1,this))
		date_picker_layout.setOnClickListener(BookingMainClickListener(9,this))
		departure_date.setOnClickListener(BookingMainClickListener(0,this))
		return_date.setOnClickListener(BookingMainClickListener(1,this))

		passenger_picker_layout.setOnClickListener(BookingMainClickListener(2,this))

		search_flight_btn.setOnClickListener(SearchFlightClickListener(this))

		// Sets the date views to match the radio state before the observers are registered; if the
		// calendar value is still null, the one-way flag is not stored.
		changeTripTypeState(round_trip_radio.isChecked)

		// With this activity as lifecycle owner, these observers only receive updates while the
		// activity is active.
		viewModel.origin.observe(this, DestinationObserver(0, this))

		viewModel.destination.observe(this, DestinationObserver(1, this))

		viewModel.recentSearch.observe(this, RecentSearchObserver<Any>(this))

		viewModel.passengers.observe(this, PassengerObserver<Any>(this))

		viewModel.calendar.observe(this, CalendarObserver<Any>(this))

		way_radio_group.setOnCheckedChangeListener(RoundTripToggleListener(this))

		departure_date.setTypeDate(DatePicker.DateType.DEPARTURE)

		return_date.setTypeDate(DatePicker.DateType.ARRIVAL)


	}

	/**
	 * Public entry point for outside callers, since changeTripTypeState is private.
	 */
	fun updateTripTypeViews(isTwoWayTrip: Boolean) = changeTripTypeState(isTwoWayTrip)

	/**
	 * For a round trip, the departure and return dates are each tappable and the surrounding
	 * layout is not. One-way reverses this, so a tap anywhere on date_picker_layout handles the
	 * single date.
	 */
	private fun changeTripTypeState(isTwoWayTrip : Boolean){
		if (isTwoWayTrip) {
			arrow_trip_date.invisible()
			line_period.visible()
			return_date.visible()
			departure_date.isClickable = true
			return_date.isClickable = true
			date_picker_layout.isClickable = false
			val calendar = (viewModel.calendar.value)
			calendar?.isOneWayTrip = false
		} else {
			return_date.gone()
			line_period.gone()
			arrow_trip_date.visible()
			departure_date.isClickable = false
			return_date.isClickable = false
			date_picker_layout.isClickable = true
			val calendar = (viewModel.calendar.value)
			calendar?.isOneWayTrip = true
		}

	}

	/**
	 * Adds a slide-right exit animation after the base class finishes the activity.
	 */
	override fun finishWithAnimation() {
		super.finishWithAnimation()
		overridePendingTransition(0, R.anim.slide_right)
	}


	/**
	 * Results with unknown request codes are ignored, and only RESULT_OK writes to the view model.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			200 -> {
				if (resultCode == Activity.RESULT_OK) {
					viewModel.setPassengers(data?.getParcelableExtra("passenger"))
				}
			}

			300 -> {
				if (resultCode == Activity.RESULT_OK) {
					// Picking a new origin also clears the destination and resets passengers to a
					// fresh PassengerModel.
					viewModel.setOrigin(data?.getParcelableExtra("destination_list"))
					viewModel.setDestination(null)
					viewModel.passengers.value = PassengerModel()
				}else if (resultCode == Activity.RESULT_CANCELED){
					// A cancel returns to this screen's caller only when the returned data carries
					// isFromHome; a cancel with no data leaves this screen open.
					if (data?.getBooleanExtra("isFromHome", false) == true){
						finishWithAnimation()
					}
				}
			}
			301 ->
				if (resultCode == Activity.RESULT_OK) {
					viewModel.setDestination(data?.getParcelableExtra("destination"))
					viewModel.passengers.value = PassengerModel()
				}else if (resultCode == Activity.RESULT_CANCELED){
					if (data?.getBooleanExtra("isFromHome", false) == true){
						finishWithAnimation()
					}
				}
			400 ->
				if (resultCode == Activity.RESULT_OK) {
					// The extra is read twice and is saved only when it is non-null.
					if(data?.getParcelableExtra<RecentSearchModel>("result") != null)
						viewModel.saveRecentSearch(data.getParcelableExtra("result"))
				}else if (resultCode == Activity.RESULT_CANCELED){
					if (data?.getBooleanExtra("isFromHome", false) == true) {
						finishWithAnimation()
					}
				}
			500 ->
				if (resultCode == Activity.RESULT_OK) {
					if (data != null){
						// The calendar is replaced only when a "time" extra is present; otherwise
						// the previous value is kept.
						if (data.getParcelableExtra<CalendarModel>("time") != null){
							viewModel.calendar.value = (data.getParcelableExtra("time"))
						}
					}
				}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.apply {
			// The whole view model is stored as a Parcelable under the key "object".
			putParcelable(
				"object", viewModel)
		}
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		// Replaces the view model with the parceled copy and passes each stored value back through
		// its setter; the !! throws if the bundle has no "object" entry.
		savedInstanceState?.apply {
			viewModel = savedInstanceState.getParcelable("object")!!
			with(viewModel) {
				setOrigin(origin.value)
				setDestination(destination.value)
				setPassengers(passengers.value)
				saveRecentSearch(recentSearch.value)
			}
		}
		super.onRestoreInstanceState(savedInstanceState, persistentState)
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
	}

	/**
	 * Hides the lottie loading view on this screen.
	 */
	fun hideLoadingWidget() {
		val contentView : WeakReference<ViewGroup> = WeakReference(this.window.decorView as ViewGroup)
		lottie.hideLoading()
	}



	/**
	 * Lets callers that hold the activity reach its view model and hide its loading view.
	 */
	companion object {
		@JvmStatic
		fun getViewModel(activity: BookingMainPageActivity) = activity.viewModel

		fun hideLoadingWidget(activity: BookingMainPageActivity) = activity.hideLoadingWidget()

		@JvmStatic
		fun launch(context: Context){
			if(!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
				val activityIntent = Intent(context, BookingMainPageActivity::class.java)
				context.startActivity(activityIntent)
				val weakReference : WeakReference<TrackedActivity> = WeakReference(context as TrackedActivity)
				weakReference.get()?.overridePendingTransition(R.anim.slide_left, 0)
			}
		}
		/**
		 * Same as launch, but adds the setOrigin extra, so when it is true onCreate opens the
		 * airport picker at once with request code 300.
		 */
		fun launchWithOrigin(context: Context, setOrigin: Boolean){
			if(!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
				val activityIntent = Intent(context, BookingMainPageActivity::class.java)
				activityIntent.apply {
					putExtra("setOrigin", setOrigin)
				}
				context.startActivity(activityIntent)
				val weakReference : WeakReference<TrackedActivity> = WeakReference(context as TrackedActivity)
				weakReference.get()?.overridePendingTransition(R.anim.slide_left, 0)
			}
		}
	}
}
