package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.base.TrackedActivity;

public final class ActivityHolder {
   /**
    * Holding the activity weakly avoids keeping it alive. The field may be null, and get() may
    * return null.
    */
   public static WeakReference<Activity> currentActivity;

   /**
    * The current activity when it is a TrackedActivity, else null.
    */
   public static TrackedActivity getCurrentActivity() {
      Activity activity = currentActivity != null ? currentActivity.get() : null;
      return activity instanceof TrackedActivity ? (TrackedActivity) activity : null;
   }
}
