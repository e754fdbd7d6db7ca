/*
 * Picks Thai on the language screen and confirms. It then expects "th" stored through Prefs and
 * the screen finishing. The test waits for isFinishing before it reads the stored language.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valteno.thaismile.modules.menu.LanguageSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.Prefs;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void confirmingThaiStoresItAndClosesThePicker() {
        AppTestSupport.standIn();
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        activity.findViewById(R.id.lang_thai_layout).performClick();
        activity.findViewById(R.id.lang_confirm_btn).performClick();
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals("th", Prefs.getLanguage());
        assertTrue(activity.isFinishing());
    }
}
