/*
 * Handles taps on two collapsible sections of the SideMenuFragment held in target: type 0 drives
 * the others panel and type 1 the contact panel. Each tap may log a screen event, turns the
 * section's arrow according to the panel's current state, and then toggles the panel, passing
 * true.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valteno.thaismile.customview.expandable.ExpandableLayout;

import app.ViewIds;
import app.main.support.SideMenuFragment;

public final class ExpandToggleClickListener implements View.OnClickListener {
    /**
     * Selects the section: 0 for others and 1 for contact. Any other value makes onClick throw.
     */
    public final int type;
    /**
     * Cast to SideMenuFragment on every use, so it must be that type for types 0 and 1.
     */
    public final Object target;

    public ExpandToggleClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean isExpanded;
        switch (this.type) {
            case 0: {
                isExpanded = ((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.others_expand)).isExpanded();

                // The event is sent only when the panel is not fully expanded, so closing an open
                // panel is not tracked.
                if (!isExpanded) {
                    ((SideMenuFragment) this.target).trackScreen("click_others_button");
                }

                // The arrow flag is true when the panel is expanded and otherwise takes
                // isExpanding(). For example, a collapsed, idle panel gives false, and a panel
                // part-way through opening gives true.
                isExpanded = true;
                SideMenuFragment fragment = (SideMenuFragment) this.target;
                AppCompatImageView othersArrow = (AppCompatImageView) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.others_arrow);
                if (!((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.others_expand)).isExpanded()) {
                    isExpanded = ((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.others_expand)).isExpanding();
                }
                // Runs before toggle, so the arrow is turned from the state the panel had before
                // this tap.
                SideMenuFragment.rotateArrow(fragment, othersArrow, isExpanded);

                ((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.others_expand)).toggle(true);
            } break;

            case 1: {
                isExpanded = ((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.contactus_expand)).isExpanded();

                // Same tracking rule as the others panel, under the contact event name.
                if (!isExpanded) {
                    ((SideMenuFragment) this.target).trackScreen("click_contact_button");
                }

                isExpanded = true;
                SideMenuFragment fragment = (SideMenuFragment) this.target;
                AppCompatImageView contactArrow = (AppCompatImageView) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.contactus_arrow);
                if (!((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.contactus_expand)).isExpanded()) {
                    isExpanded = ((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.contactus_expand)).isExpanding();
                }
                SideMenuFragment.rotateArrow(fragment, contactArrow, isExpanded);

                ((ExpandableLayout) ((SideMenuFragment) this.target).findCachedViewById(ViewIds.contactus_expand)).toggle(true);
            } break;

            // throw null raises a NullPointerException for any type other than 0 or 1.
            default: {
                throw null;
            }
        }
    }
}
