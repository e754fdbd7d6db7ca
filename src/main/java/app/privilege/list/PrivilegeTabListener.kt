/*
 * Handles tab changes on the privilege list screen. It restyles tabs through
 * PrivilegeListActivity, hides the soft keyboard, moves the pager to the chosen tab and logs
 * analytics for the first two tabs.
 */
package app.privilege.list

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.tabs.TabLayout
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.SwipeLockableViewPager
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity
import app.core.AnalyticsHelper

internal class PrivilegeTabListener(private val activity: PrivilegeListActivity) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting only restyles the tab; the pager does not move and nothing is logged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        PrivilegeListActivity.styleSelectedTab(activity, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        PrivilegeListActivity.styleUnselectedTab(activity, tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // With nothing focused there is no window token to use, so the keyboard step is skipped.
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        PrivilegeListActivity.styleSelectedTab(activity, tab)
        // Throws if tab is null; after this check the when can read tab.position directly.
        activity.findViewById<SwipeLockableViewPager>(R.id.pager).currentItem = tab!!.position
        // Positions 0 and 1 each log their own event; any other tab returns without logging.
        when (tab.position) {
            0 -> {
                AnalyticsHelper.logEvent("click_all_tab", "weprivilege")
            }
            1 -> {
                AnalyticsHelper.logEvent("click_near_tab", "weprivilege")
            }
            else ->
                return
        }
    }

}
