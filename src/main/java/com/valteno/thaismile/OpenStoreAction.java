/*
 * Confirm action for the force-update dialog that opens the app's store listing from the current
 * TrackedActivity, trying the store app's URI first and the web listing when no activity can
 * handle it.
 */
package com.valteno.thaismile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.TrackedActivity;
import app.core.ActivityHolder;

/**
 * Implements Function0 with arity 0 so Java code can pass INSTANCE wherever a no-argument callback
 * is expected; MainApplication shares this one instance across dialogs.
 */
public final class OpenStoreAction extends Lambda<Unit> implements Function0<Unit> {
    public static final OpenStoreAction INSTANCE = new OpenStoreAction();

    public OpenStoreAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        try {
            TrackedActivity trackedActivity2 = ActivityHolder.getCurrentActivity() ;
            // With no current activity nothing is launched and no error is raised.
            if(trackedActivity2 != null){
                trackedActivity2.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.example.travelapp")));
            }

        } catch (ActivityNotFoundException exception) {
            // no store app installed: fall back to the web listing
            TrackedActivity trackedActivity3 = ActivityHolder.getCurrentActivity() ;
            // The web listing is only tried when starting the store URI threw
            // ActivityNotFoundException.
            if(trackedActivity3 != null) {
                trackedActivity3.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.travelapp")));
            }
        }
        return Unit.INSTANCE;
    }
}
