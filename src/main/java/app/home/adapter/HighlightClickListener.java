/*
 * Reports a click on a highlight card. It looks up the item at the holder's current adapter
 * position and passes that item and position to the adapter's listener.
 */
package app.home.adapter;

import android.view.View;

public final class HighlightClickListener implements View.OnClickListener {
    public final SpecialHighlightAdapter adapter;
    public final SpecialHighlightAdapter.HighlightHolder holder;

    @Override
    public final void onClick(View v) {
        SpecialHighlightAdapter adapter = this.adapter;
        adapter.listener.onHighlightClick(adapter.items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }

    public HighlightClickListener(SpecialHighlightAdapter adapter, SpecialHighlightAdapter.HighlightHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
