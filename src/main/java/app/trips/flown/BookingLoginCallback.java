package app.trips.flown;

import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

import n0.l.a.e;

import q0.h;
import q0.l.c.i;

/**
 * Two no-argument actions on the host activity, chosen by kind: 0 calls hideLoading and 1 calls
 * showLoading. Nothing happens while t() is null, and any other kind throws NullPointerException.
 * A host that is not BookingWithLoginActivity fails the cast.
 */
public final class BookingLoginCallback extends i implements q0.l.b.a<h> {
    public final Object fragment;
    public final int kind;

    @Override
    public final h a() {
        h result;
        e activity;
        switch(this.kind) {
            case 0:
                activity = ((FlownTripsFragment)this.fragment).t();
                if (activity != null) {
                    ((BookingWithLoginActivity)activity).hideLoading();
                    result = h.a;
                } else {
                    result = null;
                }

                return result;
            case 1:
                activity = ((FlownTripsFragment)this.fragment).t();
                if (activity != null) {
                    ((BookingWithLoginActivity)activity).showLoading();
                    result = h.a;
                } else {
                    result = null;
                }

                return result;
            default:
                throw null;
        }
    }

    public BookingLoginCallback(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
}
