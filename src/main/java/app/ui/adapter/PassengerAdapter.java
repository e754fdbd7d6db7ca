/*
 * Shows flight members in a RecyclerView, one row per member with a short display name and the
 * seat number. Rows have no click handling, and binding only fills the two text views from the
 * member at that position.
 */
package app.ui.adapter;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

final public class PassengerAdapter
        extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor.
     */
    final public List<FlightMemberModel> passengers;

    public final class PassengerViewHolder
            extends RecyclerView.ViewHolder {

        public PassengerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container,
                                                      int viewType) {
        Intrinsics.checkNotNullParameter(container, "container");
        View holder = LayoutInflater.from(container.getContext())
                .inflate(R.layout.name_seat_listview,
                        container, false);
        return new PassengerViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder,
                                 int position) {
        PassengerViewHolder holder = (PassengerViewHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        FlightMemberModel item = passengers.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;

        // A null first name fails at the checkNotNull below with an exception rather than
        // producing a blank row.
        String firstName = item.getFirstName();
        // Splitting on a single space with limit 0 and taking element 0 keeps the text before the
        // first space: first name "Anna Maria" with last name "Lee" shows "Anna Lee", and an empty
        // first name yields " Lee".
        Intrinsics.checkNotNull(firstName);
        // only the first given name is shown
        ((AppCompatTextView)
                (itemView.findViewById(ViewIds.passenger_name))
        ).setText(
                (String) StringsKt.split(firstName,
                        new String[]{" "},
                        false, 0
                        ).get(0) + ' ' + item.getLastName()
        );

        ((AppCompatTextView)
                (itemView.findViewById(ViewIds.passenger_seat))
        ).setText(
                item.getSeatNumber()
        );
    }

    /**
     * The row count follows the list size directly, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * The list must be non-null; the check throws otherwise.
     */
    public PassengerAdapter(List<FlightMemberModel> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        passengers = models;
    }
}
