/*
 * Application subclass that tracks the foreground activity and, each time the process comes back
 * to the foreground, asks the API for a popup config that can force an update, freeze the app or
 * show a splash image. Process lifecycle events toggle returningFromBackground, so only a start
 * that follows a stop triggers fetchPopupConfig. The callback sets the static forceUpdateRequired
 * and freezeApp flags, shows the matching dialog on the current TrackedActivity and dismisses the
 * others through activePopups and pendingPopups. onActivityResumed reads the same flags to show
 * the dialog again on each resumed TrackedActivity.
 */
package com.valteno.thaismile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import app.SplashPopupCallback;
import app.api.ApiClient;
import app.base.TrackedActivity;
import app.core.ActivityHolder;
import app.core.LocaleUtil;
import app.dialog.ImagePopupDialogFragment;
import app.dialog.MessageDialogFragment;
import app.model.response.banner.SplashBannerModel;
import app.setup.SdkSetup;
import app.sort.SuccessCodes;

public final class MainApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set when a splash popup is shown; nothing here resets it, so the splash appears at most once
     * per process.
     */
    public static boolean splashShown;
    /**
     * Starts true so the first process ON_START fetches the config; ON_RESUME clears it and
     * ON_STOP sets it again.
     */
    public static boolean returningFromBackground = true;
    /**
     * After each handled response at most one of this and freezeApp is true, and onActivityResumed
     * checks this one first.
     */
    public static boolean forceUpdateRequired;
    public static boolean freezeApp;
    public static MainApplication instance;

    /**
     * Image URL of the last freeze popup, kept so onActivityResumed can rebuild it; empty when the
     * model's mobileImageUrl is null.
     */
    public static String messageUrl = "";

    /**
     * Freeze popups from onActivityResumed and fetchPopupConfig, dismissed by later force, splash
     * or cleared responses.
     */
    public static List<ImagePopupDialogFragment> activePopups = new ArrayList<>();
    /**
     * Force-update dialogs, dismissed when a freeze, splash or cleared response arrives.
     */
    public static List<MessageDialogFragment> pendingPopups = new ArrayList<>();

    /**
     * Popups created by fetchPopupConfig, kept so a later response can dismiss or replace them.
     */
    public ImagePopupDialogFragment freezePopup ;
    public MessageDialogFragment forcePopup ;
    public ImagePopupDialogFragment splashPopup ;

    /**
     * Holds a strong reference, while ActivityHolder gets a WeakReference to the same activity.
     */
    public Activity currentActivity;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing right after the base context is attached lets classes in secondary dex files
        // load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        registerActivityLifecycleCallbacks(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initSdk();

        // Observing the process lifecycle makes the annotated ON_START, ON_RESUME and ON_STOP
        // methods fire for the app as a whole rather than per activity.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartLifecycle(){
        // Exceptions thrown while starting the fetch are printed and swallowed so the app keeps
        // running.
        try {
            if(returningFromBackground) {
                fetchPopupConfig();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResumeLifecycle(){
        // Cleared once the app is in front, so the flag is only true between a process ON_STOP and
        // the next ON_START.
        returningFromBackground = false ;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStopLifecycle(){
        returningFromBackground = true ;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity ;
        ActivityHolder.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Other activities are skipped because the dialogs are shown through a TrackedActivity's
        // support fragment manager.
        if(!(activity instanceof TrackedActivity)) return;

        currentActivity = activity ;
        ActivityHolder.currentActivity = new WeakReference<>(activity);

        // While the flag is set, a new dialog is built and shown on every resume, so moving to
        // another screen still leaves it in front.
        if(forceUpdateRequired){
            Resources resources = LocaleUtil.applyStoredLocale(activity).getResources();
            String message = resources.getString(R.string.force_popup_head);
            String okButtonText = resources.getString(R.string.force_confirmpopup_ok);
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(message, okButtonText,"","");
            dialog.setOnConfirmListener(OpenStoreAction.INSTANCE);
            pendingPopups.add(dialog);

            // getCurrentActivity reads back the reference just stored; requireNonNull throws
            // NullPointerException if it returns null.
            TrackedActivity trackedActivity = ActivityHolder.getCurrentActivity() ;
            dialog.show(Objects.requireNonNull(trackedActivity).getSupportFragmentManager(), "FirstCitizenLevel");

            return;

        }else if(freezeApp){
                // This is a local, separate from the freezePopup field; it is rebuilt from
                // messageUrl and added to activePopups so the next config response can dismiss it.
                ImagePopupDialogFragment freezePopup =
                        ImagePopupDialogFragment.newInstance(messageUrl, true, false);
                TrackedActivity trackedActivity = ActivityHolder.getCurrentActivity() ;
                freezePopup.show(Objects.requireNonNull(trackedActivity).getSupportFragmentManager(), "FirstCitizenLevel");
                activePopups.add(freezePopup);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity ;
        ActivityHolder.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final void initSdk() {
        SdkSetup.initialize(this);
    }

    public final void fetchPopupConfig() {
        // The callback receives a success flag, a response code and the response body.
        ApiClient.getInstance().fetchLocalizedConfig(new Function3<Boolean, Integer, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, Integer code, String result) {
                final boolean responseSuccess = success;
                final int responseCode = code;
                final String responseText = result;
                // A true success flag clears both states without reading the body; the body is
                // parsed only when success is false, the code is in SuccessCodes and the text is
                // neither empty nor "[]".
                if (responseSuccess) {
                    forceUpdateRequired = false;
                    freezeApp = false ;
                } else {
                    if (SuccessCodes.SUCCESS_CODES.contains(responseCode)
                            && responseText.length() > 0
                            && !responseText.equals("[]")) {
                        Gson gson = new Gson();
                        SplashBannerModel splashBannerModel =
                                gson.fromJson(responseText, new TypeToken<SplashBannerModel>() {}.getType());

                        // A current TrackedActivity is needed for resources and the fragment
                        // manager; requireNonNull throws if there is none.
                        TrackedActivity trackedActivity = ActivityHolder.getCurrentActivity();
                        Objects.requireNonNull(trackedActivity);
                        // Strings come from a context with the stored locale applied, not from the
                        // application's default resources.
                        Resources resources = LocaleUtil.applyStoredLocale(trackedActivity).getResources();

                        // versionAndroid takes precedence; fall back to the generic version when it is empty
                        if(isUpdateRequired(
                                splashBannerModel.versionAndroid == null
                                        || splashBannerModel.versionAndroid.length() == 0 ?
                                        splashBannerModel.version : splashBannerModel.versionAndroid)){
                            // Force update replaces freeze: the freeze popup and any older force
                            // dialog are dismissed, then a new dialog is shown and tracked in
                            // pendingPopups.
                            forceUpdateRequired = true;
                            freezeApp = false ;
                            if(freezePopup != null){
                                freezePopup.dismiss();
                                freezePopup = null;
                            }
                            if(forcePopup != null){
                                try {
                                    forcePopup.dismiss();
                                } catch (Exception e){
                                    // nothing to do
                                }
                            }

                            forcePopup = MessageDialogFragment.newInstance(resources.getString(R.string.force_popup_head),
                                    resources.getString(R.string.force_confirmpopup_ok),"","");
                            forcePopup.setOnConfirmListener(OpenStoreAction.INSTANCE);
                            pendingPopups.add(forcePopup);

                            if(forcePopup != null) {
                                TrackedActivity trackedActivity1 = ActivityHolder.getCurrentActivity();
                                forcePopup.show(Objects.requireNonNull(trackedActivity1).getSupportFragmentManager(), "FirstCitizenLevel");
                            }

                            // ปิด popup ทั้งหมดที่ active อยู่
                            for(ImagePopupDialogFragment popup : activePopups){
                                try {
                                    popup.dismiss();
                                } catch (Exception ignore){ }
                            }

                        } else {
                            // The type only decides the state when no update is required, since
                            // the version check runs first.
                            if("freeze_app".equals(splashBannerModel.type)) {
                                forceUpdateRequired = false;
                                freezeApp = true ;
                                if (forcePopup != null) {
                                    forcePopup.dismiss();
                                    forcePopup = null;
                                }

                                // While the existing freeze popup is still added, the callback
                                // returns early and keeps that popup. None of the rebuild below
                                // runs.
                                if (freezePopup != null) {
                                    if(!freezePopup.isAdded()) {
                                        freezePopup.dismiss();
                                        freezePopup = null;
                                    } else {
                                        return Unit.INSTANCE;
                                    }
                                }

                                // Stored so activities resumed later rebuild the same freeze
                                // image.
                                messageUrl = splashBannerModel.mobileImageUrl != null ? splashBannerModel.mobileImageUrl : ""  ;
                                freezePopup = ImagePopupDialogFragment.newInstance(splashBannerModel.mobileImageUrl, true, false);
                                TrackedActivity trackedActivity1 = ActivityHolder.getCurrentActivity();
                                freezePopup.show(Objects.requireNonNull(trackedActivity1).getSupportFragmentManager(), "FirstCitizenLevel");
                                activePopups.add(freezePopup);

                                // Force dialogs are dismissed only after the freeze popup is
                                // shown.
                                for(MessageDialogFragment dialog : pendingPopups){
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception ignore){ }
                                }
                            } else if ("splashpage".equals(splashBannerModel.type)){
                                forceUpdateRequired = false;
                                freezeApp = false ;

                                // A first splashpage response shows the popup under the
                                // SecondCitizenLevel tag and sets splashShown; a later one skips
                                // the show but still runs both dismiss loops below.
                                if(!splashShown) {
                                    if (splashPopup != null) {
                                        splashPopup.dismiss();
                                    }

                                    splashShown = true ;
                                    splashPopup = ImagePopupDialogFragment.newInstance(splashBannerModel.mobileImageUrl, false, true);
                                    splashPopup.onDismiss = new SplashPopupCallback(splashPopup);
                                    if(splashPopup != null) {
                                        TrackedActivity trackedActivity1 = ActivityHolder.getCurrentActivity();
                                        splashPopup.show(Objects.requireNonNull(trackedActivity1).getSupportFragmentManager(), "SecondCitizenLevel");
                                    }
                                }

                                // ปิด popup อื่น ๆ ที่อยู่บน splash นี้ ให้หมด
                                for(ImagePopupDialogFragment popup : activePopups){
                                    try {
                                        popup.dismiss();
                                    } catch (Exception ignore){ }
                                }

                                // ปิด popup อื่น ๆ ทั้งหมดที่ active อยู่
                                for(MessageDialogFragment popup : pendingPopups){
                                    try {
                                        popup.dismiss();
                                    } catch (Exception ignore){ }
                                }
                            } else {
                                // Any other type clears both states; only one field popup is
                                // dismissed here, freezePopup before forcePopup, and the list
                                // loops below reach the rest.
                                forceUpdateRequired = false;
                                freezeApp = false ;
                                try {
                                    if (freezePopup != null) {
                                        freezePopup.dismiss();
                                        freezePopup = null;
                                    } else if (forcePopup != null) {
                                        forcePopup.dismiss();
                                        forcePopup = null;
                                    }
                                } catch (Exception e){
                                    // nothing to do
                                }

                                for(ImagePopupDialogFragment popup : activePopups){
                                    try {
                                        popup.dismiss();
                                    } catch (Exception ignore){ }
                                }

                                for(MessageDialogFragment popup : pendingPopups){
                                    try {
                                        popup.dismiss();
                                    } catch (Exception ignore){ }
                                }
                            }
                        }
                    }
                }
                // Function3 must return a value, so the Kotlin no-value result is returned.
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Compares newVersionStr with the fixed current version "3.1.7" part by part as integers and
     * returns true only when it is strictly newer.
     */
    public final boolean isUpdateRequired(String newVersionStr){
        String currentVersionStr = "3.1.7";

        List<String> newVersionArray =
                StringsKt.split(newVersionStr, new String[]{"."}, false, 0);
        List<String> oldVersionArray =
                StringsKt.split(currentVersionStr, new String[]{"."},
                        false, 0);
        // Last index shared by both lists; IntRange is inclusive, so the loop visits indices 0
        // through minLength.
        int minLength = Math.min(newVersionArray.size(), oldVersionArray.size()) - 1;

        // An empty string returns false before any part is parsed; a non-numeric part later makes
        // Integer.parseInt throw NumberFormatException.
        if(newVersionStr.length() == 0) {
            return false ;
        }

        int difference = 0 ;
        // The first differing part decides: "3.2" splits to [3, 2] against [3, 1, 7], minLength is
        // 1, index 0 ties, index 1 has 2 > 1, so difference becomes 1 and the result is true.
        for (int i : new IntRange(0, minLength)) {
            if(Integer.parseInt(newVersionArray.get(i)) > Integer.parseInt(oldVersionArray.get(i))){
                difference = 1 ;
                break ;
            } else if(Integer.parseInt(newVersionArray.get(i)) < Integer.parseInt(oldVersionArray.get(i))){
                difference = -1 ;
                break ;
            }
        }

        if(difference == 0){
            if(newVersionArray.size() != oldVersionArray.size()){
                if(newVersionArray.size() > oldVersionArray.size()){
                    // extra trailing parts count as newer only when one of them is non-zero
                    if(minLength+1 <= newVersionArray.size() - 1) {
                        for (int i : new IntRange(minLength + 1, newVersionArray.size() - 1)) {
                            if (Integer.parseInt(newVersionArray.get(i)) != 0) {
                                difference = 1;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return difference == 1;
    }
}
