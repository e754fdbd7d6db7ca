/*
 * Has no state: onAttach returns the context LocaleUtil builds, and the private constructor blocks
 * instances.
 */
package app.core;

import android.content.Context;

/**
 * The adapters' name for LocaleUtil.attachBaseContext.
 */
public final class LocaleHelper {
   private LocaleHelper() {
   }

   public static Context onAttach(Context context) {
      return LocaleUtil.attachBaseContext(context);
   }
}
