/*
 * Switches MainActivity's bottom navigation through four tabs. Each must end as selectedTab with
 * its fragment visible. The privilege item instead starts PrivilegeListActivity.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void bottomNavigationSwitchesTabsAndOpensPrivileges() {
        AppTestSupport.standIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // items and tabs are paired by position: promotion is tab 2, notification 3, menu 4 and
        // home 0, and no item here maps to tab 1.
        int[] items = {R.id.action_promotion, R.id.action_notification, R.id.action_menu, R.id.action_home};
        int[] tabs = {2, 3, 4, 0};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            AppTestSupport.idleUntil(() -> true);
            assertEquals(tabs[i], activity.selectedTab);
            assertTrue(activity.fragments.get(tabs[i]).isVisible());
        }
        // The privilege item starts a separate activity rather than showing a tab, so the check
        // reads the started intent.
        navigation.setSelectedItemId(R.id.action_privilege);
        AppTestSupport.idleUntil(() -> true);
        assertEquals(PrivilegeListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
