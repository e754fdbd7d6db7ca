/*
 * Drives the side menu of MainActivity under Robolectric and checks which screen or web page each
 * entry opens. openMenu starts the activity, selects the menu tab and waits for StaticLinkHolder
 * to hold its link. It then clears the activity starts recorded during start-up, so each later
 * getNextStartedActivity returns the start that one tap caused. tap clicks an entry only after
 * checking that it is shown and laid out, and openSection taps a section's entry and waits for its
 * ExpandableLayout to finish expanding. Links inside a collapsed section would fail tap's check,
 * so sections are opened before their links are tapped.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valteno.thaismile.customview.expandable.ExpandableLayout;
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
    /** The app with its menu tab open and the static links loaded. */
    private static MainActivity openMenu() {
        AppTestSupport.standIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_menu);
        // idleUntil pumps the main looper in 20 ms steps and throws after ten seconds if
        // StaticLinkHolder still has no link.
        AppTestSupport.idleUntil(() -> StaticLinkHolder.INSTANCE.getLink() != null);
        // Start-up can itself start activities, such as the language picker that StartTest expects
        // on a first launch, so those starts are dropped here before any entry is tapped.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Taps a menu entry as a person does: it is shown and has a size on the screen. */
    private static void tap(View menu, int id) {
        View entry = menu.findViewById(id);
        // The message is the entry's resource name, such as "faqs_layout", so a failure names the
        // entry. isShown also needs every ancestor visible, and a zero width or height means the
        // entry was never laid out.
        assertTrue(menu.getResources().getResourceEntryName(id), entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        entry.performClick();
    }

    /** Opens a section of the menu by its entry and waits until its links are laid out. */
    private static void openSection(View menu, int entry, int section) {
        ExpandableLayout links = menu.findViewById(section);
        tap(menu, entry);
        // Waiting until the layout is expanded, has stopped animating and has a height keeps tap's
        // size check from failing on a link that is still collapsed.
        AppTestSupport.idleUntil(() -> links.isExpanded() && !links.isExpanding() && links.getHeight() > 0);
    }

    @Test
    public void menuEntriesOpenTheirWebPagesAndScreens() {
        MainActivity activity = openMenu();
        // The fifth entry of MainActivity's fragments list holds the menu views. requireView
        // throws if that fragment has no view yet.
        View menu = activity.fragments.get(4).requireView();

        tap(menu, R.id.faqs_layout);
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), faq.getComponent().getClassName());
        String url = faq.getStringExtra("URL_EXTRA");
        // The address must carry the FAQ path followed directly by a lang query, so a page opened
        // without a language fails here.
        assertTrue(url, url.contains("page/faq?lang="));

        openSection(menu, R.id.contactus_layout, R.id.contactus_expand);
        // The permission is granted before the call-center tap, so that tap runs with CALL_PHONE
        // allowed.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(menu, R.id.callcenter_tv);
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SecondCitizenLevel") != null);
        // A second tap finds the dialog already up.
        tap(menu, R.id.callcenter_tv);
        // The test passes if whatever the second tap posts to the main looper runs without
        // throwing.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        tap(menu, R.id.search_flight_layout);
        assertEquals(BookingMainPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A guest checks in and manages a booking by its number; a member goes to the trip list.
        boolean member = app.core.Prefs.isLoggedIn();
        String trips = com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity.class.getName();
        tap(menu, R.id.checkin_layout);
        assertEquals(member ? trips : com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(menu, R.id.manage_booking_layout);
        assertEquals(member ? trips : com.valteno.thaismile.modules.managebooking.ManageBookingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyLinkItemOpensItsPageAndTheOtherItemsTheirScreens() {
        MainActivity activity = openMenu();
        View menu = activity.fragments.get(4).requireView();
        // A section's entry, paired with its section, opens the links that follow it.
        Object[][] links = {{R.id.others_layout, R.id.others_expand}, {R.id.terms_tv, "page/terms"}, {R.id.complementary_tv, "page/complementary"},
                {R.id.baggage_policy_tv, "page/baggage"}, {R.id.royal_orchid_tv, "page/royal-orchid-plus"},
                {R.id.reservation_tv, "page/reservation"}, {R.id.privacy_policy_tv, "page/privacy"},
                {R.id.contactus_layout, R.id.contactus_expand}, {R.id.livechat_tv, "page/live-chat"}, {R.id.feedback_tv, "page/feedback"}, {R.id.line_tv, "page/line"},
                {R.id.facebook_tv, "page/facebook"}, {R.id.twitter_tv, "page/twitter"}, {R.id.instragram_tv, "page/instagram"},
                {R.id.youtube_tv, "page/youtube"}, {R.id.escaper_layout, "page/escaper"}};
        // Rows run in order, and every link row must come after the row that opens its section.
        // For example, {others_layout, others_expand} expands Others first, so terms_tv through
        // privacy_policy_tv are visible when they are tapped.
        for (Object[] link : links) {
            // R.id values are boxed to Integer in the array while page paths are String, so the
            // second element alone tells a section row from a link row.
            if (link[1] instanceof Integer) {
                openSection(menu, (Integer) link[0], (Integer) link[1]);
                continue;
            }
            tap(menu, (Integer) link[0]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            // A substring check lets the URL carry a host and a query around the path. The URL
            // itself is the failure message.
            assertTrue(page.getStringExtra("URL_EXTRA"), page.getStringExtra("URL_EXTRA").contains((String) link[1]));
        }
        tap(menu, R.id.language_layout);
        assertEquals(com.valteno.thaismile.modules.menu.LanguageSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The profile arrow is clicked directly, without tap's visibility and size check.
        menu.findViewById(R.id.arrow_profile_iv).performClick();
        assertEquals(com.valteno.thaismile.modules.login.LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
