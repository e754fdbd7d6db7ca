/*
 * Hides the keyboard when the suggestion list is touched.
 */
package app.privilege.list;

import android.view.MotionEvent;
import android.view.View;

public final class SearchFocusTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.hideKeyboard();
        // Returning false leaves the touch unconsumed, so the list still scrolls and its items
        // still receive clicks.
        return false;
    }


    public final PrivilegeListFragment fragment;


    public SearchFocusTouchListener(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

}
