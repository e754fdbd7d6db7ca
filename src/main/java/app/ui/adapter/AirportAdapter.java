/*
 * Shows a list of airport stations in a RecyclerView, one card per station with its name, its code
 * and a divider line beneath it. Each holder gets its click listener once, when it is created, and
 * binding only refills the two texts and the divider's visibility. The station list and the
 * divider flag are set in the constructor and read on every bind.
 */
package app.ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.AvailableStation;

import java.util.List;

final public class AirportAdapter
        extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor, so changing this list later without notifying the
     * adapter leaves the shown rows out of step with it.
     */
    final public List<AvailableStation> airports;
    /**
     * When true, the last row keeps its divider like every other row; when false, only the last
     * row hides it.
     */
    final public boolean lastItemDivider;

    public static final class AirportViewHolder
            extends RecyclerView.ViewHolder {

        public AirportViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_airport, parent, false);
        AirportViewHolder holder = new AirportViewHolder(root);
        // The listener is built from this adapter and the holder, and it is attached once per
        // created view rather than on each bind.
        holder.itemView.setOnClickListener(new AirportClickListener(this, holder));
        return holder;
    }

    @Override
    public int getItemCount() {
        return airports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder,
                                 int position) {
        AirportViewHolder holder = (AirportViewHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        AvailableStation model = airports.get(position);
        // For a list of 4 stations, only position 3 counts as last.
        boolean isLast = airports.size() - 1 == position;
        Intrinsics.checkNotNullParameter(model, "model");
        View itemView = holder.itemView;

        ((AppCompatTextView) itemView.findViewById(ViewIds.locale_name))
                .setText(model.getAirportName());
        ((AppCompatTextView) itemView.findViewById(ViewIds.locale_code))
                .setText(model.getAirportCode());

        // no divider below the last airport
        if (isLast && !lastItemDivider) {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            itemView.findViewById(ViewIds.line)
                    .setVisibility(View.INVISIBLE);
        } else {
            // This is set explicitly because a recycled view may arrive with the line still hidden
            // from an earlier last row.
            itemView.findViewById(ViewIds.line)
                    .setVisibility(View.VISIBLE);
        }
    }

    public AirportAdapter(List<AvailableStation> items,
                          boolean lastItemDivider) {
        Intrinsics.checkNotNullParameter(items, "items");
        airports = items;
        this.lastItemDivider = lastItemDivider;
    }
}
