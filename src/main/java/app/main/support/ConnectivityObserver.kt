/*
 * Reacts to an observed connectivity value: true switches the main activity to tab 0 and refreshes
 * the side menu's login state, while false shows a no-network message.
 */
package app.main.support


import androidx.lifecycle.Observer
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.main.MainActivity
import app.util.showMessage

class ConnectivityObserver<T>(private val sideMenuFragment: SideMenuFragment) : Observer<T> {
    override fun onChanged(isConnected: T?) {
        isConnected?.let {
            // The value is cast to Boolean, so T must be Boolean here; a null value is ignored by
            // let.
            if (it as Boolean) {
                (sideMenuFragment.activity as MainActivity).selectTab(0)
                sideMenuFragment.updateLoginState()
            } else {
                val message = sideMenuFragment.activity!!.getString(R.string.nonet_bg_text_01)
                sideMenuFragment.showMessage(message)
            }
        }
    }
}
