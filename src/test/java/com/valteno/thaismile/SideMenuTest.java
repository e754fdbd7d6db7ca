package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.StaticLinkHolder;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    @Test
    public void menuEntriesOpenTheirWebPagesAndScreens() {
        AppTestSupport.standIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_menu);
        AppTestSupport.idleUntil(() -> StaticLinkHolder.INSTANCE.getLink() != null);
        shadowOf(activity).clearNextStartedActivities();
        View menu = activity.fragments.get(4).requireView();

        menu.findViewById(R.id.faqs_layout).performClick();
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), faq.getComponent().getClassName());
        String url = faq.getStringExtra("URL_EXTRA");
        assertTrue(url, url.contains("page/faq?lang="));

        com.valteno.thaismile.customview.expandable.ExpandableLayout others = menu.findViewById(R.id.others_expand);
        boolean expanded = others.isExpanded();
        menu.findViewById(R.id.others_layout).performClick();
        AppTestSupport.idleUntil(() -> others.isExpanded() != expanded);

        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        menu.findViewById(R.id.callcenter_tv).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel") != null);

        menu.findViewById(R.id.search_flight_layout).performClick();
        assertEquals(BookingMainPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A guest checks in and manages a booking by its number; a member goes to the trip list.
        boolean member = app.core.Prefs.isLoggedIn();
        String trips = com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity.class.getName();
        menu.findViewById(R.id.checkin_layout).performClick();
        assertEquals(member ? trips : com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.manage_booking_layout).performClick();
        assertEquals(member ? trips : com.valteno.thaismile.modules.managebooking.ManageBookingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
