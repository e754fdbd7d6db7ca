/*
 * Loads saved recent searches from a JSON string in preferences with Gson, and clears that string.
 */
package app.core;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchStore {
   public static final void clearRecentSearches() {
      Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", (String)null).apply();
   }

   public static final List<RecentSearchModel> getRecentSearches() {
      List searches = new ArrayList<>();
      String json = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", "");
      Intrinsics.checkNotNull(json);
      String stored = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.RECENT_SEARCH_DATA", "");
      // A missing or empty value skips parsing and returns the new empty list.
      if (!(stored == null || stored.length() == 0)) {
         try {
            // The parsed list replaces the empty one, and its element type comes from
            // RecentSearchTypeToken.
            searches = (List) new Gson().fromJson(json, new RecentSearchTypeToken().getType());
         } catch (Exception e) {
            // Unreadable data is dropped so it is not parsed again.
            e.printStackTrace();
            clearRecentSearches();
         }
      }

      // After a parse failure, the empty list is returned.
      return searches;
   }
}
