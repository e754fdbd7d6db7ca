package app.session

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContext {

    @JvmField
    val instance: AppContext = this

    /**
     * Until setContext has run, this never returns a context; the null branch ends in a throw.
     * A later call replaces the stored context.
     */
    @JvmStatic
    lateinit var context: Context
}

fun getAppContext(): Context = AppContext.context
