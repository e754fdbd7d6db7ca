package app.notification

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.Observer
import app.session.AppContext
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.main.MainActivity
import me.leolin.shortcutbadger.ShortcutBadger

/** The list adapter's default action: nothing. */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/** After a notification is marked read, the list and its unread count load again. */
class RefreshCountAction(private val fragment: NotificationFragment) : () -> Unit {
    override fun invoke() = NotificationFragment.refresh(fragment)
}

/** Pull to refresh: reloads the list, or shows the no-network state. */
class RefreshListener(private val fragment: NotificationFragment) : SwipyRefreshLayout.OnRefreshListener {
    override fun onRefresh(direction: SwipyRefreshLayoutDirection?) {
        fragment.requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_layout).isRefreshing = false
        NotificationFragment.refresh(fragment)
    }
}

/** The no-network state's try-again button. */
class RetryClickListener(private val fragment: NotificationFragment) : View.OnClickListener {
    override fun onClick(view: View?) = NotificationFragment.refresh(fragment)
}

/** Puts the unread count on the launcher icon and the notifications tab. */
class BadgeObserver(private val fragment: NotificationFragment) : Observer<Int> {
    override fun onChanged(count: Int?) {
        val unread = count ?: 0
        ShortcutBadger.applyCount(fragment.requireContext(), unread)
        val main = fragment.activity as? MainActivity ?: return
        if (unread > 0) main.addBadgeView() else main.removeBadgeView()
    }
}

internal fun isOnline(): Boolean {
    val manager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isAvailable == true
}
