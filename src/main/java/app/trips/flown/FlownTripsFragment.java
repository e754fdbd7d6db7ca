package app.trips.flown;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.valteno.thaismile.R;

import java.util.HashMap;

import n0.o.q;

import q0.h;
import q0.l.c.i;

import app.ViewIds;
import app.base.BaseFragment;
import app.managebooking.FlightListViewModel;
import s.h.b.b.d0.d;

/**
 * Shows flown trips from FlightListViewModel.flownLiveData in layout_recyclerview. The host
 * activity must be a BookingWithLoginActivity, because the loading callbacks cast t() to it.
 */
public final class FlownTripsFragment extends BaseFragment {
    public final q0.a viewModel;
    public final q0.l.b.a<h> onLoginCancelAction;
    public final q0.l.b.a<h> onBookingLoginAction;
    public HashMap viewCache;

    public FlownTripsFragment() {
        final class ViewModelInitializer extends i implements q0.l.b.a<FlightListViewModel> {
            @Override
            public FlightListViewModel a() {
                // Yields null while t() is null, so viewModel.getValue() can be null and every
                // caller checks for it.
                n0.l.a.e activity = FlownTripsFragment.this.t();
                if (activity != null) {
                    return (FlightListViewModel) m0.a.b.b.a.a0(activity).a(FlightListViewModel.class);
                } else {
                    return null;
                }
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel = d.T(new ViewModelInitializer());
        // Kind 1 calls showLoading and kind 0 calls hideLoading on the host activity.
        this.onBookingLoginAction = new BookingLoginCallback(1, this);
        this.onLoginCancelAction = new BookingLoginCallback(0, this);
    }

    @Override
    public void h0(View view, Bundle bundle) {
        q0.l.c.h.d(view, "view");
        // toolbar and api_layout go through d.I only here. FlownListObserver never touches
        // api_layout again.
        Toolbar toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        q0.l.c.h.c(toolbar, "toolbar");
        d.I(toolbar);
        LinearLayoutCompat apiLayout = (LinearLayoutCompat)this.findCachedViewById(ViewIds.api_layout);
        q0.l.c.h.c(apiLayout, "api_layout");
        d.I(apiLayout);
        AppCompatTextView noDataText = (AppCompatTextView)this.findCachedViewById(ViewIds.no_data_text);
        q0.l.c.h.c(noDataText, "no_data_text");
        d.H(noDataText);
        TextView noDataTitle = (AppCompatTextView)this.findCachedViewById(ViewIds.no_data_title);
        q0.l.c.h.c(noDataTitle, "no_data_title");
        noDataTitle.setText(this.D().getString(R.string.mytrip_flown_blank));
        ((AppCompatButton)this.findCachedViewById(ViewIds.try_again_btn)).setOnClickListener(new RetryClickListener(this));
        FlightListViewModel model = (FlightListViewModel)this.viewModel.getValue();
        // Without a view model or a flownLiveData value, no observer is attached and the list
        // views stay as inflated.
        if (model != null) {
            q liveData = (q)model.flownLiveData.getValue();
            if (liveData != null) {
                liveData.e(this, new FlownListObserver(this));
            }
        }

    }

    @Override
    public void onViewReady() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Caches lookups by id. Returns null without caching while J is null. A lookup that finds
     * nothing stores null, so that id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View result = cached;
        if (cached == null) {
            cached = this.J;
            result = cached;
            if (cached == null) {
                return null;
            }

            result = cached.findViewById(id);
            this.viewCache.put(id, result);
        }

        return result;
    }

    @Override
    public void j() {
        super.o();
        Activity activity = this.t();
        q0.l.c.h.b(activity);
        q0.l.c.h.c(activity, "activity!!");
        int alpha;
        if ((2 & 2) != 0) {
            alpha = 100;
        } else {
            alpha = 0;
        }
        q0.l.c.h.d(activity, "activity");
        if (Build.VERSION.SDK_INT >= 21) {
            // Paint the status bar background instead of leaving it translucent
            Window window = activity.getWindow();
            // setStatusBarColor exists only from API 21. Integer.MIN_VALUE is 0x80000000,
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. 67108864 is 0x04000000, FLAG_TRANSLUCENT_STATUS,
            // which must be cleared for the colour to show.
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            try {
                int color;
                // 2 & 2 is 2, so alpha is 100 and the orange colour resource is used.
                if (alpha == 100) {
                    q0.l.c.h.c(window, "window");
                    color = n0.i.f.a.b(activity.getApplicationContext(), R.color.orange);
                } else {
                    q0.l.c.h.c(window, "window");
                    color = Color.parseColor("#" + alpha + "F58026");
                }
                window.setStatusBarColor(color);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupActions() {
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        q0.l.c.h.d(inflater, "inflater");
        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(R.layout.layout_recyclerview, container, false);
    }

    @Override
    public void W() {
        super.W();
        // Clearing drops views from the old J, so later lookups search again.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
