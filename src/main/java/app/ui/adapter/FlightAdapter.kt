/*
 * Binds a list of flight bookings to check-in booking cards in a RecyclerView. onCreateViewHolder
 * inflates the card layout and registers click listeners on the card, manage, details and share
 * views once per holder. onBindViewHolder reads the FlightModel at the position to fill airport
 * codes, reservation number, route text and departure date, then sets which actions are visible.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.privilege.FlightDateView
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel
import app.core.Prefs
import app.util.invisible
import app.util.gone
import app.util.toDate
import app.util.formatDate
import app.util.visible

class FlightAdapter(@JvmField val flights: List<FlightModel?>): RecyclerView.Adapter<FlightAdapter.FlightViewHolder>() {


    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): FlightViewHolder {

        val view = LayoutInflater.from(container.context).inflate(R.layout.card_checkin_booking, container, false)
        return FlightViewHolder(view as View).apply {
            itemView.findViewById<ConstraintLayout>(R.id.layout).setOnClickListener {
            }
            itemView.findViewById<AppCompatTextView>(R.id.manage_tv).setOnClickListener {
            }
            itemView.findViewById<AppCompatTextView>(R.id.details_tv).setOnClickListener {
            }
            itemView.findViewById<ConstraintLayout>(R.id.share_trip_btn).setOnClickListener {
            }
        }
    }

    override fun onBindViewHolder(holder: FlightViewHolder, position: Int) {
        // The divider's top margin is set to the small margin dimension on every bind;
        // getDimension returns pixels as a float, which toInt truncates.
        holder.itemView.findViewById<View>(R.id.horizontal_line).run {
            val param = layoutParams as ConstraintLayout.LayoutParams
            param.topMargin = holder.itemView.context.resources.getDimension(R.dimen.margin_ssmall).toInt()
            layoutParams = param
        }

        // The !! throws if the entry at this position is null.
        flights[position]!!.run {
            holder.itemView.findViewById<AppCompatTextView>(R.id.origin_code).text = origin?.airportCode
            holder.itemView.findViewById<AppCompatTextView>(R.id.destination_code).text =  destination?.airportCode

            // A null reserveNumber passes null text, which leaves the view empty.
            holder.itemView.findViewById<TextView>(R.id.reserve_id_tv).text = reserveNumber?.toString()

            holder.itemView.findViewById<AppCompatTextView>(R.id.flight_type_tv).invisible()

            holder.itemView.findViewById<AppCompatTextView>(R.id.flight_description_tv).text = "${origin?.airportName} > ${destination?.airportName}"

            holder.itemView.findViewById<FlightDateView>(R.id.departure_date).apply {
                departureDateTime?.let {
                    // For Thai the time gets a suffix, so a departure at 09:30 shows as "09:30
                    // น.", and as "09:30" in other languages.
                    val subFix = when(Prefs.getLanguage()) {
                        "th" -> " น."
                        else -> ""
                    }
                    // The same source string is parsed twice with the pattern yyyy-MM-dd HH:mm:ss,
                    // once for the "dd MMM" date and once for the "HH:mm" time.
                    setDate(it.toDate("yyyy-MM-dd HH:mm:ss").formatDate("dd MMM"))
                    setTime(it.toDate("yyyy-MM-dd HH:mm:ss").formatDate("HH:mm")+subFix)
                }
            }

            // Only the exact string "0" hides the share button; any other value, including null,
            // shows it.
            if(is_shareable == "0"){
                holder.itemView.findViewById<ConstraintLayout>(R.id.share_trip_btn).gone()
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.share_trip_btn).visible()
            }

            // These visibility settings are applied on every bind, so a recycled card shows only
            // the details action whatever state it had before.
            holder.itemView.findViewById<AppCompatImageView>(R.id.manage_iv).gone()
            holder.itemView.findViewById<AppCompatTextView>(R.id.manage_tv).invisible()
            holder.itemView.findViewById<View>(R.id.line001).invisible()
            holder.itemView.findViewById<LinearLayoutCompat>(R.id.checkin_button).gone()
            holder.itemView.findViewById<AppCompatTextView>(R.id.details_tv).visible()
        }
    }

    /**
     * The count includes null entries, which are still handed to onBindViewHolder.
     */
    override fun getItemCount(): Int = flights.size

    inner class FlightViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
