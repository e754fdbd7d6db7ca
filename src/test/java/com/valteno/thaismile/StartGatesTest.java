/*
 * Checks three start-up gates that MainApplication opens from the config of
 * AppTestSupport.standIn(): force_update, freeze and show_splash. Each test sets one property,
 * starts MainActivity through start(), and waits for MainApplication's static flags and for the
 * dialog fragments tagged FirstCitizenLevel or SecondCitizenLevel. The flags are static and the
 * application observes the process lifecycle, so endProcess must undo both after each test.
 * Otherwise one test's gate would carry into the next.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dialog.ImagePopupDialogFragment;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartGatesTest {
    /**
     * Set only by start(). endProcess uses it, so every test has to call start().
     */
    private ActivityController<MainActivity> controller;

    /** Ends the process: its screen closes, the gates open again and its application stops listening. */
    @After
    public void endProcess() {
        AppTestSupport.standIn().config().addProperty("force_update", false);
        AppTestSupport.standIn().config().addProperty("freeze", false);
        // show_splash is removed rather than set to false, so later tests see the property as
        // absent.
        AppTestSupport.standIn().config().remove("show_splash");
        controller.pause().stop().destroy();
        // A second of idling lets the work posted by the pause, stop and destroy callbacks run
        // before the observer is removed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // ProcessLifecycleOwner.get() is one static instance, so without this call a finished
        // test's application would keep receiving later tests' lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((MainApplication) RuntimeEnvironment.getApplication());
        MainApplication.forceUpdateRequired = false;
        MainApplication.freezeApp = false;
        MainApplication.splashShown = false;
    }

    /** Starts the app as Android does: the manifest's providers first, then the launcher screen. */
    private MainActivity start() {
        // Android creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Sends the app to the background and brings it back, as a user would. */
    private void returnFromBackground() {
        controller.pause().stop();
        // ProcessLifecycleOwner reports the process stopped only after a short delay following the
        // last activity stop. The second of idling covers that delay, so the app sees a real trip
        // to the background before it resumes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        controller.start().resume();
    }

    @Test
    public void aNewerReleaseForcesTheUpdateDialog() {
        AppTestSupport.standIn().config().addProperty("force_update", true);
        MainActivity activity = start();
        AppTestSupport.idleUntil(() -> MainApplication.forceUpdateRequired
                && activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") != null);
        // Only the update gate may open here; freezeApp must stay false when only force_update is
        // set.
        assertFalse(MainApplication.freezeApp);
        // Its OK opens the store.
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel"))
                .requireView().findViewById(app.ViewIds.dialogRightBTN).performClick();
        android.content.Intent store = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The dialog's right button must start an intent whose data is exactly this store details
        // URI.
        org.junit.Assert.assertEquals("market://details?id=com.example.travelapp", String.valueOf(store.getData()));
    }

    @Test
    public void freezeShowsItsPopupOnEveryScreen() {
        AppTestSupport.standIn().config().addProperty("freeze", true);
        MainActivity activity = start();
        AppTestSupport.idleUntil(() -> MainApplication.freezeApp
                && activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") instanceof ImagePopupDialogFragment);
        // A second screen is built after the first, and it must show the same popup, which proves
        // the freeze gate is not tied to MainActivity.
        PrivilegeListActivity next = Robolectric.buildActivity(PrivilegeListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> next.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") instanceof ImagePopupDialogFragment);
    }

    @Test
    public void theSplashPopupShowsOncePerProcess() {
        AppTestSupport.standIn().config().addProperty("show_splash", true);
        MainActivity activity = start();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel") != null);
        // The flag is set by the time the popup is up. It is what the later return from the
        // background must respect.
        assertTrue(MainApplication.splashShown);
        ((ImagePopupDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel")).dismiss();
        returnFromBackground();
        // The config is fetched again on the return; the stand-in answers well within a second.
        long answered = System.currentTimeMillis() + 1000;
        // The condition depends only on time, so this always idles about one second, long enough
        // for the re-fetched config, before the check below.
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > answered);
        // splashShown is still true, so the second config answer must not add a new
        // SecondCitizenLevel popup.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel"));
    }
}
