package com.valteno.thaismile;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valteno.thaismile.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void notificationTabListsTheMembersMessagesAndOpensEachType() {
        AppTestSupport.logIn();
        AppTestSupport.newDeviceToken("device-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_notification);
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "A new privilege") && AppTestSupport.shows(root, "Welcome"));
        org.robolectric.Shadows.shadowOf(activity).clearNextStartedActivities();
        AppTestSupport.clickableWithText(root, "Summer Sale").performClick();
        AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity.class.getName(), opened.getComponent().getClassName());
        String[][] types = {{"A new privilege", com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity.class.getName(), "2"},
                {"Welcome", com.valteno.thaismile.modules.notification.SpecificNotificationActivity.class.getName(), "0"},
                {"Your trip", com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity.class.getName(), "3"}};
        // The notification list, not the home tab's list under the same id.
        View list = AppTestSupport.clickableWithText(root, "Welcome");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        for (String[] type : types) {
            ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(Integer.parseInt(type[2]));
            AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(root, type[0]) != null);
            AppTestSupport.clickableWithText(root, type[0]).performClick();
            AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
            org.junit.Assert.assertEquals(type[1], org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
