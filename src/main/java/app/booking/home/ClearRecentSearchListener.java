package app.booking.home;

import android.view.View;

import app.core.Prefs;

/**
 * Shared stateless listener. Writing null with putString removes the stored recent-search entry.
 */
public final class ClearRecentSearchListener implements View.OnClickListener {
    public static final ClearRecentSearchListener INSTANCE = new ClearRecentSearchListener();

    @Override
    public final void onClick(View view) {
        Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", null).apply();
    }
}
