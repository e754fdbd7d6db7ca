/*
 * Robolectric tests of the notification tab in MainActivity. Each test starts from
 * openNotificationTab and then waits with AppTestSupport.idleUntil for the expected rows to
 * appear. The first test taps rows and checks which activity each one starts. The second takes the
 * network away, triggers a refresh, and checks the no-network layout and its try-again button.
 * Started activities are read from the activity's Robolectric shadow, so each check clears or
 * consumes the queued intent before the next tap.
 */
package com.valteno.thaismile;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.valteno.thaismile.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /** The app of a logged-in member with a registered device, on the notification tab. */
    private static MainActivity openNotificationTab() {
        // Login and the device token are set before the activity is built, so MainActivity's setup
        // runs with both in place.
        AppTestSupport.logIn();
        AppTestSupport.newDeviceToken("device-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_notification);
        return activity;
    }

    @Test
    public void notificationTabListsTheMembersMessagesAndOpensEachType() {
        MainActivity activity = openNotificationTab();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "A new privilege") && AppTestSupport.shows(root, "Welcome"));
        // Intents queued while the activity started up are dropped here, so the next started
        // activity read is the one opened by the tap below.
        org.robolectric.Shadows.shadowOf(activity).clearNextStartedActivities();
        AppTestSupport.clickableWithText(root, "Summer Sale").performClick();
        // The tap's work may complete only after posted tasks run, so the test waits until an
        // intent is queued instead of reading one at once.
        AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Each entry is {row text, activity class the row must start, list position to scroll to}.
        // For example, "Your trip" is scrolled to position 3 and must open PrivilegeListActivity.
        String[][] types = {{"A new privilege", com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity.class.getName(), "2"},
                {"Welcome", com.valteno.thaismile.modules.notification.SpecificNotificationActivity.class.getName(), "0"},
                {"Your trip", com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity.class.getName(), "3"}};
        // The notification list, not the home tab's list under the same id.
        AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(root, "Welcome") != null);
        View list = AppTestSupport.clickableWithText(root, "Welcome");
        // Walks up the view tree from the row's clickable view to the first RecyclerView above it,
        // which is the list holding that row.
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
        for (String[] type : types) {
            // A reloaded page scrolls the list back, so the row is scrolled to until it shows.
            AppTestSupport.idleUntil(() -> {
                // type[2] is parsed on every check. For "3", the list is scrolled to position 3
                // before "Your trip" is looked for.
                rows.scrollToPosition(Integer.parseInt(type[2]));
                return AppTestSupport.clickableWithText(root, type[0]) != null;
            });
            AppTestSupport.clickableWithText(root, type[0]).performClick();
            AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
            // getNextStartedActivity also removes the intent, so the next round's peek only sees
            // the intent from its own tap.
            org.junit.Assert.assertEquals(type[1], org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pullingDownOfflineShowsNoNetworkAndTryAgainReloads() throws ReflectiveOperationException {
        MainActivity activity = openNotificationTab();
        // Index 3 of the activity's fragments list is taken as the notification tab, and the
        // lookups below are scoped to its view.
        View tab = activity.fragments.get(3).requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(tab, "Welcome"));
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before try again is tapped.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        // The library calls the registered listener at the end of its pull animation, as the test does here.
        java.lang.reflect.Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(tab.findViewById(R.id.swipe_layout))).onRefresh(SwipyRefreshLayoutDirection.TOP);
        // These checks run right after onRefresh with no idling, so the listener must switch to
        // the offline layout before it returns.
        org.junit.Assert.assertTrue(tab.findViewById(R.id.no_network_layout).isShown());
        org.junit.Assert.assertFalse(tab.findViewById(R.id.recycler_view).isShown());
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        tab.findViewById(R.id.try_again_btn).performClick();
        // Passes only once "Welcome" is shown again and the no-network layout is hidden.
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(tab, "Welcome") && !tab.findViewById(R.id.no_network_layout).isShown());
    }
}
