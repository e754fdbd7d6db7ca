package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the tapped station to the airport picker's caller: under "destination_list" when the
 * origin is picked (lastItemDivider), under "destination" otherwise.
 */
public final class AirportClickListener implements View.OnClickListener {
    public final AirportAdapter adapter;
    public final AirportAdapter.AirportViewHolder holder;

    public AirportClickListener(AirportAdapter adapter, AirportAdapter.AirportViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) view.getContext();
        Intent intent = new Intent().putExtra(adapter.lastItemDivider ? "destination_list" : "destination",
                adapter.airports.get(holder.getAdapterPosition()));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
