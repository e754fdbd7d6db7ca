/*
 * Shows NotificationViewModel's paged notification list in a RecyclerView, switching among the
 * list, a no-data layout and a no-network layout. setupActions sets localized titles and loads
 * right away when online. onStart rechecks connectivity and reloads only when a stored timestamp
 * is more than 30 seconds old. Pull-to-refresh, the retry button and the adapter's retry hook use
 * listener objects built with this fragment. The companion exposes showRecyclerView and a
 * network-aware refresh to other classes. The paged-list observer registered in onViewCreated uses
 * notiAdapter, which onActivityCreated assigns before LiveData delivers values at start.
 */
package app.notification

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.core.LocaleUtil
import app.core.Prefs
import app.util.gone
import app.util.visible
import app.notification.list.NotiAdapter
import app.session.AppContext
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.LoadingContentWidgetInApp
import com.valteno.thaismile.modules.main.MainActivity
import unnamed.LoadingStateObserver

class NotificationFragment : BaseFragment() {

    private val viewModel : NotificationViewModel by lazy {
        ViewModelProviders.of(this).get(NotificationViewModel::class.java)
    }
    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notiAdapter: NotiAdapter
    /**
     * Position the list scrolls to once each new list is applied. It starts at 0, so a fresh list
     * opens at the top.
     */
    private var lastPosition = 0
    /**
     * Stays -1 until the first list arrives, then copies lastPosition on each delivery.
     */
    private var scrollPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each delivery first hides the empty and no-network layouts. The scroll waits for
        // submitList's commit callback, because scrolling earlier would target the list before the
        // diff is applied.
        viewModel.pagedList.observe(viewLifecycleOwner, {
            showRecyclerView()
            scrollPosition = lastPosition
            notiAdapter.submitList(it) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(lastPosition)
            }
        })

        // Both loading-state LiveData use LoadingStateObserver with this fragment, told apart only
        // by the integer passed first.
        viewModel.ready.observe(viewLifecycleOwner, LoadingStateObserver<Any>(0, this))
        viewModel.loading.observe(viewLifecycleOwner, LoadingStateObserver<Any>(1, this))

        viewModel.unreadCount.observe(viewLifecycleOwner, BadgeObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(RefreshListener(this))

        requireView().findViewById<AppCompatButton>(R.id.try_again_btn).setOnClickListener(RetryClickListener(this))

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Declares that the RecyclerView's own size does not depend on adapter contents, so item
        // changes need not trigger a full layout pass.
        recyclerView.setHasFixedSize(true)
        // The retry hook is set before the adapter is attached to the RecyclerView.
        notiAdapter = NotiAdapter(EmptyAction).also {
            it.retry = RefreshCountAction(this)
        }
        recyclerView.adapter = notiAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        recyclerView.scrollToPosition(0)
    }
    /**
     * Each start shows the bottom navigation; the cast requires MainActivity as host.
     */
    override fun onStart() {
        super.onStart()

        (activity as MainActivity).showBottomNavigation()

        val connectivityManager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Offline means no ConnectivityManager, no active network, or a network not reported
        // available. In that case the loading widget is stopped and the no-network layout shown.
        if (connectivityManager == null || connectivityManager.activeNetworkInfo == null || !connectivityManager.activeNetworkInfo!!.isAvailable) {
            requireView().findViewById<LoadingContentWidgetInApp>(R.id.loading).stopLoading()
            showNoNetwork()
        } else {
            // Reload only when the last load is older than 30 seconds
            val lastedLoad = Prefs.prefs.getLong("LOCAL.CONSTANT.VARIABLE.NOTI_LASTED_LOAD", System.currentTimeMillis())
            // Uses its own timestamp key with the same rule as the home screen. A missing key
            // counts as now and skips the reload; a value 31 000 ms old reloads.
            if (System.currentTimeMillis() - (lastedLoad ?: System.currentTimeMillis()) > (30 * 1000)) {
                viewModel.refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unlike onStart, this loads immediately when online without checking the stored timestamp.
     */
    override fun setupActions() {
        val res = LocaleUtil.applyStoredLocale(activity?.applicationContext).resources
        requireView().findViewById<AppCompatTextView>(R.id.toolbar_title).text = res.getString(R.string.navigation_tab_notification)

        requireView().findViewById<AppCompatTextView>(R.id.tv_nodata).text = res.getString(R.string.notification_noresult_text)

        val connectivityManager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager == null || connectivityManager.activeNetworkInfo == null || !connectivityManager.activeNetworkInfo!!.isAvailable) {
            requireView().findViewById<LoadingContentWidgetInApp>(R.id.loading).stopLoading()
            showNoNetwork()
        } else {
            viewModel.refresh()
        }
    }

    private fun showRecyclerView() {
        val noDataLayout = requireView().findViewById<ConstraintLayout>(R.id.no_data_layout)
        noDataLayout.gone()
        val noNetworkLayout = requireView().findViewById<LinearLayoutCompat>(R.id.no_network_layout)
        noNetworkLayout.gone()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.visible()
    }

    /**
     * Also clears the swipe layout's refreshing state, so a pull-to-refresh spinner stops when the
     * list cannot load.
     */
    private fun showNoNetwork() {
        val noNetworkLayout = requireView().findViewById<LinearLayoutCompat>(R.id.no_network_layout)
        noNetworkLayout.visible()
        val noDataLayout = requireView().findViewById<ConstraintLayout>(R.id.no_data_layout)
        noDataLayout.gone()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.gone()
        val swipeLayout = requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_layout)
        swipeLayout.isRefreshing = false
    }

    companion object {
        @JvmStatic
        fun showRecyclerView(fragment: NotificationFragment) = fragment.showRecyclerView()

        /** Reloads the list when online, else shows the no-network state. */
        @JvmStatic
        fun refresh(fragment: NotificationFragment) {
            if (isOnline()) {
                fragment.viewModel.refresh()
            } else {
                fragment.requireView().findViewById<LoadingContentWidgetInApp>(R.id.loading).stopLoading()
                fragment.showNoNetwork()
            }
        }
    }
}
