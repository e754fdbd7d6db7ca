/*
 * Handles callbacks from the nearby list's paged adapter. An item tap opens the privilege detail
 * screen and logs the click together with the current type filter. Each of the four filter
 * callbacks takes one entry of the fragment's privilegeTypes list and writes its id and English
 * name into the search request. If a network is active, it then reruns the search and logs the
 * category; otherwise it shows the no-internet widget. The filters need searchRequest to be set
 * and privilegeTypes to hold at least four entries.
 */
package app.privilege.list;

import android.content.Context;
import android.net.ConnectivityManager;

import app.ViewIds;
import app.core.AnalyticsHelper;
import app.model.request.privilege.PrivilegeListRequestModel;
import app.privilege.list.PagedPrivilegeAdapter;
import app.session.AppContext;
import app.util.LiveDataFactory;
import com.valteno.thaismile.customview.NoInternetWidget;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeTypeAdapterCallback implements PagedPrivilegeAdapter.PrivilegeListener {
    /**
     * The host fragment; every callback reads and changes its searchRequest, privilegeTypes and
     * cached views.
     */
    public final NearbyPrivilegeListFragment fragment;

    public PrivilegeTypeAdapterCallback(NearbyPrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the detail screen for the tapped item, then logs analytics with the type filter
     * currently in the request; position is not used.
     */
    @Override
    public void onItemClick(PrivilegeDetailModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        PrivilegeDetailActivity.Companion companion = PrivilegeDetailActivity.companion;
        Context context = fragment.getContext();
        // getContext() returns null once the fragment is detached, so a tap that arrives after
        // detaching throws here.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        // Only the item's id is handed to the detail screen, and that id must be non-null.
        String id = item.getId();
        Intrinsics.checkNotNull(id);
        PrivilegeDetailActivity.Companion.start(companion, context, id, false, 0, 12);
        AnalyticsHelper.Events events = AnalyticsHelper.events;
        String id2 = item.getId();
        PrivilegeListRequestModel request = fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        // The numeric type id is logged as text, so 3 becomes "3".
        String privilegeType = String.valueOf(request.privilegeType);
        PrivilegeListRequestModel request2 = fragment.searchRequest;
        Intrinsics.checkNotNull(request2);
        String privilegeTypeName = request2.privilegeTypeName;
        // A null type name throws here, after the detail screen has already been started, so the
        // screen opens but the click is not logged.
        Intrinsics.checkNotNull(privilegeTypeName);
        events.logPrivilegeClick(id2, privilegeType, privilegeTypeName);
    }

    /**
     * Selects privilegeTypes[1]. The request is changed before the connectivity check, so the
     * choice stays in the request even when offline; only the search and the logging are skipped.
     */
    @Override
    public void onFilterOne() {
        PrivilegeListRequestModel request = fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        List<PrivilegeTypeModel> privilegeTypes = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes);
        // Integer.parseInt throws NumberFormatException unless the id is base-10 digits, so "4"
        // gives 4 but "a4" throws.
        request.privilegeType = Integer.parseInt(privilegeTypes.get(1).getId());
        PrivilegeListRequestModel request0 = fragment.searchRequest;
        Intrinsics.checkNotNull(request0);
        List<PrivilegeTypeModel> privilegeTypes2 = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes2);
        request0.privilegeTypeName = privilegeTypes2.get(1).getName_en();
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // The device counts as offline when there is no ConnectivityManager or no active network;
        // otherwise LiveDataFactory.isConnected decides.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false) {
            // The search starts before the analytics values are checked, so a null English name
            // throws only after results were requested.
            NearbyPrivilegeListFragment.updateSearchResults(fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            List<PrivilegeTypeModel> privilegeTypes3 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes3);
            String id2 = privilegeTypes3.get(1).getId();
            List<PrivilegeTypeModel> privilegeTypes4 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes4);
            String en2 = privilegeTypes4.get(1).getName_en();
            Intrinsics.checkNotNull(en2);
            events.logCategoryClick(id2, en2);
        } else {
            ((NoInternetWidget) fragment.findCachedViewById(ViewIds.noInternet)).show();
        }
    }

    /**
     * Same flow as onFilterOne but using privilegeTypes[3], so this callback maps to the fourth
     * type entry. A list with fewer than four entries throws IndexOutOfBoundsException.
     */
    @Override
    public void onFilterTwo() {
        PrivilegeListRequestModel request = fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        List<PrivilegeTypeModel> privilegeTypes = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes);
        request.privilegeType = Integer.parseInt(privilegeTypes.get(3).getId());
        PrivilegeListRequestModel request0 = fragment.searchRequest;
        Intrinsics.checkNotNull(request0);
        List<PrivilegeTypeModel> privilegeTypes2 = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes2);
        request0.privilegeTypeName = privilegeTypes2.get(3).getName_en();
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false) {
            NearbyPrivilegeListFragment.updateSearchResults(fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            List<PrivilegeTypeModel> privilegeTypes3 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes3);
            String id2 = privilegeTypes3.get(3).getId();
            List<PrivilegeTypeModel> privilegeTypes4 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes4);
            String en2 = privilegeTypes4.get(3).getName_en();
            Intrinsics.checkNotNull(en2);
            events.logCategoryClick(id2, en2);
        } else {
            ((NoInternetWidget) fragment.findCachedViewById(ViewIds.noInternet)).show();
        }
    }

    /**
     * Same flow using privilegeTypes[2]; a list with fewer than three entries throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onFilterThree() {
        PrivilegeListRequestModel request = fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        List<PrivilegeTypeModel> privilegeTypes = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes);
        request.privilegeType = Integer.parseInt(privilegeTypes.get(2).getId());
        PrivilegeListRequestModel request0 = fragment.searchRequest;
        Intrinsics.checkNotNull(request0);
        List<PrivilegeTypeModel> privilegeTypes2 = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes2);
        request0.privilegeTypeName = privilegeTypes2.get(2).getName_en();
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false) {
            NearbyPrivilegeListFragment.updateSearchResults(fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            List<PrivilegeTypeModel> privilegeTypes3 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes3);
            String id2 = privilegeTypes3.get(2).getId();
            List<PrivilegeTypeModel> privilegeTypes4 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes4);
            String en2 = privilegeTypes4.get(2).getName_en();
            Intrinsics.checkNotNull(en2);
            events.logCategoryClick(id2, en2);
        } else {
            ((NoInternetWidget) fragment.findCachedViewById(ViewIds.noInternet)).show();
        }
    }

    /**
     * Same flow using privilegeTypes[0]. This is the first type, whose English name the type-list
     * observer also copies into the request when the list arrives.
     */
    @Override
    public void onFilterReset() {
        PrivilegeListRequestModel request = fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        List<PrivilegeTypeModel> privilegeTypes = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes);
        request.privilegeType = Integer.parseInt(privilegeTypes.get(0).getId());
        PrivilegeListRequestModel request0 = fragment.searchRequest;
        Intrinsics.checkNotNull(request0);
        List<PrivilegeTypeModel> privilegeTypes2 = fragment.privilegeTypes;
        Intrinsics.checkNotNull(privilegeTypes2);
        request0.privilegeTypeName = privilegeTypes2.get(0).getName_en();
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false) {
            NearbyPrivilegeListFragment.updateSearchResults(fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            List<PrivilegeTypeModel> privilegeTypes3 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes3);
            String id2 = privilegeTypes3.get(0).getId();
            List<PrivilegeTypeModel> privilegeTypes4 = fragment.privilegeTypes;
            Intrinsics.checkNotNull(privilegeTypes4);
            String en2 = privilegeTypes4.get(0).getName_en();
            Intrinsics.checkNotNull(en2);
            events.logCategoryClick(id2, en2);
        } else {
            ((NoInternetWidget) fragment.findCachedViewById(ViewIds.noInternet)).show();
        }
    }
}
