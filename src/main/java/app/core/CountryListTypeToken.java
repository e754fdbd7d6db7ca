/*
 * Gson type token for LinkedList<CountryModel>, keeping the generic type when parsing.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.CountryModel;

import java.util.LinkedList;

public final class CountryListTypeToken extends TypeToken<LinkedList<CountryModel>> {
}
