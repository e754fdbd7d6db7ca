/*
 * Provides two shared touch listeners. consumingTouch returns true, so the listener takes every
 * touch and the view's own handling does not run. passingTouch returns false, so the view handles
 * touches as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer consumingTouch = new TouchConsumer(0);
    public static final TouchConsumer passingTouch = new TouchConsumer(1);
    public final int id;

    public TouchConsumer(int id) {
        this.id = id;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (id == 0) {
            return true;
        }
        if (id == 1) {
            return false;
        }
        throw null;
    }
}
