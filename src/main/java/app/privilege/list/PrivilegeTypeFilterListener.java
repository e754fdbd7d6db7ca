/*
 * Handles the list adapter's filter and item callbacks. Each of the four filter methods copies one
 * entry of fragment.privilegeTypes into searchRequest, as the parsed id and the English name. When
 * connected, it then restarts the search with that id, reloads the paged details through
 * refreshDetails, and logs a category click. Offline it only shows the no-internet widget.
 * onItemClick opens the detail screen for the tapped privilege and logs it with the type held in
 * searchRequest, so the log reflects whichever filter ran last.
 */
package app.privilege.list;

import android.content.Context;
import android.net.ConnectivityManager;

import app.ViewIds;
import app.privilege.list.PagedPrivilegeAdapter;
import app.session.AppContext;
import app.promotion.privilege.PromotionViewModel;
import app.model.request.privilege.PrivilegeListRequestModel;
import app.core.AnalyticsHelper;
import com.valteno.thaismile.customview.NoInternetWidget;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import app.util.LiveDataFactory;

/**
 * Holds the fragment only to reach its shared request, type list, view models and views.
 */
public final class PrivilegeTypeFilterListener implements PagedPrivilegeAdapter.PrivilegeListener {
    @Override
    public void onFilterOne() {
        PrivilegeListRequestModel requestModel = this.fragment.searchRequest;
        // checkNotNull throws NullPointerException if the fragment's request or type list has been
        // set to null.
        Intrinsics.checkNotNull(requestModel);

        List<PrivilegeTypeModel> types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);

