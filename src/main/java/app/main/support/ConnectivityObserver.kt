package app.main.support

import com.valteno.thaismile.R
import com.valteno.thaismile.modules.main.MainActivity
import n0.o.r
import s.h.b.b.d0.l0

class ConnectivityObserver<T>(private val sideMenuFragment: SideMenuFragment) : r<T> {
    /**
     * A null value is ignored. A non-null value must be a Boolean at runtime, or the cast below
     * throws.
     */
    override fun a(isConnected: T?) {
        isConnected?.let {
            if (it as Boolean) {
                (sideMenuFragment.activity as MainActivity).selectTab(0)
                sideMenuFragment.updateLoginState()
            } else {
                val str = sideMenuFragment.activity!!.getString(R.string.nonet_bg_text_01)
                sideMenuFragment.l0(str)
            }
        }
    }
}
