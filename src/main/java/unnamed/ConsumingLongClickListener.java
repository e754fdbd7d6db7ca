/*
 * Long-click listener that returns true for both kinds, telling Android the long press was
 * consumed, so no further long-click handling follows.
 */
package unnamed;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ConsumingLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                throw (RuntimeException)null;
        }
    }

    /**
     * One shared instance per kind, so callers need not allocate a new listener.
     */
    public static final ConsumingLongClickListener DEFAULT_INSTANCE = new ConsumingLongClickListener(0);
    public static final ConsumingLongClickListener ALT_INSTANCE = new ConsumingLongClickListener(1);
}
