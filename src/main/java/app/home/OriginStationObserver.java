/*
 * Shows the selected origin station on the home screen. A non-null station fills the airport code
 * and full name and hides the icon_tree_dot_origin view. A null station leaves the views untouched
 * and instead hands the fragment's stations holder to AppUtils.selectDefaultStation.
 */
package app.home;


import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.repository.model.AvailableStation;


import app.ViewIds;
import app.core.AppUtils;
import app.util.ViewUtils;

public final class OriginStationObserver<T> implements Observer {

    @Override
    public void onChanged(Object value) {
        AvailableStation availableStation = (AvailableStation) value;
        if (availableStation != null) {
            AppCompatTextView originTv = (AppCompatTextView) activity.findCachedViewById(ViewIds.origin_tv);
            Intrinsics.checkNotNullExpressionValue(originTv, "origin_tv");
            originTv.setText(availableStation.getAirportCode());
            AppCompatTextView originFullNameTv = (AppCompatTextView) activity.findCachedViewById(ViewIds.origin_full_name_tv);
            Intrinsics.checkNotNullExpressionValue(originFullNameTv, "origin_full_name_tv");
            originFullNameTv.setText(availableStation.getAirportName());
            AppCompatImageView iconTreeDot = (AppCompatImageView) activity.findCachedViewById(ViewIds.icon_tree_dot_origin);
            Intrinsics.checkNotNullExpressionValue(iconTreeDot, "icon_tree_dot_origin");
            ViewUtils.gone(iconTreeDot);
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            // The holder passed is the view model's stations holder. Its initial value comes from
            // StationsLiveDataProvider and is null whenever AppUtils.selectedStation is null at
            // that point.
            AppUtils.selectDefaultStation(activity.getViewModel().getStations());
        }
    }

    public OriginStationObserver(HomeFragment activity) {
        super();
        this.activity = activity;
    }

    public final HomeFragment activity;
}
