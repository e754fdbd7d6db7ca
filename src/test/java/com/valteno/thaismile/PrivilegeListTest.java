/*
 * Robolectric tests of the "all" tab of PrivilegeListActivity: type filters, place search, pull to
 * refresh, and the offline retry. The tab's fragment is found by the tag FragmentPagerAdapter
 * gives position 0, and every view lookup is scoped to its view. openAllTab waits for "Noodle
 * House", so each test starts from a loaded first page. The offline test builds the screen itself
 * after removing the network, so its first load already sees no connection.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeListTest {
    /** The "all" tab of a newly opened privilege list, once its first page is shown. */
    private static View openAllTab() {
        AppTestSupport.logIn();
        PrivilegeListActivity activity = Robolectric.buildActivity(PrivilegeListActivity.class).setup().get();
        // The tag is "android:switcher:" plus the pager id plus ":0", the form
        // FragmentPagerAdapter uses for its page at position 0.
        View all = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(all, "Noodle House"));
        return all;
    }

    @Test
    public void typeFilterReloadsTheList() {
        View all = openAllTab();
        all.findViewById(R.id.filter_widget_hotel).performClick();
        // The wait also needs "Noodle House" gone, so the filtered rows must replace the old page
        // rather than be added to it.
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(all, "Riverside Hotel") && !AppTestSupport.shows(all, "Noodle House"));
        // While the filter has results, the not-found view stays hidden.
        org.junit.Assert.assertFalse(all.findViewById(R.id.search_not_found).isShown());
        // No shop in the data: the not-found view shows.
        all.findViewById(R.id.filter_widget_shop).performClick();
        AppTestSupport.idleUntil(() -> all.findViewById(R.id.search_not_found).isShown());
    }

    @Test
    public void aChosenPlaceFiltersTheListUntilTheSearchIsCleared() {
        View all = openAllTab();
        EditText search = all.findViewById(R.id.search_edit_text);
        // The field is focused and filled as typing would do it, and the suggestion list under it
        // is then watched for a "Chiang Mai" row.
        search.requestFocus();
        search.setText("chiang");
        View suggestions = all.findViewById(R.id.recycler_view_search);
        AppTestSupport.idleUntil(() -> AppTestSupport.clickableWithText(suggestions, "Chiang Mai") != null);
        AppTestSupport.clickableWithText(suggestions, "Chiang Mai").performClick();
        // Choosing the place narrows the list: "Khao Soi Corner" shows and "Noodle House" is gone.
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(all, "Khao Soi Corner") && !AppTestSupport.shows(all, "Noodle House"));
        all.findViewById(R.id.search_del).performClick();
        // Clearing the search brings the unfiltered first page back.
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(all, "Noodle House"));
    }

    @Test
    public void pullingDownReloadsTheList() {
        View all = openAllTab();
        SwipeRefreshLayout swipe = all.findViewById(R.id.swiperefresh);
        long time = SystemClock.uptimeMillis();
        // A drag starts at y 10, then moves in 20 px steps from 20 to 1000 (50 moves) and lifts at
        // 1000. That is far enough for the layout to enter its refreshing state.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Refreshing is already on right after the up event, before any listener has been called.
        assertTrue(swipe.isRefreshing());
        // The library calls the registered listener when its spinner animation ends, which needs a
        // drawn screen; the test calls it as the library would. The spinner stops with the reload.
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails without declaring
            // a checked exception.
            throw new AssertionError(e);
        }
        // Passes only when the spinner has stopped and the reloaded list shows "Noodle House".
        AppTestSupport.idleUntil(() -> !swipe.isRefreshing() && AppTestSupport.shows(all, "Noodle House"));
    }

    @Test
    public void offlineListRetriesWhenTheNetworkIsBack() {
        AppTestSupport.logIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the retry button is tapped.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PrivilegeListActivity activity = Robolectric.buildActivity(PrivilegeListActivity.class).setup().get();
        View all = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").requireView();
        // This is checked with no idling, so the offline layout must be up by the time setup
        // returns.
        assertTrue(all.findViewById(R.id.no_internet_layout).isShown());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        all.findViewById(R.id.btn_no_internet).performClick();
        // Passes only when the list has loaded and the no-internet layout is hidden again.
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(all, "Noodle House") && !all.findViewById(R.id.no_internet_layout).isShown());
    }
}
