package com.valteno.thaismile;

import static org.junit.Assert.assertFalse;

import com.valteno.thaismile.modules.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartGatesTest {
    @After
    public void openGates() {
        AppTestSupport.standIn().config().addProperty("force_update", false);
        AppTestSupport.standIn().config().addProperty("freeze", false);
        // A new process starts with the gates open.
        MainApplication.forceUpdateRequired = false;
        MainApplication.freezeApp = false;
    }

    /** Starts the app, sends it to the background and brings it back, as a user would. */
    private static MainActivity startInForeground() {
        // Android creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        controller.start().resume();
        return controller.get();
    }

    @Test
    public void aNewerReleaseForcesTheUpdateDialog() {
        AppTestSupport.standIn().config().addProperty("force_update", true);
        MainActivity activity = startInForeground();
        AppTestSupport.idleUntil(() -> MainApplication.forceUpdateRequired
                && activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") != null);
        assertFalse(MainApplication.freezeApp);
    }
}
