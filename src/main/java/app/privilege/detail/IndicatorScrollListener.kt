/*
 * Keeps the detail screen's page indicator in step with a RecyclerView: each time scrolling
 * settles, it reads the first fully visible item and passes its index to the indicator view in the
 * activity.
 */
package app.privilege.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingfisher.easyviewindicator.AnyViewIndicator
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity

/**
 * Moves the page indicator to the current item once scrolling has stopped.
 */
class IndicatorScrollListener(private val activity: PrivilegeDetailActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast throws unless the list uses a LinearLayoutManager.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, and that value
            // reaches the indicator unchanged.
            val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            activity.findViewById<AnyViewIndicator>(R.id.recycler_view_indicator).setCurrentPosition(position)
        }
    }
}
