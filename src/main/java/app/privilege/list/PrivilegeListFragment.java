/*
 * Drives a screen that lists privileges filtered by type and by a searched province or business
 * name, and shows suggestions as the user types. setupSearch checks connectivity, then wires
 * view-model observers, a debounced text watcher, and touch, clear and refresh listeners onto
 * views found through findCachedViewById. Offline it shows the no-internet widget, whose try-again
 * action runs setupSearch again. The shared searchRequest is changed in place by the listener
 * classes in this package and then applied through refreshDetails. refreshDetails rebinds the list
 * view model and reattaches detailsObserver so the adapter receives the new paged list.
 * searchResultListener switches between the results and the not-found panel.
 */
package app.privilege.list;

import androidx.paging.PagedList;
import androidx.lifecycle.ViewModelProviders;


import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ViewIds;
import app.privilege.list.PagedPrivilegeAdapter;
import app.privilege.list.ProvinceAdapter;
import app.session.AppContext;
import app.promotion.privilege.PrivilegeViewModel;
import app.promotion.privilege.PromotionViewModel;
import app.model.request.privilege.PrivilegeListRequestModel;
import app.base.BaseFragment;
import app.main.mobile.util.text.DebounceTextWatcher;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.customview.NoInternetWidget;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.LazyKt;
import app.util.LiveDataFactory;

public final class PrivilegeListFragment extends BaseFragment {
    /**
     * Latest paged list delivered to detailsObserver, stored even when typeAdapter is still null
     * at delivery.
     */
    public PagedList<PrivilegeDetailModel> privilegeDetails;

