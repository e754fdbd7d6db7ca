package app.home;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.repository.model.AvailableStation;

import n0.o.r;

import app.ViewIds;
import app.core.AppUtils;

/**
 * Fills the origin code, full name and dot icon from each station value received.
 */
public final class OriginStationObserver<T> implements r {

    @Override
    public void a(Object o) {
        AvailableStation availableStation = (AvailableStation) o;
        // A null station leaves the views untouched. It asks AppUtils to choose a default into the
        // view model's stations holder instead.
        if (availableStation != null) {
            AppCompatTextView originTv = (AppCompatTextView) activity.findCachedView(ViewIds.origin_tv);
            q0.l.c.h.c(originTv, "origin_tv");
            originTv.setText(availableStation.getAirportCode());
            AppCompatTextView originFullNameTv = (AppCompatTextView) activity.findCachedView(ViewIds.origin_full_name_tv);
            q0.l.c.h.c(originFullNameTv, "origin_full_name_tv");
            originFullNameTv.setText(availableStation.getAirportName());
            AppCompatImageView iconTreeDot = (AppCompatImageView) activity.findCachedView(ViewIds.icon_tree_dot_origin);
            q0.l.c.h.c(iconTreeDot, "icon_tree_dot_origin");
            s.h.b.b.d0.d.L(iconTreeDot);
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            AppUtils.selectDefaultStation(activity.getViewModel().getStations());
        }
    }

    public OriginStationObserver(HomeFragment activity) {
        super();
        this.activity = activity;
    }

    public final HomeFragment activity;
}
