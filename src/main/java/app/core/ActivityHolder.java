package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
   /**
    * Holding the activity weakly avoids keeping it alive. The field may be null, and get() may
    * return null.
    */
   public static WeakReference<Activity> currentActivity;
}