    public PagedPrivilegeAdapter typeAdapter;
    /**
     * Not set here. SearchTextChangeHandler null-checks provinceAdapter, so it must be assigned
     * before focused text reaches that handler.
     */
    public ProvinceAdapter provinceAdapter;
    /**
     * Source list that SearchTextChangeHandler filters into suggestions.
     */
    public List<ProvinceModel> provinces;
    /**
     * Maps view ids to looked-up views. findCachedViewById creates it on first use, and it is
     * emptied when the view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Resolved on the first getListViewModel call through ListViewModelProvider and reused after
     * that.
     */
    public final Lazy listViewModel =
            LazyKt.lazy(new ListViewModelProvider());
    /**
     * Resolved on the first getSearchViewModel call through SearchViewModelProvider.
     */
    public final Lazy searchViewModel =
            LazyKt.lazy(new SearchViewModelProvider());

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery.
        return layoutInflater.inflate(com.valteno.thaismile.R.layout.fragment_privilege_list, viewGroup, false);
    }

    public final PrivilegeViewModel getListViewModel() {
        // The first call runs the lazy initializer, which asks ViewModelProviders for a view model
        // scoped to this fragment.
        return (PrivilegeViewModel) this.listViewModel.getValue();
    }

    public final PromotionViewModel getSearchViewModel() {
        return (PromotionViewModel) this.searchViewModel.getValue();
    }


    /**
     * Must run while the view exists, because every lookup goes through findCachedViewById, which
     * returns null without a view. onActivityCreated calls it, and so does the try-again action.
     */
    public final void setupSearch() {
        Context context = AppContext.getContext();
        // A service that is not a ConnectivityManager is treated as absent, so the check below
        // yields false.
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        // False when there is no manager or no active network; otherwise the answer comes from
        // LiveDataFactory.isConnected.
        boolean isConnected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false;

        NoInternetWidget noInternetWidget = (NoInternetWidget) this.findCachedViewById(ViewIds.noInternet);
        if (isConnected) {
            noInternetWidget.hide();
            LoadingContentWidgetInApp loadingContentWidget = (LoadingContentWidgetInApp) this.findCachedViewById(ViewIds.loading);
            loadingContentWidget.show();
            // Set before loading starts so the result callbacks can switch the loading, refresh
            // and not-found views.
            this.getListViewModel().listener = this.searchResultListener;
            this.getListViewModel().getTypes().observe(this, new PrivilegeTypeObserver<>(this));
            ((MutableLiveData) this.getListViewModel().searchState.getValue()).observe(this, StateObserver.INSTANCE);
            ((MutableLiveData) this.getSearchViewModel().result.getValue()).observe(this, new ProvinceObserver<>(this));
            // Initial search with empty text and 1 as the second argument, the same form the
            // filter listener uses with a parsed type id.
            this.getSearchViewModel().search("", 1);
            AppCompatEditText searchEditText = (AppCompatEditText) this.findCachedViewById(ViewIds.search_edit_text);
            Intrinsics.checkNotNullExpressionValue(searchEditText, "search_edit_text");
            SearchTextChangeHandler afterTextChanged = new SearchTextChangeHandler(this);
            // Created on the thread running setupSearch, so any work posted to it runs on that
            // thread's looper.
            Handler handler = new Handler();
            // Mutable holder that starts empty. It is given to the watcher along with the handler,
            // and the watcher decides when SearchTextChangeHandler runs.
            Ref.ObjectRef pendingRunnable = new Ref.ObjectRef<>();
            pendingRunnable.element = null;

            searchEditText.addTextChangedListener(
                    new DebounceTextWatcher(pendingRunnable, handler, afterTextChanged));
            RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.recycler_view_search);
            // Touching the suggestion list hides the keyboard.
            recyclerView.setOnTouchListener(new SearchFocusTouchListener(this));
            AppCompatImageView serchDel = (AppCompatImageView) this.findCachedViewById(ViewIds.search_del);
            // Clear button behaviour lives in SearchClearClickListener.
            serchDel.setOnClickListener(new SearchClearClickListener(this));
            SwipeRefreshLayout swiperefresh  = (SwipeRefreshLayout) this.findCachedViewById(ViewIds.swiperefresh);
            swiperefresh.setOnRefreshListener(new PrivilegeRefreshListener(this));
            this.getListViewModel().loadPrivilegeTypes();
        } else {
            // Offline, nothing else is wired; the try-again listener set below is the way back
            // into setupSearch.
            noInternetWidget.show();
        }

        // Registered on both paths, so a retry reruns the whole setup, including the connectivity
        // check. Each connected run adds another set of observers and listeners to the same views.
        final class TryAgainAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                PrivilegeListFragment.this.setupSearch();
                return Unit.INSTANCE;
            }

            public TryAgainAction() { super(0); }
        }
        TryAgainAction listener = new TryAgainAction();
        ((NoInternetWidget) PrivilegeListFragment.this.findCachedViewById(ViewIds.noInternet)).setTryAgainListener(listener);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view exists by this point, so the lookups in setupSearch find their views.
        this.setupSearch();
        this.hideKeyboard();
    }

    /**
     * Stores each emitted paged list and passes it to typeAdapter when one is set. A null emission
     * throws at checkNotNull. refreshDetails attaches and detaches this same instance, so it must
     * stay a single field.
     */
    public Observer<PagedList<PrivilegeDetailModel>> detailsObserver =
            (new Observer() {
                @Override
                public void onChanged(Object it) {
                    PagedList<PrivilegeDetailModel> detailModel = (PagedList<PrivilegeDetailModel>) it;
                    Intrinsics.checkNotNull(detailModel);

                    privilegeDetails = detailModel;

                    if (typeAdapter != null) {
                        typeAdapter.submitList(privilegeDetails);
                    }
                }
            });



    /**
     * Callbacks from the list view model. Both paths stop the swipe spinner and hide the loading
     * widget; they differ only in the not-found panel.
     */
    public PrivilegeViewModel.PrivilegeListener searchResultListener =
            (new PrivilegeViewModel.PrivilegeListener() {
                @Override
                public void onShow() {
                    LinearLayoutCompat search_grid_not_found = (LinearLayoutCompat) findCachedViewById(ViewIds.search_not_found);
                    Intrinsics.checkNotNullExpressionValue(search_grid_not_found, "search_not_found");
                    search_grid_not_found.setVisibility(View.GONE);
                    SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) findCachedViewById(ViewIds.swiperefresh);
                    Intrinsics.checkNotNullExpressionValue(swiperefresh, "swiperefresh");
                    swiperefresh.setRefreshing(false);

                    LoadingContentWidgetInApp loadingContentWidget = (LoadingContentWidgetInApp) findCachedViewById(ViewIds.loading);

                    loadingContentWidget.hide();
                }

                @Override
                public void onHide() {
                    AppCompatTextView search_not_found_warning = (AppCompatTextView) findCachedViewById(ViewIds.search_not_found_subtitle);
                    AppCompatEditText searchEditText = (AppCompatEditText) findCachedViewById(ViewIds.search_edit_text);
                    Intrinsics.checkNotNullExpressionValue(searchEditText, "search_edit_text");
                    CharSequence searchText = searchEditText.getText();
                    String subtitle;
                    // Example: typing Phuket gives the subtitle "Phuket" wrapped in quote marks.
                    // An empty or null field gives an empty subtitle.
                    if (searchText == null || searchText.length() == 0) {
                        subtitle = "";
                    } else {
                        AppCompatEditText currentEditText = (AppCompatEditText) findCachedViewById(ViewIds.search_edit_text);
                        Intrinsics.checkNotNullExpressionValue(currentEditText, "search_edit_text");
                        subtitle = "\"" + currentEditText.getText() + "\"";
                    }

                    search_not_found_warning.setText(subtitle);
                    LinearLayoutCompat search_grid_not_found = (LinearLayoutCompat) findCachedViewById(ViewIds.search_not_found);
                    search_grid_not_found.setVisibility(View.VISIBLE);
                    SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) findCachedViewById(ViewIds.swiperefresh);
                    swiperefresh.setRefreshing(false);
                    LoadingContentWidgetInApp loadingContentWidget = (LoadingContentWidgetInApp) findCachedViewById(ViewIds.loading);
                    loadingContentWidget.hide();
                }
            });


    /**
     * The one request object that the filter, province and text listeners change in place and
     * refreshDetails rebinds. Its constructor arguments are fixed values.
     */
    public PrivilegeListRequestModel searchRequest = new PrivilegeListRequestModel(1,
            null, null, null, 3, null, null, null, 224);

    /**
     * Default type entries with ids 1, 2, 4 and 3 in list order. PrivilegeTypeFilterListener picks
     * entries by index, so reordering changes which filter sends which id.
     */
    public List<PrivilegeTypeModel> privilegeTypes = CollectionsKt.arrayListOf(new PrivilegeTypeModel[]{
            new PrivilegeTypeModel("1", null, null),
            new PrivilegeTypeModel("2", null, null),
            new PrivilegeTypeModel("4", null, null),
            new PrivilegeTypeModel("3", null, null)});

    /**
     * Returns null, caching nothing, while there is no view. A null from findViewById is stored, but
     * because get returns null it is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        // Created lazily here, because clearViewCache and onDestroyView only empty an existing
        // map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public PrivilegeListFragment() {
        // Starts empty so the first text change has a list to filter before any province result
        // arrives.
        this.provinces = new ArrayList();
    }

    /**
     * Lazy initializer for listViewModel. Scoped to the fragment, the view model outlives view
     * recreation.
     */
    final class ListViewModelProvider extends Lambda<PrivilegeViewModel> implements Function0<PrivilegeViewModel> {
        @Override
        public PrivilegeViewModel invoke() {
            return (PrivilegeViewModel) ViewModelProviders.of(PrivilegeListFragment.this).get(PrivilegeViewModel.class);
        }

        public ListViewModelProvider() {
            super(0);
        }
    }

    /**
     * Lazy initializer for searchViewModel, scoped to this fragment in the same way.
     */
    final class SearchViewModelProvider extends Lambda<PromotionViewModel> implements Function0<PromotionViewModel> {
        @Override
        public PromotionViewModel invoke() {
            return (PromotionViewModel) ViewModelProviders.of(PrivilegeListFragment.this).get(PromotionViewModel.class);
        }

        public SearchViewModelProvider() {
            super(0);
        }
    }

    @Override
    public void clearViewCache() {
        // Empties the map rather than dropping it; later lookups refill it from the current view.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void setupActions() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is gone, so lookups search the next view instead of returning
        // views from the destroyed one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public boolean onBackPressed() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view_search);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_search");
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    // Detaches the details observer, re-binds the current request and observes the new details.
    public static final void refreshDetails(PrivilegeListFragment fragment) {
        // The old LiveData is read before bindModel. If binding swaps in a new one, the observer
        // is still removed from the one it was on.
        LiveData<PagedList<PrivilegeDetailModel>> details = fragment.getListViewModel().pagedDetails;
        if (details != null) {
            details.removeObserver(fragment.detailsObserver);
        }

        PrivilegeViewModel viewModel = fragment.getListViewModel();
        PrivilegeListRequestModel request = fragment.searchRequest;
        Intrinsics.checkNotNull(request);
        viewModel.bindModel(request);
        // Read again after binding so the observer attaches to whatever pagedDetails now holds.
        details = fragment.getListViewModel().pagedDetails;
        if (details != null) {
            // Observed with the fragment as lifecycle owner, so updates arrive only while it is
            // started.
            details.observe(fragment, fragment.detailsObserver);
        }

    }
}
