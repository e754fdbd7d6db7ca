/*
 * Gson type token for List<RecentSearchModel>, keeping the element type when recent searches are
 * parsed.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import java.util.List;

public final class RecentSearchTypeToken extends TypeToken<List<RecentSearchModel>> {
}
