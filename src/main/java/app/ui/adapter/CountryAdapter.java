/*
 * Lists countries in a RecyclerView, each card showing the country name and a nested RecyclerView
 * of that country's stations, ordered by airport name. Binding a country builds a fresh
 * LinearLayoutManager and a fresh AirportAdapter for the nested list on every call. The optional
 * station passed to the constructor only matters through whether it is null: that decides whether
 * the nested list keeps a divider under its last airport.
 */
package app.ui.adapter;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.AvailableStation;
import com.valteno.thaismile.repository.model.CountryModel;

import java.util.List;

final public class CountryAdapter
        extends RecyclerView.Adapter {

    /**
     * May be null; only its nullness is read.
     */
    final public AvailableStation station;
    /**
     * Must not be null, since getItemCount calls size on it and the constructor does no check.
     */
    final public List<CountryModel> countries;

    public final class CountryViewHolder
            extends RecyclerView.ViewHolder {

        public CountryViewHolder(View itemViews) {
            super(itemViews);
            Intrinsics.checkNotNullParameter(itemViews, "itemViews");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_country, parent, false);
        return new CountryViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder,
                                 int position) {
        CountryViewHolder holder = (CountryViewHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        CountryModel model = countries.get(position);
        Intrinsics.checkNotNullParameter(model, "model");
        View itemView = holder.itemView;

        // A country with no stations keeps its card but hides the name, leaving the card with an
        // empty nested list.
        if (model.getAvailableStation().size() == 0) {
            itemView.findViewById(ViewIds.country_name)
                    .setVisibility(View.GONE);
        } else {
            itemView.findViewById(ViewIds.country_name)
                    .setVisibility(View.VISIBLE);
        }

        ((TextView) itemView.findViewById(ViewIds.country_name))
                .setText(model.getCountryName());

        RecyclerView recyclerView =
                itemView.findViewById(ViewIds.airport_recycler);
        recyclerView.setHasFixedSize(true);
        Context context = holder.itemView.getContext();
        // The layout manager is replaced on each bind along with the adapter below, so nothing
        // from a previously bound country carries over to a recycled card.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The nested list receives the result of CollectionsKt.sortedWith with StationNameComparator, not the
        // model's list directly.
        List<AvailableStation> stations =
                CollectionsKt.sortedWith(
                        model.getAvailableStation(), new StationNameComparator<>());
        // With no station given, the nested list shows a divider under every airport, including
        // the last one; with a station given, the last divider is hidden.
        boolean lastItemDivider = this.station == null;
        AirportAdapter airportAdapter = new AirportAdapter(
                stations, lastItemDivider);

        recyclerView.setAdapter(airportAdapter);
    }

    public CountryAdapter(List<CountryModel> items,
                          final AvailableStation station) {
        countries = items;
        this.station = station;
    }
}
