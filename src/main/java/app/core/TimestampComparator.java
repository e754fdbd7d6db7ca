/*
 * Orders RecentSearchModel objects by timestamp through ViewUtils.compare; objects of any other
 * type throw ClassCastException.
 */
package app.core;

import app.util.ViewUtils;
import com.valteno.thaismile.repository.model.RecentSearchModel;

import java.util.Comparator;

public final class TimestampComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ViewUtils.compare(((RecentSearchModel) first).getTimestamp(), ((RecentSearchModel) second).getTimestamp());
   }
}
