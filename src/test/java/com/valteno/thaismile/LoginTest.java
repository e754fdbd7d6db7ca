/*
 * Exercises the login screen, with AppTestSupport.standIn() run before each test. logIn fills the
 * e-mail and password fields, clicks login and returns the screen so tests can wait on what
 * follows. The right password must store member data. The wrong one must give status 400 and an
 * error dialog. Other tests check that a closed screen leaves no main looper task queued, and that
 * register and forgot password start their web pages.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.valteno.thaismile.modules.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import app.core.Prefs;
import app.login.LoginViewModel;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        AppTestSupport.standIn();
    }

    private LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.login_email_edittext)).setText(email);
        ((EditText) activity.findViewById(ViewIds.login_password_edittext)).setText(password);
        activity.findViewById(ViewIds.login_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheMember() {
        logIn("member@example.com", "secret1");
        // Member id "1001" and auth key "AK1001" are the values this account is expected to store
        // in Prefs once login completes.
        AppTestSupport.idleUntil(() -> "1001".equals(Prefs.getUserId()));
        assertEquals("1001", Prefs.getUserId());
        assertEquals("AK1001", Prefs.getAuthKey());
    }

    @Test
    public void wrongPasswordGivesItsErrorCode() {
        // The token is read before the attempt so the test can require that a failed login leaves
        // it unchanged.
        String tokenBefore = Prefs.getToken();
        LoginActivity activity = logIn("member@example.com", "wrong");
        LoginViewModel viewModel = LoginActivity.viewModelOf(activity);
        // statusCode's value is itself a MutableLiveData whose value is the code, so the check
        // unwraps two levels before comparing it with 400.
        AppTestSupport.idleUntil(() -> Integer.valueOf(400).equals(((androidx.lifecycle.MutableLiveData<?>) viewModel.statusCode.getValue()).getValue()));
        assertEquals(tokenBefore, Prefs.getToken());
        // The member reads that the e-mail or password is wrong.
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel") != null);
        // The error text is looked for inside the dialog fragment tagged "SecondCitizenLevel".
        android.view.View dialog = activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel").requireView();
        org.junit.Assert.assertTrue(AppTestSupport.shows(dialog, activity.getString(R.string.login_error_400)));
    }

    @Test
    public void aClosedLoginScreenLeavesNothingRunning() {
        org.robolectric.android.controller.ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // The test idles 50 ms after setup and again after destroy, so work the screen posted gets
        // its chance to run. A next scheduled time of zero then means nothing is left queued on
        // the main looper.
        looper.idleFor(java.time.Duration.ofMillis(50));
        controller.pause().stop().destroy();
        looper.idleFor(java.time.Duration.ofMillis(50));
        assertEquals(java.time.Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void registerAndForgotPasswordOpenTheirPages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(ViewIds.register_tv).performClick();
        AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        String register = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("URL_EXTRA");
        // The register URL must also carry a language parameter; the forgot password URL is
        // checked only for its page.
        org.junit.Assert.assertTrue(register, register.contains("page/register") && register.contains("language="));
        activity.findViewById(ViewIds.forgot_password_tv).performClick();
        AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        String forgot = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("URL_EXTRA");
        org.junit.Assert.assertTrue(forgot, forgot.contains("page/forgot-password"));
    }
}
