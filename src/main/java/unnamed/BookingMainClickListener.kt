/*
 * A click handler whose action is picked by the integer kind given at construction, with owner
 * expected to be a BookingMainPageActivity for every kind, since each branch casts it and a
 * different type throws ClassCastException. Branches read or write the activity view model's
 * calendar, passengers, origin and destination values, or open picker screens seeded from them.
 * The passenger and airport pickers are opened for a result with request codes 200 and 300, so
 * their answers return through the activity's result handling. Any kind outside 0 to 9 throws
 * NullPointerException.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.booking.RecentSearchActivity
import com.valteno.thaismile.modules.booking.calendarpicker.CalendarActivity
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity
import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity
import com.valteno.thaismile.modules.booking.searchdestination.SelectAirportActivity
import com.valteno.thaismile.repository.model.PassengerModel
import java.lang.ref.WeakReference

class BookingMainClickListener(val kind: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0, 1 and 9 do the same thing: open the calendar screen with the view model's
            // current calendar value.
            0 -> CalendarActivity.launch(
                owner as BookingMainPageActivity,
                (owner as BookingMainPageActivity).viewModel.calendar.value
            )
            1 -> CalendarActivity.launch(
                owner as BookingMainPageActivity,
                (owner as BookingMainPageActivity).viewModel.calendar.value
            )
            2 -> {
                val passengerModel =
                    (owner as BookingMainPageActivity).viewModel.passengers.value

                // The String?.equals extension gives false for a null receiver, so a missing
                // airport or country code makes this false; origin "th" and destination "TH" give
                // true, origin "TH" and destination "JP" give false.
                val isThaiToThai =
                    ((owner as BookingMainPageActivity).viewModel.origin.value?.countryCode.equals(
                        "TH",
                        ignoreCase = true
                    ) && (owner as BookingMainPageActivity).viewModel.destination.value?.countryCode.equals(
                        "TH",
                        ignoreCase = true
                    ))

                // The picker is not opened while the app is blocked
                if (MainApplication.forceUpdateRequired || MainApplication.freezeApp) {
                    return
                }

                val passenger_intent =
                    Intent(owner as BookingMainPageActivity, PassengerPickerActivity::class.java)
                // The picker gets the current passenger selection under "passenger" and the
                // domestic flag under "isInCountryFlight".
                passenger_intent.putExtra("passenger", passengerModel)
                passenger_intent.putExtra("isInCountryFlight", isThaiToThai)
                // Request code 200 tells this result apart from the airport picker's 300 when the
                // activity receives it.
                ActivityCompat.startActivityForResult(
                    owner as BookingMainPageActivity,
                    passenger_intent,
                    200,
                    null
                )
                // slide_up animates the incoming picker, and 0 gives the outgoing page no exit
                // animation.
                WeakReference(owner as BookingMainPageActivity).get()?.overridePendingTransition(
                    R.anim.slide_up, 0
                )
            }
            3 -> {
                (owner as BookingMainPageActivity).viewModel.saveRecentSearch(null)
                RecentSearchActivity.start(owner as BookingMainPageActivity, false)
            }
            4 -> {
                val fintent =
                    Intent(owner as BookingMainPageActivity, SelectAirportActivity::class.java)
                // Airport selection opens with isFromHome false under request code 300.
                fintent.putExtra("isFromHome", false)
                ActivityCompat.startActivityForResult(
                    owner as BookingMainPageActivity,
                    fintent,
                    300,
                    null
                )
                WeakReference(owner as BookingMainPageActivity).get()?.overridePendingTransition(
                    R.anim.slide_up, 0
                )
                (owner as BookingMainPageActivity).viewModel.passengers.value =
                    PassengerModel()

            }
            5 -> {
                // Kinds 5 and 8 open airport selection seeded with the current origin, and do
                // nothing until an origin is set.
                if ((owner as BookingMainPageActivity).viewModel.origin.value != null) {
                    SelectAirportActivity.start(
                        owner as BookingMainPageActivity,
                        (owner as BookingMainPageActivity).viewModel.origin.value
                    )
                }
            }
            6 -> {
                val bookingMainPageActivity = owner as BookingMainPageActivity
                // Closes the page through the activity's own animated finish.
                bookingMainPageActivity.finishWithAnimation()
            }
            7 -> {
                // Swap origin and destination
                val bookingMainPageActivity = owner as BookingMainPageActivity
                // The swap runs only when a destination is set; a null origin is allowed and
                // becomes the new destination.
                if (bookingMainPageActivity.viewModel.destination.value != null) {
                    // Both values are read before either setter runs, so setOrigin cannot change
                    // what setDestination receives; origin A and destination B become origin B and
                    // destination A.
                    val origin = bookingMainPageActivity.viewModel.origin.value
                    val dest = bookingMainPageActivity.viewModel.destination.value
                    bookingMainPageActivity.viewModel.setOrigin(dest)
                    bookingMainPageActivity.viewModel.setDestination(origin)
                }
            }
            8 -> {
                if ((owner as BookingMainPageActivity).viewModel.origin.value != null) {
                    SelectAirportActivity.start(
                        owner as BookingMainPageActivity,
                        (owner as BookingMainPageActivity).viewModel.origin.value
                    )
                }
            }
            9 -> {
                CalendarActivity.launch(
                    owner as BookingMainPageActivity,
                    (owner as BookingMainPageActivity).viewModel.calendar.value
                )

            }
            else -> throw NullPointerException()
        }
    }
}
