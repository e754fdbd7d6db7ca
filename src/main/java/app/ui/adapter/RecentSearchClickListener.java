package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.base.TrackedActivity;

/** Returns the tapped recent search to the caller under "result" (finishScreen would replace it with a cancel). */
public final class RecentSearchClickListener implements View.OnClickListener {
    public final RecentSearchAdapter.RecentSearchViewHolder holder;
    public final RecentSearchAdapter adapter;

    public RecentSearchClickListener(RecentSearchAdapter.RecentSearchViewHolder holder, RecentSearchAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        TrackedActivity activity = (TrackedActivity) view.getContext();
        activity.setResult(TrackedActivity.RESULT_OK, new Intent().putExtra("result", adapter.searches.get(holder.getAdapterPosition())));
        activity.closeScreen();
    }
}
