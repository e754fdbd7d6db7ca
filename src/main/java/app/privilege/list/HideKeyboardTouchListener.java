/*
 * A touch listener that hides the nearby privilege list fragment's soft keyboard whenever the
 * attached view is touched.
 */
package app.privilege.list;

import android.view.MotionEvent;
import android.view.View;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final NearbyPrivilegeListFragment fragment;

    public HideKeyboardTouchListener(NearbyPrivilegeListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.hideKeyboard();
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
