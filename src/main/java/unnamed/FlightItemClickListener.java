/*
 * Click handler for rows in a flight list. It finds the flight at the holder's current adapter
 * position in the adapter's flights list and opens a screen for it, using the context of the
 * parent container. Kinds 0, 1 and 2 follow the same path and start the booking detail screen
 * through its launcher, passing true as the third argument. Kind 3 instead passes the flight to
 * CyneTiaActivity.start.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.FlightAdapter;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;
public final class FlightItemClickListener implements View.OnClickListener {

    // Selects which screen is opened for the clicked item.
    public final int kind;
    public final Object itemList;
    public final Object container;
    public final Object holder;

    public FlightItemClickListener(int kind, Object itemList, Object container, Object holder) {
        this.kind = kind;
        this.itemList = itemList;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ManageBookingDetailActivity.Launcher launcher = ManageBookingDetailActivity.launcher;
                // The context comes from the container captured at construction, not from the
                // clicked view, and is asserted non-null before use.
                Context context = ((ViewGroup) this.container).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "container.context");
                // The position is read when the click happens, so the flight matches the row's
                // current place even after items move. A holder that is no longer bound reports
                // -1, which is out of range for get.
                launcher.start(context, ((FlightAdapter) this.itemList).flights.get(((FlightAdapter.FlightViewHolder) this.holder).getAdapterPosition()), true);
                return;
            case 1:
                ManageBookingDetailActivity.Launcher launcher2 = ManageBookingDetailActivity.launcher;
                Context context2 = ((ViewGroup) this.container).getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "container.context");
                launcher2.start(context2, ((FlightAdapter) this.itemList).flights.get(((FlightAdapter.FlightViewHolder) this.holder).getAdapterPosition()), true);
                return;
            case 2:
                ManageBookingDetailActivity.Launcher launcher3 = ManageBookingDetailActivity.launcher;
                Context context3 = ((ViewGroup) this.container).getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "container.context");
                launcher3.start(context3, ((FlightAdapter) this.itemList).flights.get(((FlightAdapter.FlightViewHolder) this.holder).getAdapterPosition()), true);
                return;
            case 3:
                // Kind 3 needs no launcher object and passes only the context and the flight, with
                // no boolean flag.
                Context context4 = ((ViewGroup) this.container).getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "container.context");
                CyneTiaActivity.start(context4, ((FlightAdapter) this.itemList).flights.get(((FlightAdapter.FlightViewHolder) this.holder).getAdapterPosition()));
                return;
            // Any other kind throws a NullPointerException via throw null.
            default:
                throw null;
        }
    }
}
