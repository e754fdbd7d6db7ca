/*
 * Renders saved recent flight searches as cards showing the origin and destination codes, a route
 * description, a date range and a passenger count. Each holder gets its click listener once, when
 * it is created, and binding reads the model at the position and fills five text views. The date
 * text and the passenger text are built here. The unit word comes from the application-wide
 * context's resources, not from the item view's context.
 */
package app.ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.session.AppContext;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import java.util.Date;
import java.util.List;
import app.util.ViewUtils;

public final class RecentSearchAdapter extends RecyclerView.Adapter {

    final public List<RecentSearchModel> searches;

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        public RecentSearchViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_recent_search, parent, false);
        RecentSearchViewHolder holder = new RecentSearchViewHolder(root);

        View itemView = holder.itemView;
        // Attached once per created view, not on each bind; the listener is built from the holder
        // and this adapter.
        itemView.setOnClickListener(new RecentSearchClickListener(holder, this));
        return holder;
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder _holder, int position) {
        RecentSearchViewHolder holder =
                (RecentSearchViewHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        RecentSearchModel model = searches.get(position);
        Intrinsics.checkNotNullParameter(model, "model");
        View itemView = holder.itemView;

        final View view = itemView;
        ((AppCompatTextView) view.findViewById(ViewIds.origin_airport))
                .setText(model.getOriginModel().getAirportCode());

        final View view1 = itemView;
        ((AppCompatTextView) view1.findViewById(ViewIds.destination_airport))
                .setText(model.getDestinationModel().getAirportCode());

        // The description reads like "Origin Name > Destination Name", built from the airport
        // names, while the two fields above show the codes.
        String originAirport = model.getOriginModel().getAirportName();
        String destinationAirport = model.getDestinationModel().getAirportName();

        final View view2 = itemView;
        ((AppCompatTextView) view2.findViewById(ViewIds.flight_description))
                .setText(originAirport + " > " + destinationAirport);

        // A round trip yields "<departure> - <return>", with both dates in dd MMM yyyy form. A
        // search with no return date yields the departure alone, and with neither date the text is
        // empty.
        StringBuilder sb = new StringBuilder();
        // A NullPointerException from any of these calls is printed and swallowed, and the row
        // shows whatever was appended before it. A null calendar model fails at the first call,
        // which leaves the date text empty.
        try {
            Date departureDate = model.getCalendarModel().getDepartureDate_date();
            if (departureDate != null) {
                sb.append(
                        ViewUtils.formatDate(departureDate, "dd MMM yyyy")
                );
            }

            Date returnDate = model.getCalendarModel().getReturnDate_date();
            if (returnDate != null) {
                sb.append(" - ").append(
                        ViewUtils.formatDate(returnDate, "dd MMM yyyy")
                );
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        final String strDate = sb.toString();

        final View view3 = itemView;
        ((AppCompatTextView) view3.findViewById(ViewIds.flight_date))
                .setText(strDate);

        // Resources come from AppContext rather than from the item view, so the unit text follows
        // that context's configuration.
        Resources res = AppContext.getContext().getResources();

        int allPassenger = model.getPassengerCount().getTotal();
        // For a total of 3, the text reads "3 " followed by the booking_recent_unit string.
        final String strPassengers =
                allPassenger +
                        " " +
                        res.getString(R.string.booking_recent_unit);

        final View view4 = itemView;
        ((AppCompatTextView) view4.findViewById(ViewIds.flight_passenger))
                .setText("" + strPassengers);
    }

    /**
     * Both arguments must be non-null, and only the list is kept.
     */
    public RecentSearchAdapter(List<RecentSearchModel> items,
                               String currLang) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(currLang, "currLang");
        this.searches = items;
    }
}
