/*
 * Hosts the flown-trips list. It inflates a RecyclerView layout, hides the toolbar and API panel,
 * sets the empty-state title, and wires both a retry button and a FlownListObserver to a
 * FlightListViewModel. The view model is taken from the host activity's ViewModelProviders, so it
 * is shared with anything else that asks that activity for it. Two BookingLoginCallback instances
 * built in the constructor let the observer show or hide the activity's loading indicator. View
 * lookups are cached and the cache is cleared when the view is destroyed.
 */
package app.trips.flown;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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



import app.ViewIds;
import app.base.BaseFragment;
import app.managebooking.FlightListViewModel;
import app.util.ViewUtils;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

public final class FlownTripsFragment extends BaseFragment {
    /**
     * Lazy, so the activity is looked up on first use rather than at construction. If the fragment
     * has no activity at first use, the lazy stores null and keeps returning it.
     */
    public final Lazy viewModel;
    public final Function0<Unit> onLoginCancelAction;
    public final Function0<Unit> onBookingLoginAction;
    /**
     * Maps a view id to the View found for it, or to null. It is created on the first lookup and
     * emptied by onViewReady and onDestroyView.
     */
    public HashMap viewCache;

    public FlownTripsFragment() {
        final class ViewModelInitializer extends Lambda<FlightListViewModel> implements Function0<FlightListViewModel> {
            @Override
            public FlightListViewModel invoke() {
                FragmentActivity activity = FlownTripsFragment.this.getActivity();
                if (activity != null) {
                    return (FlightListViewModel) ViewModelProviders.of(activity).get(FlightListViewModel.class);
                } else {
                    return null;
                }
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        // These are built once per fragment and held as final fields, so every observer call
        // reuses the same two callbacks: kind 1 shows loading and kind 0 hides it.
        this.onBookingLoginAction = new BookingLoginCallback(1, this);
        this.onLoginCancelAction = new BookingLoginCallback(0, this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // toolbar and api_layout go through ViewUtils.gone only here. FlownListObserver never touches
        // api_layout again.
        Toolbar toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewUtils.gone(toolbar);
        LinearLayoutCompat apiLayout = (LinearLayoutCompat)this.findCachedViewById(ViewIds.api_layout);
        Intrinsics.checkNotNullExpressionValue(apiLayout, "api_layout");
        ViewUtils.gone(apiLayout);
        AppCompatTextView noDataText = (AppCompatTextView)this.findCachedViewById(ViewIds.no_data_text);
        Intrinsics.checkNotNullExpressionValue(noDataText, "no_data_text");
        ViewUtils.invisible(noDataText);
        TextView noDataTitle = (AppCompatTextView)this.findCachedViewById(ViewIds.no_data_title);
        Intrinsics.checkNotNullExpressionValue(noDataTitle, "no_data_title");
        noDataTitle.setText(this.getResources().getString(R.string.mytrip_flown_blank));
        ((AppCompatButton)this.findCachedViewById(ViewIds.try_again_btn)).setOnClickListener(new RetryClickListener(this));
        // Reading viewModel here creates it from the activity on first use. If the model or its
        // flown LiveData is null, nothing is observed and the list is never filled.
        FlightListViewModel model = (FlightListViewModel)this.viewModel.getValue();
        if (model != null) {
            MutableLiveData liveData = (MutableLiveData)model.flownLiveData.getValue();
            if (liveData != null) {
                // Because the observer is tied to the view lifecycle, it is removed when the view
                // is destroyed and a fresh one is added on the next onViewCreated. LiveData then
                // delivers its current value to the new observer.
                liveData.observe(getViewLifecycleOwner(), new FlownListObserver(this));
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
     * Caches lookups by id. Returns null without caching while there is no view. A lookup that finds
     * nothing stores null, so that id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View result = cached;
        if (cached == null) {
            cached = getView();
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
    public void onSupportVisible() {
        super.onSupportInvisible();
        Activity activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        int alpha;
        // 2 & 2 is 2, so alpha is always 100 and the status bar takes R.color.orange.
        if ((2 & 2) != 0) {
            alpha = 100;
        } else {
            alpha = 0;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        // setStatusBarColor needs API 21, so older devices keep their existing status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            // Paint the status bar background instead of leaving it translucent
            Window window = activity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            try {
                int color;
                if (alpha == 100) {
                    Intrinsics.checkNotNullExpressionValue(window, "window");
                    color = ContextCompat.getColor(activity.getApplicationContext(), R.color.orange);
                } else {
                    Intrinsics.checkNotNullExpressionValue(window, "window");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_recyclerview, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing after the view is destroyed stops a recreated view from being served views of
        // the old hierarchy from the cache.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
