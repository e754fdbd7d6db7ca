package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.repository.model.AvailableStation;

import app.ViewIds;

/**
 * Shows the origin (kind 0) or destination (kind 1) station on the booking page, with the
 * placeholder dots while there is none, and checks the search again: stations arrive later than
 * the other values.
 */
public final class DestinationObserver implements Observer<AvailableStation> {
    public final int kind;
    public final BookingMainPageActivity activity;

    public DestinationObserver(int kind, BookingMainPageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(AvailableStation station) {
        TextView code = activity.findViewById(kind == 0 ? R.id.origin_tv : R.id.destination_tv);
        TextView name = activity.findViewById(kind == 0 ? ViewIds.origin_full_name_tv : R.id.destination_full_name_tv);
        View dots = activity.findViewById(kind == 0 ? ViewIds.icon_tree_dot_origin : R.id.icon_three_dot_destination);
        if (station != null) {
            code.setText(station.getAirportCode());
            name.setText(station.getAirportName());
            dots.setVisibility(View.GONE);
        } else {
            code.setText("");
            name.setText(kind == 0 ? "" : activity.getString(R.string.booking_text_01));
            dots.setVisibility(View.VISIBLE);
        }
        BookingMainPageActivity.getViewModel(activity).validateSearch();
    }
}
