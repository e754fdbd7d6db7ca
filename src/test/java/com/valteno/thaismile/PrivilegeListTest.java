package com.valteno.thaismile;

import android.view.View;

import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeListTest {
    @Test
    public void listShowsPrivilegesOfTheFirstType() {
        AppTestSupport.logIn();
        PrivilegeListActivity activity = Robolectric.buildActivity(PrivilegeListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Noodle House"));
    }
}
