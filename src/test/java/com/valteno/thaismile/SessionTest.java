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

import app.core.Prefs;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void sideMenuGreetsTheMemberAndLogsOut() {
        AppTestSupport.logIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_menu);
        android.view.View menu = activity.fragments.get(4).requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(menu, "Somchai"));
        menu.findViewById(R.id.logout_tv).performClick();
        AppTestSupport.idleUntil(() -> Prefs.getToken() == null || Prefs.getToken().isEmpty());
    }

    @Test
    public void anExpiredTokenShowsTheErrorThenSendsToLogin() {
        AppTestSupport.logIn();
        AppTestSupport.standIn().expireSessions();
        BookingWithLoginActivity activity = Robolectric.buildActivity(BookingWithLoginActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel");
        dialog.requireView().findViewById(R.id.dialogRightBTN).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
