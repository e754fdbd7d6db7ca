/*
 * Responds to progress updates from an animated widget by syncing the side menu's contact-us
 * highlight with the state code, collapsing the others section in state 2, scrolling the menu to
 * the bottom in states 2 and 3, and showing the bottom navigation on every update.
 */
package app.main.support

import android.view.View
import app.widget.anim.ProgressCallback
import com.valteno.thaismile.modules.main.MainActivity
import kotlinx.android.synthetic.main.fragment_menu.*

class SupportSlideListener(private val sideMenuFragment: SideMenuFragment) : ProgressCallback {
    override fun onValueChanged(offset: Float, state: Int) {
        // In state 2 with the others section open, it is collapsed with animation and its arrow is
        // rotated to match the new collapsed state.
        if (state == 2 && sideMenuFragment.others_expand.isExpanded) {
            sideMenuFragment.contactus_title.setActivated(true)
            sideMenuFragment.contactus_iv.setActivated(true)
            sideMenuFragment.others_expand.setExpanded(false, true)
            sideMenuFragment.rotateArrow(sideMenuFragment.others_arrow, !sideMenuFragment.others_expand.isExpanded)
        } else if (state == 2 || state == 3) {
            sideMenuFragment.contactus_title.setActivated(true)
            sideMenuFragment.contactus_iv.setActivated(true)
        } else if (state == 0) {
            sideMenuFragment.contactus_title.setActivated(false)
            sideMenuFragment.contactus_iv.setActivated(false)
        }


        if (state == 3 || state == 2) {
            // Posting puts the scroll on the view's message queue so it runs after the current
            // changes instead of during this callback.
            sideMenuFragment.scroll_view.post {
                sideMenuFragment.scroll_view.fullScroll(View.FOCUS_DOWN)
            }
        }
        (sideMenuFragment.activity as MainActivity).showBottomNavigation()
    }
}
