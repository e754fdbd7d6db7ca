/*
 * A stateless, shared click handler that erases the stored recent-search data and switches the
 * screen to its empty-state views.
 */
package app.booking.home;

import android.view.View;

import app.ViewIds;
import app.core.Prefs;

public final class ClearRecentSearchListener implements View.OnClickListener {
    public static final ClearRecentSearchListener INSTANCE = new ClearRecentSearchListener();

    @Override
    public final void onClick(View view) {
        // With SharedPreferences, storing null removes the key, and apply writes it
        // asynchronously.
        Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", null).apply();
        // The screen then shows the empty list.
        View root = view.getRootView();
        root.findViewById(ViewIds.recycler_view).setVisibility(View.GONE);
        root.findViewById(ViewIds.empty_recent_iv).setVisibility(View.VISIBLE);
        root.findViewById(ViewIds.empty_recent_tv).setVisibility(View.VISIBLE);
    }
}