        // Integer.parseInt throws NumberFormatException for an id that is not a plain integer,
        // before the name is copied.
        requestModel.privilegeType = Integer.parseInt(types.get(1).getId());
        requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);

        types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);

        // The request changes before the connectivity check, so even offline it keeps the new type
        // for the next refresh.
        requestModel.privilegeTypeName = types.get(1).getName_en();
        Context context = AppContext.getContext();
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        // Same connectivity rule as setupSearch: no manager or no active network means offline.
        boolean isConnected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false;
        PrivilegeListFragment listFragment = this.fragment;
        if (isConnected) {
            PromotionViewModel searchViewModel = listFragment.getSearchViewModel();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);

            // Empty text plus the type id, the same form as the initial search in setupSearch.
            searchViewModel.search("", Integer.parseInt(types.get(1).getId()));
            // Runs after the request holds the new type, so the reloaded list is filtered by it.
            PrivilegeListFragment.refreshDetails(this.fragment);

            AnalyticsHelper.Events events = AnalyticsHelper.events;
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);

            String typeId = types.get(1).getId();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);

            String typeName = types.get(1).getName_en();
            Intrinsics.checkNotNull(typeName);

            // The click is logged only on the connected path.
            events.logCategoryClick(typeId, typeName);
        } else {
            // No search or reload offline, so the visible list still shows the previous type.
            NoInternetWidget noInternetWidget = (NoInternetWidget) listFragment.findCachedViewById(ViewIds.noInternet);
            noInternetWidget.show();
        }

    }

    @Override
    public void onFilterTwo() {
        PrivilegeListRequestModel requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        List<PrivilegeTypeModel> types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);
        // Same copy of the id and name into searchRequest as onFilterOne, for a different index.
        requestModel.privilegeType = Integer.parseInt(types.get(3).getId());
        requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);
        requestModel.privilegeTypeName = types.get(3).getName_en();
        Context context = AppContext.getContext();
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        boolean isConnected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false;
        PrivilegeListFragment listFragment = this.fragment;
        if (isConnected) {
            PromotionViewModel searchViewModel = listFragment.getSearchViewModel();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            // Search and reload with the newly selected id, as in onFilterOne.
            searchViewModel.search("", Integer.parseInt(types.get(3).getId()));
            PrivilegeListFragment.refreshDetails(this.fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            String typeId = types.get(3).getId();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            String typeName = types.get(3).getName_en();
            Intrinsics.checkNotNull(typeName);
            events.logCategoryClick(typeId, typeName);
        } else {
            NoInternetWidget noInternetWidget = (NoInternetWidget)listFragment.findCachedViewById(ViewIds.noInternet);
            noInternetWidget.show();
        }

    }

    @Override
    public void onFilterThree() {
        PrivilegeListRequestModel requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        List<PrivilegeTypeModel> types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);
        // Index 2 is read for the type id, the name and the log alike, so all three stay
        // consistent.
        requestModel.privilegeType = Integer.parseInt(types.get(2).getId());
        requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);
        requestModel.privilegeTypeName = types.get(2).getName_en();
        Context context = AppContext.getContext();
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        boolean isConnected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false;
        PrivilegeListFragment listFragment = this.fragment;
        if (isConnected) {
            PromotionViewModel searchViewModel = listFragment.getSearchViewModel();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            searchViewModel.search("", Integer.parseInt(types.get(2).getId()));
            PrivilegeListFragment.refreshDetails(this.fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            String typeId = types.get(2).getId();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            String typeName = types.get(2).getName_en();
            Intrinsics.checkNotNull(typeName);
            events.logCategoryClick(typeId, typeName);
        } else {
            NoInternetWidget noInternetWidget = (NoInternetWidget)listFragment.findCachedViewById(ViewIds.noInternet);
            noInternetWidget.show();
        }

    }

    @Override
    public void onFilterReset() {
        PrivilegeListRequestModel requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        List<PrivilegeTypeModel> types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);
        requestModel.privilegeType = Integer.parseInt(types.get(0).getId());
        requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        types = this.fragment.privilegeTypes;
        Intrinsics.checkNotNull(types);
        requestModel.privilegeTypeName = types.get(0).getName_en();
        Context context = AppContext.getContext();
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        boolean isConnected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false;
        // Unlike the other filters, this method reaches the fragment directly without a local
        // alias; the behaviour is the same.
        if (isConnected) {
            PromotionViewModel searchViewModel = this.fragment.getSearchViewModel();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            searchViewModel.search("", Integer.parseInt(types.get(0).getId()));
            PrivilegeListFragment.refreshDetails(this.fragment);
            AnalyticsHelper.Events events = AnalyticsHelper.events;
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            String typeId = types.get(0).getId();
            types = this.fragment.privilegeTypes;
            Intrinsics.checkNotNull(types);
            String typeName = types.get(0).getName_en();
            Intrinsics.checkNotNull(typeName);
            events.logCategoryClick(typeId, typeName);
        } else {
            NoInternetWidget noInternetWidget = (NoInternetWidget) this.fragment.findCachedViewById(ViewIds.noInternet);
            noInternetWidget.show();
        }
    }

    @Override
    public void onItemClick(PrivilegeDetailModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");

        PrivilegeDetailActivity.Companion companion = PrivilegeDetailActivity.companion;
        Context context = this.fragment.getContext();
        // Throws if the fragment is detached and has no context.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        String id = item.getId();
        Intrinsics.checkNotNull(id);
        PrivilegeDetailActivity.Companion.start(companion, context, id, false, 0, 12);

        AnalyticsHelper.Events events = AnalyticsHelper.events;
        String itemId = item.getId();
        PrivilegeListRequestModel requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        // The stored type is turned into text, for example 2 becomes "2".
        String typeId = String.valueOf(requestModel.privilegeType);
        requestModel = this.fragment.searchRequest;
        Intrinsics.checkNotNull(requestModel);
        String typeName = requestModel.privilegeTypeName;
        // The name must already be set in the request by a filter callback, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(typeName);
        events.logPrivilegeClick(itemId, typeId, typeName);

    }


    /**
     * Set once at construction. Every callback reads the fragment's current fields rather than
     * copies.
     */
    public final PrivilegeListFragment fragment;

    public PrivilegeTypeFilterListener(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }
}
