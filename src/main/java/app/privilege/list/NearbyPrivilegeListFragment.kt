/*
 * Shows privileges near the user. It gets a location through LocationTracker, binds searchRequest
 * to PrivilegeViewModel and passes each PagedList that model emits to the adapter in pagingOwner.
 * Control starts in onResume or updateSearchResults, which ask for location permission while no
 * latitude is set; once searchRequest has one, updateSearchResults rebinds the model and observes
 * its paged details. The model's listener then toggles the not-found view and stops the refresh
 * and loading indicators. A location-settings dialog reports back through onActivityResult with
 * request code 1234, and location updates are removed on start and when the view is destroyed.
 */
package app.privilege.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.model.request.privilege.PrivilegeListRequestModel
import app.privilege.list.PagedPrivilegeAdapter
import app.promotion.privilege.PrivilegeViewModel
import app.promotion.privilege.PromotionViewModel
import app.session.AppContext
import com.valteno.thaismile.R
import com.valteno.thaismile.common.base.BaseActivity
import app.base.BaseFragment
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel
import kotlinx.android.synthetic.main.fragment_privilege_list.*
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import unnamed.LoadingToggleAction
import unnamed.PrivilegeListCallback

class NearbyPrivilegeListFragment : BaseFragment() {

    /**
     * onResume asks for permission only while this is still null.
     */
    @JvmField var lastLocation: Location? = null
    @JvmField var pagedList : PagedList<PrivilegeDetailModel>? = null
    @JvmField var isPaused = false
    /**
     * Set before the first permission request in onResume, so that request runs at most once while
     * lastLocation stays null.
     */
    internal var hasLoaded = false

    /**
     * Receives every emitted PagedList; while null, pages are kept in pagedList but not shown.
     */
    @JvmField var pagingOwner: PagedPrivilegeAdapter? = null

    /**
     * Filled by ProvinceListObserver with two built-in entries ahead of the provinces from the
     * view model.
     */
    @JvmField var provinces = mutableListOf<ProvinceModel>()
    @JvmField var privilegeTypes = listOf(
        PrivilegeTypeModel("1"),
        PrivilegeTypeModel("2"),
        PrivilegeTypeModel("4"),
        PrivilegeTypeModel("3")
    )

    /**
     * Its destinationLat decides in updateSearchResults whether to search or to ask for location
     * first.
     */
    @JvmField val searchRequest = PrivilegeListRequestModel(1, null, null, null, 3)
    /**
     * Both view models are created lazily and scoped to this fragment, so they live as long as it
     * does across configuration changes.
     */
    private val searchViewModel: PrivilegeViewModel by lazy { ViewModelProvider(this).get(PrivilegeViewModel::class.java) }
    private val privilegeViewModel: PromotionViewModel by lazy { ViewModelProvider(this).get(PromotionViewModel::class.java) }

    private val pagedListObserver = object: Observer<PagedList<PrivilegeDetailModel>> {
        override fun onChanged(t: PagedList<PrivilegeDetailModel>) {
            // Keeps the latest list in pagedList before handing it to the adapter and ending the
            // loading state.
            pagedList = t
            pagingOwner?.submitList(pagedList)
            loading.hide()
        }
    }

    class ProvinceListObserver(private val owner: NearbyPrivilegeListFragment) : Observer<List<ProvinceModel>> {
        override fun onChanged(t: List<ProvinceModel>?) = owner.run{
            // A null or empty result leaves the previous list as it was; otherwise the list is
            // rebuilt, e.g. 3 provinces from the model give 5 entries: near-by first, then all,
            // then the 3.
            if(!t.isNullOrEmpty()){
                provinces.clear()
                provinces.add(ProvinceModel(ProvinceModel.PROVINCE_NEAR_BY, requireContext().getString(R.string.province_near_by)))
                provinces.add(ProvinceModel(ProvinceModel.PROVINCE_ALL, requireContext().getString(R.string.province_all)))
                provinces.addAll(t)
            }
        }
    }

    class PrivilegeTypeListObserver(private val owner: NearbyPrivilegeListFragment) : Observer<List<PrivilegeTypeModel>> {
        override fun onChanged(t: List<PrivilegeTypeModel>) {
        }
    }

    object ConnectionStateObserver : Observer<Int?> {
        override fun onChanged(t: Int?) {
        }
    }

    /**
     * Both callbacks stop the swipe-refresh spinner and the loading view, so either outcome ends a
     * refresh; only onHide shows the not-found view.
     */
    private val searchListener = object : app.promotion.privilege.PrivilegeViewModel.PrivilegeListener{
        override fun onShow() {
            search_not_found.visibility=View.GONE
            swiperefresh.isRefreshing=false
            loading.hide()
        }
        override fun onHide() {
            updateNotFoundView()
            swiperefresh.isRefreshing=false
            loading.hide()
        }
    }

    @get:JvmName("getListPresenter")
    internal val listPresenter by lazy {
        val activity = activity as BaseActivity
        val callback = PrivilegeListCallback(this)
        LocationTracker(activity, LoadingToggleAction(0, callback), LoadingToggleAction(1, callback), LoadingToggleAction(2, callback), LoadingToggleAction(3, callback), LocationUpdateCallback(LocationRequestHandler(this)))
    }

