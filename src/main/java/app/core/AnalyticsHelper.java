/*
 * Sends analytics events to Firebase Analytics through one shared instance created when the class
 * loads, so AppContext.getContext() must already return a context by then. The static methods and
 * the Companion only forward to the single Events object. Events builds a fresh Bundle per event,
 * stores a content type in it through ViewUtils.putContentType, and logs it under a fixed or given
 * event name. No other state is kept between calls.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import app.session.AppContext;
import app.util.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsHelper {
   public static final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
   public static final AnalyticsHelper.Events events = new AnalyticsHelper.Events((DefaultConstructorMarker)null);
   /**
    * Refers to the same instance as analytics, kept under a second name.
    */
   public static final FirebaseAnalytics firebaseAnalytics = analytics;
   public static final AnalyticsHelper.Companion Companion = new AnalyticsHelper.Companion();

   /**
    * The calls the screens make under other names; each sends through events.
    */
   public static final class Companion {
      /**
       * Passes null as the screen class override, so Firebase falls back to the activity's own
       * class name.
       */
      public final void trackScreen(Activity activity, String screenName) {
         events.setScreen(activity, screenName);
      }

      public final void logEvent(String eventName, String pageName) {
         events.logEvent(eventName, pageName);
      }
   }

   /**
    * The four static log methods below all end in the same Events.logEvent call, so the method
    * name does not change what is sent.
    */
   public static final void logEvent(String eventName, String pageName) {
      events.logEvent(eventName, pageName);
   }

   public static final void logScreenView(String eventName, String pageName) {
      events.logEvent(eventName, pageName);
   }

   public static final void logContentView(String eventName, String pageName) {
      events.logEvent(eventName, pageName);
   }

   public static final void customDimensionEvent(String eventName, String pageName) {
      events.logEvent(eventName, pageName);
   }

   public static final void trackTravelExtra(String detailName) {
      events.logTravelExtraClick(detailName);
   }

   public static final class Events {
      /**
       * The marker argument is not read, and callers pass null.
       */
      public Events(DefaultConstructorMarker marker) {
      }

      public final void setScreen(Activity activity, String screenName) {
         AnalyticsHelper.analytics.setCurrentScreen(activity, screenName, (String)null);
      }

      /**
       * Category and privilege clicks use a fixed content type rather than a page name, with IDs
       * and names added as string parameters.
       */
      public final void logCategoryClick(String categoryId, String categoryName) {
         FirebaseAnalytics analytics = AnalyticsHelper.analytics;
         Bundle bundle = new Bundle();
         ViewUtils.putContentType(bundle, "weprivilege");
         bundle.putString("category_id", categoryId);
         bundle.putString("category_name", categoryName);
         analytics.logEvent("click_category", bundle);
      }

      public final void logPrivilegeClick(String privilegeId, String categoryId, String categoryName) {
         FirebaseAnalytics analytics = AnalyticsHelper.analytics;
         Bundle bundle = new Bundle();
         ViewUtils.putContentType(bundle, "weprivilege");
         bundle.putString("privilege_id", privilegeId);
         bundle.putString("category_id", categoryId);
         bundle.putString("category_name", categoryName);
         analytics.logEvent("click_privilege_detail", bundle);
      }

      public final void logTravelExtraClick(String detailName) {
         FirebaseAnalytics analytics = AnalyticsHelper.analytics;
         Bundle bundle = new Bundle();
         ViewUtils.putContentType(bundle, "home");
         bundle.putString("detail_name", detailName);
         analytics.logEvent("click_travelextra_detail", bundle);
      }

      public final void logEvent(String eventName, String pageName) {
         FirebaseAnalytics analytics = AnalyticsHelper.analytics;
         Bundle bundle = new Bundle();
         // The page name becomes the content type and the bundle holds nothing else; for example,
         // logEvent("open", "home") logs event open with content type home.
         ViewUtils.putContentType(bundle, pageName);
         analytics.logEvent(eventName, bundle);
      }
   }
}
