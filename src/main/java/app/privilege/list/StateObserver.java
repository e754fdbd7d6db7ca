/*
 * A shared single-instance LiveData observer that casts each value to an Integer and compares it
 * with 0, 1 and 2; every branch returns without changing any other state.
 */
package app.privilege.list;

import androidx.lifecycle.Observer;

public final class StateObserver<T> implements Observer {
    public static final StateObserver INSTANCE = new StateObserver<>();

    public StateObserver() {
    }

    @Override
    public final void onChanged(Object value) {
        // A value that is not an Integer throws ClassCastException at this cast.
        Integer state = (Integer) value;
        if (state != null && state.intValue() == 0) {
            return;
        }
        if (state != null && state.intValue() == 1) {
            return;
        }
        if (state != null && state.intValue() == 2) {
            return;
        }
        if (state != null) {
            state.intValue();
        }
    }
}
