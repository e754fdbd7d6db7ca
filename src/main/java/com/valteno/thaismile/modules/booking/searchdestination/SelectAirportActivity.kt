/*
 * Shows a searchable list of airports on a screen opened for a result, and reports back when the
 * user leaves. start builds the intent with an optional station and a home flag, launches it with
 * request code 301 and plays an upward slide. onCreate fills the view model's shown list and
 * default list from that station, and registers an observer on the shown list. While the screen is
 * resumed, typed text goes to the view model's search filter. A back press returns a cancelled
 * result carrying the home flag, and that flag picks the exit animation.
 */
package com.valteno.thaismile.modules.booking.searchdestination

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import app.base.TrackedActivity
import app.booking.airport.AirportListObserver
import app.booking.airport.StationFilterViewModel
import com.valteno.thaismile.R
import com.valteno.thaismile.repository.model.AvailableStation
import unnamed.SelectAirportClickListener

class SelectAirportActivity : TrackedActivity() {

    @JvmField var selectedStation: AvailableStation? = null

    private val viewModel by lazy { ViewModelProviders.of(this).get(StationFilterViewModel::class.java) }
    /**
     * Read once, on first access. It is null only if there is no intent, and false when the extra
     * is absent.
     */
    private val isFromHome: Boolean? by lazy { intent?.getBooleanExtra("isFromHome", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_airport)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The passed stations fill both the shown list and the default list used by the search
        if (intent.getParcelableExtra<AvailableStation>("destination_list") != null) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = resources.getString(R.string.destination_title)
            selectedStation = intent.getParcelableExtra("destination_list")
            viewModel.list.setValue(viewModel.filterByDestination(selectedStation!!))
            viewModel.defaultList.setValue(
                viewModel.filterByDestination(
                    selectedStation!!
                )
            )
        }

        if (selectedStation != null) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = resources.getString(R.string.destination_title)
        }

        viewModel.list.observe(this, AirportListObserver<Any>(this))
        // One listener class serves both views; the integer tells it which one it is attached to,
        // 0 for the back arrow and 1 for the retry button.
        findViewById<AppCompatImageView>(R.id.left_arrow).setOnClickListener(SelectAirportClickListener(0, this))
        findViewById<AppCompatButton>(R.id.try_again_btn).setOnClickListener(SelectAirportClickListener(1, this))
    }

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Each edit sends the whole current text, not just the change, to the filter.
            viewModel.filterUsingSearchText(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onPause() {
        super.onPause()
        // Removing the watcher here pairs with adding it in onResume, so a pause and resume cycle
        // never attaches it twice.
        findViewById<AppCompatEditText>(R.id.filter_edt).removeTextChangedListener(searchWatcher)
    }

    override fun onResume() {
        super.onResume()
        findViewById<AppCompatEditText>(R.id.filter_edt).addTextChangedListener(searchWatcher)
    }

    override fun handleBackPress() {
        // The result and its extra are set before super.handleBackPress() runs.
        val intentThisFrom = Intent()
        intentThisFrom.putExtra("isFromHome", isFromHome)
        setResult(Activity.RESULT_CANCELED, intentThisFrom)
        super.handleBackPress()
        // A null flag counts as not from home and takes the slide-down exit.
        if (isFromHome == true) {
            overridePendingTransition(0, R.anim.slide_right)
        } else {
            overridePendingTransition(0, R.anim.slide_down)
        }

    }

    companion object {
        @JvmStatic
        fun isFromHome(activity: SelectAirportActivity) = activity.isFromHome

        @JvmStatic
        fun getViewModelOf(activity: SelectAirportActivity) = activity.viewModel

        /**
         * context is cast first to Activity and then to TrackedActivity, so any other context, or
         * null, throws. The enter animation is overridden after the launch call.
         */
        fun start(context: Context?, list: AvailableStation? = null, isFromHome: Boolean = false) {
            Intent(context, SelectAirportActivity::class.java)
                .apply {
                    putExtra("destination_list", list)
                    putExtra("isFromHome", isFromHome)
                }
                .run {
                    ActivityCompat.startActivityForResult(context as Activity, this, 301, null)
                }

            (context as TrackedActivity).overridePendingTransition(R.anim.slide_up, 0)
        }
    }
}
