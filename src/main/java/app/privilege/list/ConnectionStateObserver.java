/*
 * A LiveData observer, shared through one static instance, that casts each emitted value to an
 * Integer state and compares it with 0, 1 and 2; every path returns without changing anything
 * else.
 */
package app.privilege.list;

import androidx.lifecycle.Observer;

public final class ConnectionStateObserver<T> implements Observer {
    public static final ConnectionStateObserver INSTANCE = new ConnectionStateObserver<>();

    public ConnectionStateObserver() {
    }

    @Override
    public final void onChanged(Object value) {
        // A posted value that is not an Integer throws ClassCastException at this cast.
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
