/*
 * Progress callback for the contact-us expandable section of SideMenuFragment, keyed on an int
 * state. In state 2, while contact-us is expanded, it activates the others title and icon,
 * collapses contact-us with animation and rotates its arrow to match. Otherwise, states 2 and 3
 * only activate the title and icon, and state 0 deactivates them. For states 2 and 3 it also posts
 * a full scroll of the menu's scroll view. Any other state changes nothing.
 */
package app.main.support;


import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.valteno.thaismile.customview.expandable.ExpandableLayout;

import app.ViewIds;
import app.widget.anim.ProgressCallback;

public final class ContactUsExpandListener implements ProgressCallback {
    public final SideMenuFragment menu;

    public ContactUsExpandListener(SideMenuFragment fragment) {
        this.menu = fragment;
    }

    @Override
    public void onValueChanged(float progress, int state) {
        // The first branch wins only while contact-us is expanded; when it is collapsed, state 2
        // falls through to the next branch.
        if (state == 2 && ((ExpandableLayout) menu.findCachedViewById(ViewIds.contactus_expand)).isExpanded()) {
            (((AppCompatTextView) menu.findCachedViewById(ViewIds.others_title))).setActivated(true);
            AppCompatImageView others_iv = (AppCompatImageView) menu.findCachedViewById(ViewIds.others_iv);
            Intrinsics.checkNotNullExpressionValue(others_iv, "others_iv");
            others_iv.setActivated(true);
            ((ExpandableLayout) menu.findCachedViewById(ViewIds.contactus_expand)).setExpanded(false, true);
            SideMenuFragment sideMenuFragment = menu;
            AppCompatImageView contactus_arrow = (AppCompatImageView) sideMenuFragment.findCachedViewById(ViewIds.contactus_arrow);
            Intrinsics.checkNotNullExpressionValue(contactus_arrow, "contactus_arrow");
            // The expanded flag is read after setExpanded(false, true), so the arrow gets the
            // negation of the new collapsed state.
            SideMenuFragment.rotateArrow(sideMenuFragment, contactus_arrow, !((ExpandableLayout) menu.findCachedViewById(ViewIds.contactus_expand)).isExpanded());
        } else if (state == 3 || state == 2) {
            (((AppCompatTextView) menu.findCachedViewById(ViewIds.others_title))).setActivated(true);
            AppCompatImageView others_iv = (AppCompatImageView) menu.findCachedViewById(ViewIds.others_iv);
            Intrinsics.checkNotNullExpressionValue(others_iv, "others_iv");
            others_iv.setActivated(true);
        } else if (state == 0) {
            (((AppCompatTextView) menu.findCachedViewById(ViewIds.others_title))).setActivated(false);
            AppCompatImageView others_iv = (AppCompatImageView) menu.findCachedViewById(ViewIds.others_iv);
            Intrinsics.checkNotNullExpressionValue(others_iv, "others_iv");
            others_iv.setActivated(false);
        }

        // This check is separate from the chain above, so states 2 and 3 scroll whichever branch
        // ran.
        if (state == 2 || state == 3) {
            ((NestedScrollView) menu.findCachedViewById(ViewIds.scroll_view)).post(new Runnable() {
                @Override
                public final void run() {
                    ((NestedScrollView) menu.findCachedViewById(ViewIds.scroll_view)).fullScroll(130);
                }
            });
        }
    }
}
