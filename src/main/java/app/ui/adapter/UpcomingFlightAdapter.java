/*
 * Shows upcoming FlightModel bookings as RecyclerView cards. Each card shows airport codes, the
 * reservation number, route names, departure date and time, and a share button that is shown or
 * hidden per flight. Each card's manage, check-in and share views get a
 * BookingActionClickListener, built once per holder, that receives the adapter, container and
 * holder rather than a position. The flights list is kept as given and supplies both the item
 * count and the bound data.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AnalyticsHelper;
import app.core.Prefs;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.privilege.FlightDateView;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.AirportDetail;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.BookingActionClickListener;

import java.util.List;
import app.util.ViewUtils;

public final class UpcomingFlightAdapter
        extends RecyclerView.Adapter<UpcomingFlightAdapter.FlightViewHolder> {

    public static final Companion Companion = new Companion(null);

    public final class FlightViewHolder extends RecyclerView.ViewHolder {


        public FlightViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }


    public final List<FlightModel> flights;
    public UpcomingFlightAdapter(@NotNull List<FlightModel> items) {
        this.flights = items;
    }

    @NotNull
    public FlightViewHolder onCreateViewHolder(@NotNull ViewGroup container, int i) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_checkin_booking, container, false);
        FlightViewHolder holder = new FlightViewHolder(view);
        // The first argument, 0, 1 or 2, is the only value that differs between the manage,
        // check-in and share listeners.
        holder.itemView.findViewById(app.ViewIds.manage_tv).setOnClickListener(new BookingActionClickListener(0, UpcomingFlightAdapter.this, container, holder));
        holder.itemView.findViewById(app.ViewIds.checkin_button).setOnClickListener(new BookingActionClickListener(1, UpcomingFlightAdapter.this, container, holder));
        holder.itemView.findViewById(app.ViewIds.share_trip_btn).setOnClickListener(new BookingActionClickListener(2, UpcomingFlightAdapter.this, container, holder));

        return holder;
    }
    public void onBindViewHolder(FlightViewHolder holder, int position) {
        FlightViewHolder viewHolder = holder;
        FlightModel flight = this.flights.get(position);
        // checkNotNull throws if the list holds null at this position.
        Intrinsics.checkNotNull(flight);
        TextView originCodeView = viewHolder.itemView.findViewById(app.ViewIds.origin_code);
        AirportDetail origin = flight.getOrigin();
        // A missing origin or destination sets null text, which a TextView shows as empty.
        originCodeView.setText(origin != null ? origin.getAirportCode() : null);
        TextView destinationCodeView = viewHolder.itemView.findViewById(app.ViewIds.destination_code);
        AirportDetail destination = flight.getDestination();
        destinationCodeView.setText(destination != null ? destination.getAirportCode() : null);
        TextView reserveIdView = viewHolder.itemView.findViewById(app.ViewIds.reserve_id_tv);
        reserveIdView.setText(flight.getReserveNumber());
        // The flight type label is passed to ViewUtils.invisible on every bind.
        ViewUtils.invisible((AppCompatTextView) viewHolder.itemView.findViewById(app.ViewIds.flight_type_tv));
        TextView descriptionView = viewHolder.itemView.findViewById(app.ViewIds.flight_description_tv);
        StringBuilder sb = new StringBuilder();
        AirportDetail origin2 = flight.getOrigin();
        // StringBuilder writes a null airport name as the four characters null, placed on its side
        // of " > ".
        sb.append(origin2 != null ? origin2.getAirportName() : null);
        sb.append(" > ");
        AirportDetail destination2 = flight.getDestination();
        sb.append(destination2 != null ? destination2.getAirportName() : null);
        descriptionView.setText(sb.toString());
        FlightDateView departure_date = viewHolder.itemView.findViewById(app.ViewIds.departure_date);
        String departureDateTime = flight.getDepartureDateTime();
        // With no departure time, neither the date nor the time is set, so a reused card keeps its
        // earlier values.
        if (departureDateTime != null) {
            // The departure string is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as day
            // plus short month name. The time uses HH:mm, so hour 14 and minute 30 give 14:30.
            departure_date.setDate(ViewUtils.formatDate(ViewUtils.parseDate(departureDateTime, "yyyy-MM-dd HH:mm:ss"), "dd MMM"));
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(ViewUtils.formatDate(ViewUtils.parseDate(departureDateTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
            String language = Prefs.getLanguage();
            // The hash test runs before equals, and only the exact language code th appends the
            // suffix " น." to the time.
            if (language != null && language.hashCode() == 3700 && language.equals("th")) {
                timeBuilder.append(" น.");
            }
            String time = timeBuilder.toString();
            departure_date.setTime(time);
        }
        // Only the exact string "0" hides the share button with gone. Null or any other value
        // makes it visible.
        boolean equals = Intrinsics.areEqual(flight.is_shareable(), "0");
        if (equals) {
            ViewUtils.gone((ConstraintLayout) viewHolder.itemView.findViewById(app.ViewIds.share_trip_btn));
        } else if (!equals) {
            ViewUtils.visible((ConstraintLayout) viewHolder.itemView.findViewById(app.ViewIds.share_trip_btn));
        }
    }

    public int getItemCount() {
        return this.flights.size();
    }

    /**
     * Passes message and the fixed string mytrip to AnalyticsHelper.Companion.logEvent.
     */
    public static final void logMyTripEvent(UpcomingFlightAdapter adapter, String message) {
        AnalyticsHelper.Companion.logEvent(message, "mytrip");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
