/*
 * Robolectric tests of session handling: logout from the side menu, the path taken when sessions
 * are expired, and errors handed to a caller by ApiClient.createCallback. The menu test waits for
 * the member's name, then for the token in Prefs to be cleared. The other tests call
 * expireSessions() after logging in. One follows the "FirstCitizenLevel" dialog to LoginActivity.
 * The other checks the code a caller gets when no activity is current, and that a timing-out call
 * is sent again before the caller hears of it.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valteno.thaismile.modules.login.LoginActivity;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import app.api.ApiClient;
import app.core.Prefs;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void sideMenuGreetsTheMemberAndLogsOut() {
        AppTestSupport.logIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_menu);
        // Index 4 of the activity's fragments list is taken as the side menu.
        android.view.View menu = activity.fragments.get(4).requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(menu, "Somchai"));
        menu.findViewById(R.id.logout_tv).performClick();
        // Logout counts as done when the stored token is null or empty.
        AppTestSupport.idleUntil(() -> Prefs.getToken() == null || Prefs.getToken().isEmpty());
    }

    @Test
    public void anExpiredTokenShowsTheErrorThenSendsToLogin() {
        AppTestSupport.logIn();
        AppTestSupport.standIn().expireSessions();
        BookingWithLoginActivity activity = Robolectric.buildActivity(BookingWithLoginActivity.class).setup().get();
        // With the session expired, the screen's first request must end in the "FirstCitizenLevel"
        // dialog.
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel");
        dialog.requireView().findViewById(R.id.dialogRightBTN).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void errorsReachTheCallerWithNoScreenUpAndAfterRepeatedTimeouts() {
        AppTestSupport.logIn();
        AppTestSupport.standIn().expireSessions();
        // The callback stores its three arguments in order: received[0] = error, received[1] =
        // code, received[2] = result.
        Object[] received = new Object[3];
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> caller = (error, code, result) -> {
            received[0] = error;
            received[1] = code;
            return received[2] = result;
        };
        // The app is in the background: no screen is up for the error dialog.
        app.core.ActivityHolder.currentActivity = null;
        ApiClient.getInstance().service.changeLanguage(Prefs.getToken(), "en").enqueue(ApiClient.createCallback(ApiClient.getInstance(), caller, null, 2));
        AppTestSupport.idleUntil(() -> received[1] != null);
        // Even with no activity current, the caller must receive code 5103.
        assertEquals(5103, received[1]);

        // A server that keeps timing out: the request is sent three times, then the caller hears of it.
        int[] sent = {0};
        // A dynamic proxy stands in for retrofit2.Call. clone returns the proxy itself, so a
        // resend made on a cloned call still counts. Every other method counts as one send and
        // fails at once with a SocketTimeoutException.
        retrofit2.Call<String> timingOut = (retrofit2.Call<String>) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{retrofit2.Call.class}, (call, method, args) -> {
                    if (method.getName().equals("clone")) return call;
                    sent[0]++;
                    ((retrofit2.Callback<String>) args[0]).onFailure((retrofit2.Call<String>) call, new java.net.SocketTimeoutException("timeout"));
                    return null;
                });
        received[1] = null;
        timingOut.enqueue(ApiClient.createCallback(ApiClient.getInstance(), caller, null, 2));
        // Three sends: the first plus two more before the caller is told.
        assertEquals(3, sent[0]);
        assertEquals(Boolean.TRUE, received[0]);
        // The caller gets the error flag TRUE and, as its result, the exception's message
        // "timeout".
        assertEquals("timeout", received[2]);
    }
}
