/*
 * Shows the stored auth key, user token and Firebase token in three edit fields, read once when
 * the screen is created. Each of the three buttons gets a DebugClickListener built with this
 * activity and an index: 0 for the auth key, 1 for the user token and 2 for the Firebase token.
 * Views are found through a lazily filled id-to-view map.
 */
package com.valteno.thaismile.modules;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;
import app.base.TrackedActivity;
import app.core.Prefs;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DebugClickListener;

public final class DebugActivity extends TrackedActivity {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The content view must be set before any lookup; otherwise findViewById returns null and
        // the cached lookups below would fail.
        setContentView(R.layout.activity_debug);

        AppCompatEditText authKeyField = (AppCompatEditText) findCachedViewById(ViewIds.auth_key_et);
        String authKey = Prefs.getAuthKey();
        // The auth key and the user token must be present, or Intrinsics throws here and the
        // screen fails to open.
        Intrinsics.checkNotNull(authKey);
        authKeyField.setText(authKey);

        AppCompatEditText tokenField = (AppCompatEditText) findCachedViewById(ViewIds.user_token_et);
        String token = Prefs.getToken();
        Intrinsics.checkNotNull(token);
        tokenField.setText(token);

        // Unlike the two values above, the Firebase token is passed to setText without a null
        // check.
        AppCompatEditText firebaseTokenField = (AppCompatEditText) findCachedViewById(ViewIds.firebase_token_et);
        firebaseTokenField.setText(Prefs.getFirebaseToken());

        ((AppCompatButton) findCachedViewById(ViewIds.auth_key_btn)).setOnClickListener(new DebugClickListener(0, this));

        ((AppCompatButton) findCachedViewById(ViewIds.user_token_btn)).setOnClickListener(new DebugClickListener(1, this));

        ((AppCompatButton) findCachedViewById(ViewIds.firebase_token_btn)).setOnClickListener(new DebugClickListener(2, this));
    }

    /**
     * Null until the first findCachedViewById call creates it.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view, or calls findViewById and stores the result under the boxed id.
     */
    public View findCachedViewById(final int resId) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(resId);
        if(view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
