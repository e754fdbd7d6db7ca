/*
 * Bottom-navigation handler for MainActivity that keeps the activity's selectedTab, shown fragment
 * and checked menu item in step. A tapped item logs a menu event. It then swaps in the fragment at
 * the matching index, or, for the privilege item, opens PrivilegeListActivity without changing
 * tab. Afterwards the checked state is moved by hand to the item at selectedTab.
 */
package app.home;

import android.view.Menu;
import android.view.MenuItem;

import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.bottomNavigationView.TSMBottomNavigationView;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import app.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        // Tab indexes 0, 2, 3 and 4 serve as positions in both activity.fragments and the bottom
        // menu, so the menu order must match the fragment list.
        switch (it.getItemId()) {
            case R.id.action_home:
                MainActivity.logMenuEvent(activity, "click_menubar_home");
                activity.selectedTab = 0;
                activity.showFragment(activity.fragments.get(0));
                break;
            case R.id.action_promotion:
                MainActivity.logMenuEvent(activity, "click_menubar_promotion");
                activity.selectedTab = 2;
                activity.showFragment(activity.fragments.get(2));
                break;
            case R.id.action_privilege:
                MainActivity.logMenuEvent(activity, "click_menubar_privilege");
                PrivilegeListActivity.start(activity);
                break;
            case R.id.action_notification:
                MainActivity.logMenuEvent(activity, "click_menubar_notification");
                activity.selectedTab = 3;
                activity.showFragment(activity.fragments.get(3));
                activity.showBottomNavigation();
                break;
            case R.id.action_menu:
                MainActivity.logMenuEvent(activity, "click_menubar_sidemenu");
                activity.selectedTab = 4;
                activity.showFragment(activity.fragments.get(4));
                break;
        }

        // Uncheck the previously selected item (or the first tab) before checking the current one.
        if (activity.menuItem != null) {
            activity.menuItem.setChecked(false);
        } else {
            TSMBottomNavigationView navView = (TSMBottomNavigationView) activity.findCachedViewById(ViewIds.bottom_navigation);
            Menu menu = navView.getMenu();
            MenuItem item = menu.getItem(0);
            item.setChecked(false);
        }

        // After the privilege item or an unknown id, selectedTab is unchanged, so the current tab
        // is checked again. Example: on tab 2, tapping privilege unchecks item 2 and then checks
        // it again.
        TSMBottomNavigationView navView = (TSMBottomNavigationView) activity.findCachedViewById(ViewIds.bottom_navigation);
        Menu menu = navView.getMenu();
        MenuItem item = menu.getItem(activity.selectedTab);
        item.setChecked(true);
        navView = (TSMBottomNavigationView) activity.findCachedViewById(ViewIds.bottom_navigation);
        menu = navView.getMenu();
        // Remembered so the next selection can uncheck it.
        activity.menuItem = menu.getItem(activity.selectedTab);

        // Returning false tells BottomNavigationView not to mark the tapped item itself, so the
        // manual check above is the only selection. Otherwise the privilege item would appear
        // selected.
        return false;
    }

    public MainNavigationListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