    internal fun updateSearchResults() {
        loading.show()
        val location = searchRequest.destinationLat
        // Without a latitude, a permission request takes the place of the search, and only while
        // the fragment is visible.
        if(location.isNullOrEmpty()){
            if (isVisible) {
                listPresenter.requestPermission()
            }
        } else {
            // Detaching from the current pagedDetails before bindModel keeps the observer off an
            // earlier LiveData if bindModel replaces it; it is then reattached with this fragment
            // as lifecycle owner.
            searchViewModel.pagedDetails?.removeObserver(pagedListObserver)
            searchViewModel.bindModel(searchRequest)
            searchViewModel.pagedDetails?.observe(this@NearbyPrivilegeListFragment, pagedListObserver)
        }
    }

    private fun updateNotFoundView(){
        // Any exception thrown here is swallowed and leaves the not-found view as it was.
        try{
            val text = search_edit_text
            // The typed query is shown in quotes, e.g. spa becomes "spa"; an empty field gives a
            // blank subtitle.
            if(text.text.isNullOrEmpty()){
                search_not_found_subtitle.text=""
            } else {
                search_not_found_subtitle.text="\""+text.text+"\""
            }
            search_not_found.visibility=View.VISIBLE
        } catch (e: Exception) {
        }
    }

    fun checkNetwork() {
        val connectivityManager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A connecting network counts as connected; a missing ConnectivityManager or no active
        // network means offline.
        val isConnected = connectivityManager != null && connectivityManager.activeNetworkInfo != null &&
                connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
        // The touch, delete and refresh listeners are installed only when online, and each call
        // made while online installs them again.
        if(isConnected) {
            noInternet.hide()
            searchViewModel.listener=searchListener
            recycler_view_search.setOnTouchListener(HideKeyboardTouchListener(this@NearbyPrivilegeListFragment))
            search_del.setOnClickListener(SearchResetClickListener(this@NearbyPrivilegeListFragment))
            swiperefresh.setOnRefreshListener(PromotionRefreshListener(this@NearbyPrivilegeListFragment))
        } else {
            noInternet.show()
        }
        // Set on both paths, so Try again reruns this check and installs the listeners once the
        // network is back.
        noInternet.setTryAgainListener {
            checkNetwork()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideKeyboard()
        search_edit_text.visibility=View.GONE

        // The observers below use this fragment as lifecycle owner, so they are removed when it is
        // destroyed.
        searchViewModel.loadPrivilegeTypes()
        searchViewModel.types.observe(this@NearbyPrivilegeListFragment, app.privilege.list.PrivilegeTypeListObserver<Any>(this))
        (searchViewModel.searchCountLive.value as MutableLiveData<Int?>).observe(this@NearbyPrivilegeListFragment, ConnectionStateObserver)
        (privilegeViewModel.resultLive.value as MutableLiveData<List<ProvinceModel>>).observe(this@NearbyPrivilegeListFragment, ProvinceListObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        // 1234 is the request code LocationResolveListener passes when it shows the
        // location-settings dialog; OK resumes updates, and any other result calls onRequestEnd
        // instead.
        if(requestCode==1234){
            listPresenter.let {
                if (resultCode == Activity.RESULT_OK) {
                    it.requestLocationUpdates()
                } else {
                    it.onRequestEnd?.invoke()
                }
            }
        }
    }

    /**
     * Reading listPresenter here creates the tracker if it was never used.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Location updates end with the view.
        (listPresenter.locationClientLazy.value as FusedLocationProviderClient).removeLocationUpdates(listPresenter.locationCallback)
    }

    /**
     * Runs before onResume, so updates still registered with the tracker's callback are removed
     * before onResume may start a new request.
     */
    override fun onStart() {
        super.onStart()
        listPresenter.let {
            // Stop the location updates; the returned task is not observed.
            (it.locationClientLazy.value as FusedLocationProviderClient).removeLocationUpdates(it.locationCallback)
        }
    }

    override fun setupActions() {
    }

    override fun onViewReady() {

    }

    override fun onBackPressed(): Boolean {
        // Returns true, consuming Back, only when the search results list is visible, and hides
        // that list; otherwise false leaves Back to the caller.
        return if(recycler_view_search.visibility == View.VISIBLE){
            recycler_view_search.visibility=View.GONE
            true
        } else false
    }

    override fun onPause() {
        super.onPause()
        isPaused=false
    }

    override fun onResume(){
        super.onResume()
        // Needs no location yet, a connected or connecting network, isPaused false and no earlier
        // request; hasLoaded is set first so later resumes skip this.
        if(lastLocation==null){
            val connectivityManager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val isConnected = connectivityManager != null && connectivityManager.activeNetworkInfo != null &&
                    connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
            if(isConnected && !isPaused && !hasLoaded){
                hasLoaded=true
                listPresenter.requestPermission()
            }
        }
    }

    /**
     * Each time the fragment becomes visible, the search bar is hidden and the network check
     * reruns, reinstalling the listeners when online.
     */
    override fun onVisible() {
        super.onVisible()
        search_layout.visibility=View.GONE
        checkNetwork()

        hideKeyboard()
    }

    /**
     * Inflated without attaching, since the fragment manager adds the returned view to its
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_privilege_list, container, false)

    /**
     * Static wrappers let Java callers reach updateSearchResults and the private
     * updateNotFoundView.
     */
    companion object {
        @JvmStatic
        fun updateSearchResults(fragment: NearbyPrivilegeListFragment) = fragment.updateSearchResults()

        @JvmStatic
        fun updateNotFoundView(fragment: NearbyPrivilegeListFragment) = fragment.updateNotFoundView()
    }
}
