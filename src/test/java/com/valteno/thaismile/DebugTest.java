/*
 * Checks the debug screen's two copy buttons after logging in. The auth key button must leave
 * Prefs.getAuthKey() on the clipboard, and the user token button Prefs.getToken(). Each is read
 * from the first item of the primary clip.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.valteno.thaismile.modules.DebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import app.core.Prefs;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Test
    public void copyButtonsPutTheTokensOnTheClipboard() {
        AppTestSupport.logIn();
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(ViewIds.auth_key_btn).performClick();
        // String.valueOf turns the clip item's CharSequence into a String so it can equal the
        // stored value.
        assertEquals(Prefs.getAuthKey(), String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        activity.findViewById(ViewIds.user_token_btn).performClick();
        assertEquals(Prefs.getToken(), String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }
}
