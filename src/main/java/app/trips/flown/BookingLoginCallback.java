/*
 * Turns one loading-indicator call on a FlownTripsFragment's host activity into a no-argument
 * Kotlin function, picked by kind: 0 calls hideLoading and 1 calls showLoading. The fragment
 * builds one of each in its constructor, and FlownListObserver invokes them.
 */
package app.trips.flown;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

import androidx.fragment.app.FragmentActivity;


public final class BookingLoginCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Object fragment;
    public final int kind;

    @Override
    public final Unit invoke() {
        Unit result;
        FragmentActivity activity;
        switch(this.kind) {
            case 0:
                activity = ((FlownTripsFragment)this.fragment).getActivity();
                // With no activity the call is skipped and null is returned in place of Unit. A
                // host that isn't a BookingWithLoginActivity makes the cast throw.
                if (activity != null) {
                    ((BookingWithLoginActivity)activity).hideLoading();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                return result;
            case 1:
                activity = ((FlownTripsFragment)this.fragment).getActivity();
                if (activity != null) {
                    ((BookingWithLoginActivity)activity).showLoading();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                return result;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public BookingLoginCallback(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
}
