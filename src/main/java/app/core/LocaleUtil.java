/*
 * Switches the app's language. Each path picks a Locale from a language string, makes it the JVM
 * default, saves the string under the key getStoredLanguage reads back, and applies it to a
 * Configuration. Above API 24 it returns a new configuration context. On API 24 and below it
 * rewrites the given context's resources in place and returns that context.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleUtil {
   public static final Context applyStoredLocale(Context context) {
      // The test is strictly greater than 24, so API 24 itself takes the legacy path.
      if (Build.VERSION.SDK_INT > 24) {
         createLocalizedContext(context, getStoredLanguage());
         return createLocalizedContext(context, getStoredLanguage());
      } else {
         updateLegacyLocale(context, getStoredLanguage());
         updateLegacyLocale(context, getStoredLanguage());
         return context;
      }
   }

   public static final Context wrapContext(Context context, String ln) {
      if (Build.VERSION.SDK_INT > 24) {
         // This first call saves the stored language; the second then overwrites the default
         // locale and the saved value with ln, so ln wins.
         createLocalizedContext(context, getStoredLanguage());
         return createLocalizedContext(context, ln);
      } else {
         updateLegacyLocale(context, ln);
         updateLegacyLocale(context, ln);
         return context;
      }
   }

   @TargetApi(24)
   public static final Context createLocalizedContext(Context context, String ln) {
      Context localizedContext = null;
      Resources resources;
      Configuration configuration;
      if (context != null && (resources = context.getResources()) != null) {
         configuration = resources.getConfiguration();
      } else {
         configuration = null;
      }

      Locale locale;
      if (Intrinsics.areEqual(ln, "zh_CN")) {
         locale = Locale.SIMPLIFIED_CHINESE;
      } else if (Intrinsics.areEqual(ln, "zh_TW")) {
         locale = Locale.TRADITIONAL_CHINESE;
      } else {
         // Any other string becomes the language part only, so en gives English with no country,
         // and a tag such as en_US is not split into language and country.
         locale = new Locale(ln);
      }

      Locale.setDefault(locale);
      // Because the string is saved here, every locale switch also changes what Prefs.getLanguage
      // returns on the next start.
      Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.PERSIST_LANGUAGE", ln).apply();
      if (configuration != null) {
         configuration.setLocale(locale);
      }

      if (configuration != null) {
         configuration.setLayoutDirection(locale);
      }

      if (context != null) {
         Intrinsics.checkNotNull(configuration);
         localizedContext = context.createConfigurationContext(configuration);
      }

      // A null context reaches this check with no result and throws, after the default locale and
      // saved language have already changed.
      Intrinsics.checkNotNull(localizedContext);
      return localizedContext;
   }

   public static final Context updateLegacyLocale(Context context, String ln) {
      Resources resources;
      if (context != null) {
         resources = context.getResources();
      } else {
         resources = null;
      }

      Configuration configuration;
      if (resources != null) {
         configuration = resources.getConfiguration();
      } else {
         configuration = null;
      }

      Locale locale;
      if (Intrinsics.areEqual(ln, "zh_CN")) {
         locale = Locale.SIMPLIFIED_CHINESE;
      } else if (Intrinsics.areEqual(ln, "zh_TW")) {
         locale = Locale.TRADITIONAL_CHINESE;
      } else {
         locale = new Locale(ln);
      }

      Locale.setDefault(locale);
      Prefs.editor.putString("LOCAL.CONSTANT.VARIABLE.PERSIST_LANGUAGE", ln).apply();
      if (configuration != null) {
         configuration.locale = locale;
      }

      if (configuration != null) {
         configuration.setLayoutDirection(locale);
      }

      if (resources != null) {
         // updateConfiguration changes the resources reached through this context, so the context
         // passed in is the one returned.
         resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      }

      Intrinsics.checkNotNull(context);
      return context;
   }

   public static final String getStoredLanguage() {
      String language = Prefs.getLanguage();
      Intrinsics.checkNotNull(language);
      return language;
   }

   public static final Context attachBaseContext(Context context) {
      return wrapContext(context, getStoredLanguage());
   }
}
